/*
 * Process-wide holder of one RouterConfig, whose test base URL is copied from AppInitializer's
 * config by setTestBaseUrl and stays null before that call.
 */
package com.telravik.tool.router;

import android.app.Application;

import com.telravik.tool.bucket.AppInitializer;

/**
 * 路由组件：保存测试环境地址
 */
public final class RouterManager {

    /**
     * Created eagerly at class load, so getInstance always returns this same instance.
     */
    private static final RouterManager INSTANCE = new RouterManager();

    private final RouterConfig routerConfig = new RouterConfig();

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    public RouterConfig getRouterConfig() {
        return routerConfig;
    }

    public static final class RouterConfig {

        private String testBaseUrl;

        public void setTestBaseUrl(Application app) {
            testBaseUrl = AppInitializer.getConfig().getTestBaseUrl();
        }

        public String getTestBaseUrl() {
            return testBaseUrl;
        }
    }
}
