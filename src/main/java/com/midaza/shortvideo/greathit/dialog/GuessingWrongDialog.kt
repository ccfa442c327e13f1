/*
 * Dialog shown for a wrong guess; its continue view only dismisses it, and any follow-up is left
 * to whoever showed it.
 */
package com.midaza.shortvideo.greathit.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

import com.midaza.shortvideo.greathit.R

class GuessingWrongDialog(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_guessing_wrong)
        findViewById<View>(R.id.wrong_continue).setOnClickListener { dismiss() }
    }
}
