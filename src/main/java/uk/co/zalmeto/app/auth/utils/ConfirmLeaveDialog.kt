/*
 * Contract for a leave-confirmation dialog that runs a callback when the user confirms.
 */
package uk.co.zalmeto.app.auth.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog

interface ConfirmLeaveDialog {
    fun isShowing(): Boolean
    fun showConfirmLeave(
        activity: Activity,
        onConfirmLeave: () -> Unit
    ): AlertDialog
    fun dismiss()
}
