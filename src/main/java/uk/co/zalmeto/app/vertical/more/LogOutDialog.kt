/*
 * Contract for showing an AlertDialog over an activity with two link callbacks, returning it so
 * the caller can dismiss it.
 */
package uk.co.zalmeto.app.vertical.more

import android.app.Activity
import androidx.appcompat.app.AlertDialog

interface LogOutDialog {
    fun show(owner: Activity, onPolicyClick: () -> Unit, onFaqsClick: () -> Unit): AlertDialog
}
