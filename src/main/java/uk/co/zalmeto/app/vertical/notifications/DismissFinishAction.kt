/*
 * Callback passed after notifications are turned off; it tells the view to finish the flow.
 */
package uk.co.zalmeto.app.vertical.notifications

import uk.co.zalmeto.app.utils.WeakCallback

internal object DismissFinishAction : WeakCallback.Listener<NotificationsView> {
    override fun onValue(value: NotificationsView) {
        value.finishFlow()
    }
}
