/*
 * Posts tasks to the main looper; a delay of 0 still defers the task until the current main-thread
 * work returns.
 */
package com.telravik.tool.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
