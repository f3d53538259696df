#!/bin/bash
# Puts the AARs' classes on the class paths and links the app's resources with theirs (Debian's aapt).
set -euo pipefail
T=$1; B=$(cd "$T/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES=(); PKGS=()
unpack() { # list file, classes dir; prints each unpacked folder
  tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do # the list ends without a newline
    [ -n "$aar" ] || continue
    d="$T/aar/$(basename "$aar" .aar)"
    [ -d "$d" ] || unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    echo "$d"
  done
}
mapfile -t MAIN < <(unpack "$T/aar-main.txt" "$T/classes")
comm -13 <(tr ':' '\n' < "$T/aar-main.txt" | sort) <(tr ':' '\n' < "$T/aar-test.txt" | sort) > "$T/aar-test-only.txt"
unpack "$T/aar-test-only.txt" "$T/test-classes" >/dev/null
rm -rf "$T/classes/META-INF" "$T/test-classes/META-INF"
for d in "${MAIN[@]}"; do
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m -M "$B/src/main/AndroidManifest.xml" -I "$FW" -S "$B/src/main/res" "${RES[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$T/generated-sources/r" -F "$T/app-res.apk"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.obdatra.online_matka\n' \
  "$B/src/main/AndroidManifest.xml" "$T/app-res.apk" > "$T/test-classes/com/android/tools/test_config.properties"
