/*
 * Shows the about screen with the app version, back, agreement and privacy links, and a hidden
 * panel of channel, device and ad SDK details. onCreate sets the layout and then calls
 * showVersion, which fills in the version and calls bindClicks to attach every listener. Tapping
 * the app name counts remainingTaps down and reveals the panel once it reaches zero. Tapping the
 * panel copies its text to the clipboard.
 */
package com.midaza.shortvideo.greathit.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.utils.ClipboardUtils
import com.midaza.shortvideo.greathit.R
import com.xm.ark.base.services.IModuleSceneAdService
import com.xm.ark.base.services.ModuleService
import com.xm.ark.support.functions.FunctionEntrance

import unnamed.ActivityChannelUtils
import unnamed.ChannelUtils
import unnamed.DeviceIdUtils

class AboutActivity : Activity() {
    // 剩余点击次数，归零后展示设备信息
    private var remainingTaps = 8

    @SuppressLint("SetTextI18n")
    fun showVersion() {
        findViewById<TextView>(R.id.about_app_version).text = "Version ${AppUtils.getAppVersionName()}"

        bindClicks()
    }

    fun bindClicks() {
        findViewById<ImageView>(R.id.about_back).let {
            it.setOnClickListener {
                finish()
            }
        }


        findViewById<LinearLayout>(R.id.about_proto).let {
            it.setOnClickListener {
                FunctionEntrance.launchAgreementPage(this)
            }
        }

        findViewById<LinearLayout>(R.id.about_privacy).let {
            it.setOnClickListener {
                FunctionEntrance.launchPolicyPage(this)
            }
        }

        findViewById<TextView>(R.id.about_app_name).let {
            it.setOnClickListener {
                // Once at zero the count stays there, so each later tap rebuilds the panel text
                // from new channel, device and SDK lookups.
                if (remainingTaps == 0) {
                    findViewById<TextView>(R.id.app_info).visibility = View.VISIBLE
                    val adService: IModuleSceneAdService = ModuleService.getService(IModuleSceneAdService::class.java)
                    findViewById<TextView>(R.id.app_info).text = "渠道：${ChannelUtils.getChannel(this@AboutActivity)}===${ChannelUtils.getSourceChannel(this@AboutActivity)} 活动渠道：${ActivityChannelUtils.getActivityChannel()} 设备:${DeviceIdUtils.getDeviceId(this@AboutActivity)} sdk版本:${adService.getSDKVersionName()} "
                } else {
                    remainingTaps--
                    if (remainingTaps <= 3) {
                        ToastUtils.showShort(String.format("还有%s展示设备信息", remainingTaps))
                    }
                }

            }
        }

        findViewById<TextView>(R.id.app_info).let {
            it.setOnClickListener {
                copyText(findViewById<TextView>(R.id.app_info))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before showVersion, because showVersion and bindClicks look up
        // views by id.
        setContentView(R.layout.activity_about)

        showVersion()
    }

    private fun copyText(tvContent: TextView?) {
        if (null != tvContent) {
            // Nothing is copied or toasted while the panel text is empty.
            if (!TextUtils.isEmpty(tvContent.text)) {
                ClipboardUtils.copyText(this, tvContent.text.toString())
                ToastUtils.showShort("复制成功")
            }
        }
    }
}
