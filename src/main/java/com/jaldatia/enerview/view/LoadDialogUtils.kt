/*
 * Builds the loading dialog from the request module's layout and style, and dismisses it again.
 * closeDialog accepts null or a dialog that is already hidden.
 */
package com.jaldatia.enerview.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.jaldatia.request.R

object LoadDialogUtils {
    /**
     * A loading dialog with the request module's spinner; the caller shows it.
     */
    fun createLoadingDialog(context: Context, cancelable: Boolean = true): Dialog {
        val dialog = Dialog(context, R.style.CustomProgressDialog)
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.layout_dialog, null))
        dialog.setCancelable(cancelable)
        // A touch outside never closes the dialog, even when cancelable lets the back key close
        // it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    fun closeDialog(dialog: Dialog?) {
        if (dialog != null && dialog.isShowing) dialog.dismiss()
    }
}
