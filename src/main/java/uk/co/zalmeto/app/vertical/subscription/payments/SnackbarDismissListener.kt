/*
 * Adapts a reset function into a click listener that calls it on every click.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import android.view.View

internal class SnackbarDismissListener(private val resetTimeout: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        resetTimeout()
    }
}
