/*
 * Alert-dialog fragment that implements ReviewPromptView with a Rate button and a Not now button.
 * The presenter stores a lambda for each button through the setters. The button listeners read the
 * fields at click time, so actions set after the dialog is built still apply. present shows the
 * fragment only when it is neither visible nor added. dismiss swaps both actions for no-op
 * objects, so lambdas set earlier are no longer held.
 */
package uk.co.zalmeto.app.review.prompt

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

class ReviewPromptDialog : DialogFragment(), ReviewPromptView {

    private var positiveAction: () -> Unit = DefaultPositiveAction
    private var negativeAction: () -> Unit = DefaultNegativeAction

    override fun setPositiveAction(action: () -> Unit) {
        this.positiveAction = action
    }

    override fun setNegativeAction(action: () -> Unit) {
        this.negativeAction = action
    }

    override fun dismiss() {
        super.dismiss()
        setNegativeAction(ClearNegativeAction)
        setPositiveAction(ClearPositiveAction)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity)
            .setTitle("Rate our app")
            .setMessage("If you love our app, please take a moment to rate. It makes us happy to hear from you!")
            .setPositiveButton("Rate") { _, _ -> positiveAction.invoke() }
            .setNegativeButton("Not now") { _, _ -> negativeAction.invoke() }
            .create()
    }

    override fun hide() {
        if (isVisible) {
            dismiss()
        }
    }

    override fun present(activity: Activity) {
        if (!isVisible && !isAdded) {
            // The cast throws if the activity is not an AppCompatActivity; the tag names this
            // fragment in the support fragment manager.
            show((activity as AppCompatActivity).supportFragmentManager, "reviewprompt")
        }
    }

    private object DefaultPositiveAction : () -> Unit {
        override fun invoke() {}
    }

    private object DefaultNegativeAction : () -> Unit {
        override fun invoke() {}
    }

    private object ClearPositiveAction : () -> Unit {
        override fun invoke() {}
    }

    private object ClearNegativeAction : () -> Unit {
        override fun invoke() {}
    }
}
