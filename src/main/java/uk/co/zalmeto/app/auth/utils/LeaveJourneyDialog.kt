/*
 * Shows an AlertDialog asking whether to leave the journey, and keeps a reference to it so it can
 * be queried and dismissed later.
 */
package uk.co.zalmeto.app.auth.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import net.intellectsoft.experian.R

class LeaveJourneyDialog: ConfirmLeaveDialog {

    private var dialog: AlertDialog? = null

    private var onConfirmLeave: () -> Unit = {}

    override fun isShowing(): Boolean = dialog?.isShowing ?: false

    override fun showConfirmLeave(
        activity: Activity,
        onConfirmLeave: () -> Unit
    ): AlertDialog {
        this.onConfirmLeave = onConfirmLeave
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.leave_journey_check_text)
        // The click reads the stored field at click time, so it runs whichever callback the latest
        // show call stored.
        builder.setPositiveButton(R.string.logout_affirmative_button) { _, _ -> this.onConfirmLeave.invoke() }
        builder.setNegativeButton(R.string.logout_cancel_button, null)
        dialog = builder.show()
        return dialog!!
    }

    override fun dismiss() {
        dialog?.dismiss()
        // Clearing the reference makes isShowing return false, and the stored callback is dropped
        // as well.
        dialog = null
        onConfirmLeave = {}
    }
}
