/*
 * Static holder for the API base URL, copied from AppInitializer's config by init; getBaseUrl
 * returns null until init has run.
 */
package com.telravik.tool.network;

import android.app.Application;

import com.telravik.tool.bucket.AppInitializer;

/**
 * 网络组件：保存配置中的接口地址
 */
public final class NetworkManager {

    private static String baseUrl;

    public static void init(Application app) {
        baseUrl = AppInitializer.getConfig().getApiBaseUrl();
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}
