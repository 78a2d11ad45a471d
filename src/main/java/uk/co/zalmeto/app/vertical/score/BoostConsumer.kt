/*
 * Forwards the ScoreView it receives to that view's boost sign-up handler.
 */
package uk.co.zalmeto.app.vertical.score

import uk.co.zalmeto.app.utils.WeakCallback

private class BoostConsumer<T : Any?> : WeakCallback.Listener<ScoreView> {
    override fun onValue(value: ScoreView) {
        value.onBoostSignUpClicked()
    }
}
