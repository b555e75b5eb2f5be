// Stand-in for AndroidPicker's dialog module (com.github.gzuliyujiang.dialog), not served by
// Maven Central: a switch for the pickers' debug log (android.util.Log, tag "AndroidPicker").
package com.github.gzuliyujiang.dialog;

import android.util.Log;

public final class DialogLog {
    private static boolean enabled;

    private DialogLog() {
    }

    public static void enable() {
        enabled = true;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void print(String message) {
        if (enabled) {
            Log.d("AndroidPicker", message);
        }
    }
}
