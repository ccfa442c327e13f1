package com.telravik.tool.network;

import android.app.Application;

import com.telravik.tool.bucket.AppInitializer;
import com.telravik.tool.bucket.ToolConfig;

/**
 * 网络组件：保存配置中的接口地址
 */
public final class NetworkManager {

    private static String baseUrl;

    private static String timeout;

    public static void init(Application app) {
        ToolConfig config = AppInitializer.getConfig();
        baseUrl = config.getApiBaseUrl();
        timeout = config.getTimeout();
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getTimeout() {
        return timeout;
    }
}
