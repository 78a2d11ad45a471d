/*
 * Builds tooltip-style alert dialogs from a context, a title and a message, either styled
 * (spanned) or plain. Each sets a close button that dismisses the dialog and shows it right away.
 * A null context returns null and shows nothing.
 */
package uk.co.zalmeto.app.utils

import android.content.Context
import android.text.SpannableString
import androidx.appcompat.app.AlertDialog
import net.intellectsoft.experian.R

/**
 * Keeps the spans of the message, so styling shows in the dialog body.
 */
fun createSpannedDialog(context: Context?, title: String, text: SpannableString): AlertDialog? {
    return if (context != null) {
        AlertDialog.Builder(context, R.style.TooltipAlertDialog)
            .setTitle(title)
            .setMessage(text)
            .setNegativeButton(R.string.credit_report_tooltip_close, SpannedDismissListener)
            .show()
    } else {
        // The caller gets null here and must handle it.
        null
    }
}

fun createTextDialog(context: Context?, title: String, text: String): AlertDialog? {
    return if (context != null) {
        AlertDialog.Builder(context, R.style.TooltipAlertDialog)
            .setTitle(title)
            .setMessage(text)
            .setNegativeButton(R.string.credit_report_tooltip_close, TextDismissListener)
            .show()
    } else {
        null
    }
}
