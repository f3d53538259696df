// Stand-in for the csnackbar library (not served here): shows the built message, its kind first, as a long toast.
package com.chootdev.csnackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

public class Snackbar {
    private static Context context;
    private static Type type;
    private static String message;

    public static void with(Context c, ViewGroup parent) {
        context = c;
    }

    public static void type(Type t) {
        type = t;
    }

    public static void message(String m) {
        message = m;
    }

    public static void duration(Duration d) {
    }

    public static void fillParent(boolean fill) {
    }

    public static void textAlign(Align align) {
    }

    public static void show() {
        Toast.makeText(context, type + ": " + message, Toast.LENGTH_LONG).show();
    }
}
