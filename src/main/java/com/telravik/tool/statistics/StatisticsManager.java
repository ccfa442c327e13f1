/*
 * Static holder for the analytics URL, copied from the config's analytics test URL by init; it is
 * null until init runs.
 */
package com.telravik.tool.statistics;

import android.app.Application;

import com.telravik.tool.bucket.AppInitializer;

/**
 * 统计组件：仅调试包启动，使用测试统计地址
 */
public final class StatisticsManager {

    private static String analyticsUrl;

    public static void init(Application app) {
        analyticsUrl = AppInitializer.getConfig().getAnalyticsTestUrl();
    }

    public static String getAnalyticsUrl() {
        return analyticsUrl;
    }
}
