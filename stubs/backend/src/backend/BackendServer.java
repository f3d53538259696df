// Stand-in for the app's backend (raj_api/*.php), not the real server: a small in-memory HTTP server
// for tests and local runs. State is seeded from the data files (classpath /backend/*.json) on each start().
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;

public class BackendServer {
    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final JsonObject nav, admin;
    private final JsonArray betTypes, markets, users, results;
    private final JsonArray bets = new JsonArray();
    private final Map<String, String> otps = new HashMap<>();
    private String lastOtp;
    private byte[] icon;

    private BackendServer(int port) throws IOException {
        nav = load("nav.json").getAsJsonObject();
        admin = load("admin.json").getAsJsonObject();
        betTypes = load("bettypes.json").getAsJsonArray();
        markets = load("markets.json").getAsJsonArray();
        users = load("users.json").getAsJsonArray();
        results = load("results.json").getAsJsonArray();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    private static JsonElement load(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) throw new FileNotFoundException("/backend/" + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    // ---- dispatch ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/icon.png")) { sendPng(ex); return; }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals("/raj_api/place_bet.php")) { send(ex, 200, placeBet(body)); return; }
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) p.putAll(params(body));
            JsonObject answer = switch (path.startsWith("/raj_api/") ? path.substring(9) : "") {
                case "nav_controller.php" -> navData();
                case "bettype.php" -> betTypes(ex.getRequestHeaders().getFirst("Host"));
                case "getotp.php" -> saveOtp(p.get("mobile"), p.get("otp"));
                case "verify_otp.php" -> verifyOtp(p.getOrDefault("mobile", ""), p.get("otp"));
                case "get_dates.php" -> dates();
                case "markets.php" -> markets(p.getOrDefault("bet_type", ""), p.getOrDefault("market_id", ""));
                case "login.php" -> login(p.get("username"), p.get("password"));
                case "register.php" -> register(p.get("name"), p.get("username"), p.get("password"));
                case "get_user_bal.php" -> balance(p.get("user_id"));
                case "get_user_profile.php" -> profile(p.get("user_id"));
                case "get_admin_info.php" -> withData(intSuccess(), admin.deepCopy());
                case "getresult.php" -> resultList();
                case "jodichart.php" -> jodiChart(p.get("mid"));
                case "trns.php" -> transactions(p.get("user_id"));
                case "get_bet_num.php" -> betNumbers(p.get("bet_type"));
                case "bethistory.php" -> betHistory(p.get("user_id"), p.getOrDefault("date", ""), p.getOrDefault("market_id", ""));
                default -> null;
            };
            if (answer == null) send(ex, 404, obj("status", "failed", "message", "Unknown endpoint"));
            else send(ex, 200, answer);
        } catch (RuntimeException e) {
            send(ex, 400, obj("status", "failed", "message", "Bad request"));
        }
    }

    // ---- endpoints ----

    private JsonObject navData() {
        JsonObject o = obj("success", "1");
        o.add("navData", nav.deepCopy());
        return o;
    }

    private JsonObject betTypes(String host) {
        String icon = (host == null ? baseUrl() : "http://" + host + "/") + "icon.png";
        JsonArray data = new JsonArray();
        for (JsonElement e : betTypes) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("icom", icon);
            data.add(t);
        }
        return withData(intSuccess(), data);
    }

    private JsonObject saveOtp(String mobile, String otp) {
        if (blank(mobile) || blank(otp)) return obj("status", "failed", "message", "Mobile and otp are required");
        otps.put(mobile, otp);
        lastOtp = otp;
        return obj("status", "success", "message", "OTP saved for " + mobile);
    }

    /** Compares the OTP with the one saved for the mobile (no mobile: the one saved last); the answer never holds it. */
    private JsonObject verifyOtp(String mobile, String otp) {
        String saved = mobile.isEmpty() ? lastOtp : otps.get(mobile);
        return saved != null && saved.equals(otp) ? obj("status", "success", "message", "OTP verified")
                : obj("status", "failed", "message", "Invalid OTP");
    }

    private JsonObject dates() {
        JsonArray data = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 7; i++) data.add(today.minusDays(i).toString());
        return withData(obj("status", "success"), data);
    }

    private JsonObject markets(String betType, String marketId) {
        JsonArray data = new JsonArray();
        for (JsonElement e : markets) {
            JsonObject m = e.getAsJsonObject();
            if (!betType.isEmpty() && !m.getAsJsonArray("types").contains(new JsonPrimitive(betType))) continue;
            if (!marketId.isEmpty() && !marketId.equals(str(m, "mid"))) continue;
            data.add(obj("mid", str(m, "mid"), "name", str(m, "name"), "opcl", str(m, "opcl")));
        }
        return data.isEmpty() ? obj("success", "0", "message", "No market found") : withData(obj("success", "1"), data);
    }

    private JsonObject login(String username, String password) {
        if (blank(username) || blank(password)) return obj("success", "0", "message", "Username and password are required");
        JsonObject u = find(users, "username", username);
        if (u == null || !password.equals(str(u, "password"))) return obj("success", "0", "message", "Invalid username or password");
        return loginAnswer(u, "Login successful");
    }

    private JsonObject register(String name, String username, String password) {
        if (blank(name) || blank(username) || blank(password))
            return obj("success", "0", "message", "Name, username and password are required");
        if (find(users, "username", username) != null) return obj("success", "0", "message", "Username already registered");
        int maxId = 0;
        for (JsonElement e : users) maxId = Math.max(maxId, Integer.parseInt(str(e.getAsJsonObject(), "id")));
        JsonObject u = obj("id", String.valueOf(maxId + 1), "name", name, "username", username,
                "password", password, "mobile", username, "balance", "0");
        u.add("transactions", new JsonArray());
        users.add(u);
        return loginAnswer(u, "Registered successfully");
    }

    private JsonObject balance(String userId) {
        JsonObject u = find(users, "id", userId);
        return u == null ? obj("status", "failed", "balance", "0") : obj("status", "success", "balance", str(u, "balance"));
    }

    private JsonObject profile(String userId) {
        JsonObject u = find(users, "id", userId);
        if (u == null) return obj("status", "failed");
        return obj("status", "success", "userId", str(u, "id"), "name", str(u, "name"), "username", str(u, "username"),
                "mobile", str(u, "mobile"), "balance", str(u, "balance"));
    }

    private JsonObject resultList() {
        JsonArray data = new JsonArray();
        for (JsonElement e : results) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.remove("history");
            data.add(r);
        }
        return withData(obj("status", "success"), data);
    }

    private JsonObject jodiChart(String mid) {
        JsonObject r = find(results, "marketid", mid);
        if (r == null) return withData(obj("status", "failed"), new JsonArray());
        JsonArray data = r.getAsJsonArray("history").deepCopy();
        if (!str(r, "result").contains("*")) data.add(str(r, "result")); // "***-**-***" = not declared yet
        return withData(obj("status", "success"), data);
    }

    private JsonObject transactions(String userId) {
        JsonObject u = find(users, "id", userId);
        JsonArray data = u == null ? new JsonArray() : u.getAsJsonArray("transactions").deepCopy();
        return withData(obj("status", "success"), data);
    }

    private JsonObject betNumbers(String betType) {
        JsonObject t = find(betTypes, "bettypeid", betType);
        if (t == null) return obj("status", "failed", "message", "Unknown bet type");
        String max = str(t, "maxnum");
        JsonArray data = new JsonArray();
        for (int i = 0; i <= Integer.parseInt(max); i++)
            data.add(obj("val", String.format("%0" + max.length() + "d", i)));
        return withData(obj("status", "success"), data);
    }

    private JsonObject placeBet(String body) {
        JsonObject req = JsonParser.parseString(body.isBlank() ? "{}" : body).getAsJsonObject();
        JsonObject u = find(users, "id", str(req, "user_id"));
        if (u == null) return obj("success", "0", "message", "Unknown user");
        JsonArray list = req.has("BetList") && req.get("BetList").isJsonArray() ? req.getAsJsonArray("BetList") : new JsonArray();
        if (list.isEmpty()) return obj("success", "0", "message", "No bet in the list");
        long total = 0;
        for (JsonElement e : list) {
            String a = str(e.getAsJsonObject(), "betamount").trim();
            long amount = a.matches("\\d{1,9}") ? Long.parseLong(a) : 0;
            if (amount <= 0) return obj("success", "0", "message", "Invalid bet amount");
            total += amount;
        }
        long bal = Long.parseLong(str(u, "balance"));
        if (total > bal) return obj("success", "0", "message", "Insufficient balance");
        u.addProperty("balance", String.valueOf(bal - total));
        String marketId = str(req, "marketid");
        JsonObject market = null;
        for (JsonElement e : markets) {
            JsonObject m = e.getAsJsonObject();
            if (marketId.equals(str(m, "mid")) && str(req, "market_op_cl").equals(str(m, "opcl"))) {
                market = m;
                break;
            }
        }
        for (JsonElement e : list) {
            JsonObject b = e.getAsJsonObject();
            bets.add(obj("user_id", str(u, "id"), "marketid", marketId, "marketname", market == null ? "" : str(market, "name"),
                    "opcl", str(req, "market_op_cl"), "betkey", str(b, "betkey"), "betamount", str(b, "betamount").trim(),
                    "bettype", str(b, "bettype"), "date", LocalDate.now().toString()));
        }
        return obj("success", "1", "message", "Bet placed successfully. Remaining balance " + str(u, "balance"));
    }

    private JsonObject betHistory(String userId, String date, String marketId) {
        JsonArray data = new JsonArray();
        for (JsonElement e : bets) {
            JsonObject b = e.getAsJsonObject();
            if (!str(b, "user_id").equals(userId)) continue;
            if (!date.isEmpty() && !date.equals(str(b, "date"))) continue;
            if (!marketId.isEmpty() && !marketId.equals(str(b, "marketid"))) continue;
            data.add(obj("marketname", str(b, "marketname"), "betkey", str(b, "betkey"),
                    "betamount", str(b, "betamount"), "bettype", str(b, "bettype")));
        }
        return withData(obj("status", "success"), data);
    }

    // ---- helpers ----

    private static JsonObject loginAnswer(JsonObject u, String message) {
        return obj("success", "1", "message", message, "userId", str(u, "id"), "name", str(u, "name"), "mobile", str(u, "mobile"));
    }

    /** Parses a query string or form body (application/x-www-form-urlencoded, UTF-8). */
    private static Map<String, String> params(String raw) {
        Map<String, String> p = new HashMap<>();
        if (raw == null || raw.isEmpty()) return p;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    /** Writes a JSON answer. */
    private static void send(HttpExchange ex, int code, JsonObject json) throws IOException {
        write(ex, code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** A 24x24 solid orange square, drawn on the first request. */
    private void sendPng(HttpExchange ex) throws IOException {
        if (icon == null) {
            BufferedImage img = new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 24 * 24; i++) img.setRGB(i % 24, i / 24, 0xF57C00);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            icon = png.toByteArray();
        }
        write(ex, 200, "image/png", icon);
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonObject intSuccess() {
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        return o;
    }

    private static JsonObject withData(JsonObject o, JsonElement data) {
        o.add("data", data);
        return o;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list) if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean blank(String s) { return s == null || s.isEmpty(); }
}
