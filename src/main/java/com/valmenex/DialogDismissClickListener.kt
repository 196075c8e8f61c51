/*
 * Dismisses its dialog on any click; onClick never reads mode, so every mode acts the same.
 */
package com.valmenex

import android.app.Dialog
import android.view.View

/**
 * Dismisses [dialog] on click; [mode] identifies the call site.
 */
class DialogDismissClickListener(
    val dialog: Dialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
