/*
 * Process-wide debug flag, false until setDebugMode sets it.
 */
package com.telravik.tool.utils;

public final class DebugUtils {

    private static boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }
}
