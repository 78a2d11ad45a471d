/*
 * Plays the animations for a payment state and reports completion per state.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

interface UpsellAnimationPlayer {
    fun play(state: PaymentState) : UpsellAnimations
    fun setCompletionListener(listener: (PaymentState) -> Unit)
    fun stop()
}
