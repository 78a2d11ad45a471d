/*
 * Builds and shows the confirmation with AlertDialog.Builder, then returns the shown dialog so the
 * caller can dismiss it.
 */
package uk.co.zalmeto.app.vertical.more

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * The log out confirmation: Log out runs onPolicyClick, Cancel and back run onFaqsClick.
 */
class LogOutAlertDialog : LogOutDialog {
    override fun show(owner: Activity, onPolicyClick: () -> Unit, onFaqsClick: () -> Unit): AlertDialog {
        // A button tap dismisses rather than cancels, so Cancel runs onFaqsClick once. The cancel
        // listener fires only on back or an outside tap.
        return AlertDialog.Builder(owner)
            .setMessage("Are you sure you want to log out?")
            .setPositiveButton("Log out") { _, _ -> onPolicyClick() }
            .setNegativeButton("Cancel") { _, _ -> onFaqsClick() }
            .setOnCancelListener { onFaqsClick() }
            .show()
    }
}
