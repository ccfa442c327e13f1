/*
 * Runs the launch privacy step: checks the stored agreed flag, shows a privacy dialog chosen by
 * the app variant, and relays the dialog's result to the agreement callback, while the final
 * decision goes to the constructor callback.
 */
package com.renrilin.stepaward.module.manage

import android.content.Context
import com.renrilin.stepaward.module.lauch.dialog.AbPrivacyDialog
import com.renrilin.stepaward.module.lauch.dialog.GuiGangDialog
import com.renrilin.stepaward.module.lauch.dialog.HaiYuanYuDialog
import com.renrilin.stepaward.module.lauch.dialog.LongLongDialog
import com.renrilin.stepaward.module.lauch.dialog.YuHoAliasDialog
import com.renrilin.stepaward.module.lauch.dialog.ZhenZhenDialog
import com.telravik.tool.bucket.AppInitializer
import com.book.step.StringDecoder
import com.xm.ark.privacyAgreement.PrivacyAgreementCallback
import unnamed.AbstractPrivacyHandler
import unnamed.Callback
import unnamed.PrivacyConfigHolder

/**
 * 启动隐私管理类
 */
class StartHandler(private val context: Context, private val callback: Callback<Boolean, Unit>) : AbstractPrivacyHandler() {

  //用户隐私确认结果回调
  override fun onPrivacyResult(isAgree: Boolean) {
    // Passes the decision straight to the constructor callback.
    callback.invoke(isAgree)
  }

  override fun isPrivacyAgreed(): Boolean {
    // Read on every call from the shared config holder; nothing is cached here.
    return PrivacyConfigHolder.getInstance().config().isAgreed
  }


  override fun showBusinessPrivacyDialog(agreementCallback: PrivacyAgreementCallback?) {
    println(StringDecoder.decode("") + AppInitializer.getInstance().variant)
    val variant = AppInitializer.getInstance().variant
    // 按渠道选择对应的隐私弹框
    val dialog: AbPrivacyDialog? = when (variant) {
      // Checked top to bottom; the first branch equal to the variant picks the dialog.
      StringDecoder.decode("") -> {
        ZhenZhenDialog(context)
      }

      StringDecoder.decode("") -> {
        YuHoAliasDialog(context)
      }

      StringDecoder.decode("") -> {
        HaiYuanYuDialog(context)
      }

      StringDecoder.decode("") -> {
        GuiGangDialog(context)
      }

      StringDecoder.decode("") -> {
        GuiGangDialog(context)
      }

      StringDecoder.decode("") -> {
        LongLongDialog(context)
      }

      StringDecoder.decode("") -> {
        YuHoAliasDialog(context)
      }

      StringDecoder.decode("") -> {
        LongLongDialog(context)
      }

      else -> {
        // For an unmatched variant nothing is shown and agreementCallback is never called.
        null
      }
    }
    dialog?.show()
    // Forwards the dialog's result unchanged; agreementCallback may be null.
    dialog?.setCallback {
      agreementCallback?.onResult(it)
    }
  }

  /**
   * Empty: no ads are loaded.
   */
  override fun loadAd() {
  }

}
