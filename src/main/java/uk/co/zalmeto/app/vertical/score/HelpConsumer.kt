/*
 * Forwards the ScoreView it receives to that view's help handler.
 */
package uk.co.zalmeto.app.vertical.score

import uk.co.zalmeto.app.utils.WeakCallback

private class HelpConsumer<T> : WeakCallback.Listener<ScoreView> {
    override fun onValue(value: ScoreView) {
        value.onHelpClicked()
    }
}
