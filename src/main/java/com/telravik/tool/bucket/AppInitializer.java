/*
 * Stores the Application and ToolConfig in static fields, then starts components in a fixed order:
 * MMKV storage, the router (with logging, debug mode and stack traces when DebugUtils reports
 * debug), the SDK manager, the network manager, and last an SdkListener registration. Two steps
 * are deferred with ThreadUtils.postDelayed: setting the router's test base URL after 2000 ms and,
 * in debug only, statistics setup after 1000 ms. The static getters return null until init has
 * run.
 */
package com.telravik.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telravik.tool.network.NetworkManager;
import com.telravik.tool.router.RouterManager;
import com.telravik.tool.statistics.StatisticsManager;
import com.telravik.tool.utils.DebugUtils;
import com.telravik.tool.utils.ThreadUtils;
import com.tencent.mmkv.MMKV;

import me.weishu.reflection.Reflection;

import unnamed.SdkListener;
import unnamed.SdkManager;

/**
 * 应用初始化器：统一负责各个组件的初始化
 */
public class AppInitializer {

    private static ToolConfig config;

    private static Application application;

    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * The variant is the channel code of the config.
     */
    public String getVariant() {
        // Reads the static config, so calling this before init throws a NullPointerException;
        // after init it is an empty string unless setChannelCode was called.
        return config.getChannelCode();
    }

    public static Application getApplication() {
        return application;
    }

    public static ToolConfig getConfig() {
        return config;
    }

    public static void init(Application app, ToolConfig toolConfig) {

        config = toolConfig;
        application = app;
        // 绕过Android P以上非公开Api调用限制
        Reflection.unseal(app);
        // 初始化MMKV组件
        MMKV.initialize(app);
        // Router组件
        if (DebugUtils.isDebug()) {
            //打开日志
            ARouter.openLog();
            //开启调试模式
            ARouter.openDebug();
            //打印日志的时候打印线程堆栈
            ARouter.printStackTrace();
        }
        ARouter.init(app);
        // Deferred by 2000 ms, so code running right after init returns cannot rely on the router
        // config having its test base URL yet.
        ThreadUtils.postDelayed(() -> RouterManager.getInstance().getRouterConfig().setTestBaseUrl(app),2000);
        SdkManager.init(app);
        // 网络组件
        NetworkManager.init(app);
        if (DebugUtils.isDebug()) {
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StatisticsManager.init(app);
                }
            },1000);
        }
        SdkManager.register(new SdkListener());
    }

}
