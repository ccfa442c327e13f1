/*
 * At process start, hands the application and a config built with its package name as app id to
 * AppInitializer.
 */
package com.midaza.shortvideo.greathit

import android.app.Application

import com.telravik.tool.bucket.AppInitializer
import com.telravik.tool.bucket.ToolConfig

class GreatHitApp : Application() {

    override fun onCreate() {
        super.onCreate()
        AppInitializer.init(this, ToolConfig.ConfigBuilder().setAppId(packageName).build())
    }
}
