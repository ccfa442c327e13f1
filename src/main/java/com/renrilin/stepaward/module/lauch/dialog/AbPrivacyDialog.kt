/*
 * Shared body of the privacy dialogs, which back presses and outside taps cannot dismiss.
 */
package com.renrilin.stepaward.module.lauch.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

import com.midaza.shortvideo.greathit.R

/**
 * 隐私弹框：同意或拒绝后关闭，并把结果交给 setCallback 传入的函数
 */
abstract class AbPrivacyDialog(context: Context) : Dialog(context) {
    private var callback: ((Boolean) -> Unit)? = null

    init {
        setContentView(R.layout.dialog_privacy)
        setCancelable(false)
        findViewById<View>(R.id.privacy_agree).setOnClickListener { answer(true) }
        findViewById<View>(R.id.privacy_refuse).setOnClickListener { answer(false) }
    }

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    private fun answer(agree: Boolean) {
        // The dialog is dismissed before the callback, so whatever the callback opens is not
        // covered by it. With no callback set, the answer is dropped.
        dismiss()
        callback?.invoke(agree)
    }
}
