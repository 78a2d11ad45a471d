/*
 * A data-binding adapter that resets the payment form's scroll position as the screen state
 * changes.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.animation

import android.view.View
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentState

/**
 * Binding adapters of the payment screen's states.
 */
object PaymentAdapters {

    /**
     * When the form comes back with an error, it is scrolled to the top, where the error is shown.
     */
    @JvmStatic
    fun bindState(content: View, state: PaymentState?) {
        // Other states, and a null state, leave the scroll where it is.
        if (state is PaymentState.ContentState) {
            content.scrollTo(0, 0)
        }
    }
}
