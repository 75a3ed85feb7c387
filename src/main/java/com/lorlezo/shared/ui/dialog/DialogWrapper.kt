/*
 * Builds and shows a two-button confirmation AlertDialog on a custom title and message view. It
 * runs the supplied callback on the positive button and restyles both buttons once the dialog is
 * displayed.
 */
package com.lorlezo.shared.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lorlezo.shared.R

class DialogWrapper {

    fun showDialog(
        context: Context,
        title: String,
        message: String,
        negativeText: CharSequence,
        positiveText: CharSequence,
        ok: () -> Unit
    ) {
        val view = View.inflate(context, R.layout.layout_dialog, null)
        view.findViewById<TextView>(R.id.tv_title).apply {
            text = title
        }
        view.findViewById<TextView>(R.id.tv_message).apply {
            text = message
        }
        // The positive handler does not call dismiss, because AlertDialog closes itself after any
        // of its standard buttons is clicked.
        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .setNegativeButton(negativeText) { d, _ ->
                d.dismiss()
            }
            .setPositiveButton(positiveText) { d, _ ->
                ok.invoke()
            }
            .create()
        // Touching outside does not close the dialog. Only the buttons or the back key do.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // getButton only returns the buttons after the dialog has been shown, so this styling has
        // to come after show().
        val positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positive.setTextColor(context.resources.getColor(R.color.colorTheme))
        positive.setTypeface(null, Typeface.NORMAL)
        val negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negative.setTextColor(context.resources.getColor(R.color.colorTheme))
        negative.setTypeface(null, Typeface.NORMAL)
    }
}
