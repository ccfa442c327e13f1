package com.renrilin.stepaward.module.lauch.dialog

import android.content.Context

/**
 * Privacy dialog with the base layout and behaviour, adding nothing of its own.
 */
class GuiGangDialog(context: Context) : AbPrivacyDialog(context)
