/*
 * Int and boolean access to one private SharedPreferences file, "greathit", opened through
 * AppInitializer's application.
 */
package com.telravik.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telravik.tool.bucket.AppInitializer;

public final class PrefsUtils {

    private static SharedPreferences prefs() {
        // Looked up on every call rather than cached; the framework returns the same instance for
        // the same file name.
        return AppInitializer.getApplication().getSharedPreferences("greathit", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // get right after sees the new value.
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
