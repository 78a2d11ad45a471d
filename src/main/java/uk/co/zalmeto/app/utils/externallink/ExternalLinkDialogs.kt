/*
 * Shows a redirect warning dialog and reports the user's choice to an ExternalLinkListener.
 * Continue passes the link and behaviour on as a confirmation. Cancel, back or an outside tap
 * reports a cancellation with only the behaviour's tag.
 */
package uk.co.zalmeto.app.utils.externallink

import android.content.Context
import androidx.appcompat.app.AlertDialog
import net.intellectsoft.experian.R

fun showRedirectWarning(link: String, behaviour: ExternalLinkBehaviour, listener: ExternalLinkListener, context: Context,
                        continueLabel: String = context.getString(R.string.dialog_continue),
                        cancelLabel: String = context.getString(R.string.dialog_cancel)): AlertDialog {
    val dialog = AlertDialog.Builder(context)
            .setMessage(R.string.redirect_warning_message)
            .setPositiveButton(continueLabel) { di, _ ->
                di.dismiss()
                // The dialog is dismissed before the listener runs, so the listener can open the
                // link or show another dialog without this one staying on screen.
                listener.onLinkConfirmed(link, behaviour)
            }
            .setNegativeButton(cancelLabel) { di, _ ->
                di.dismiss()
                listener.onLinkCancelled(behaviour.tag)
            }
            .setOnCancelListener {
                // This covers back and outside taps. Dismiss does not trigger the cancel listener,
                // so the cancel button reports only once.
                listener.onLinkCancelled(behaviour.tag)
            }
            .create()
    // The dialog is returned already showing, so the caller can keep it and dismiss it later.
    dialog.show()
    return dialog
}
