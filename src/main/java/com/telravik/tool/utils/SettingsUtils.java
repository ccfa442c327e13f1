/*
 * Process-wide cache switch, false until apply sets it.
 */
package com.telravik.tool.utils;

public final class SettingsUtils {

    private static boolean cacheEnabled;

    public static void apply(boolean enabled) {
        cacheEnabled = enabled;
    }

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }
}
