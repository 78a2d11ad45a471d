/*
 * Callback telling the view to prompt the user to turn notifications on in settings.
 */
package uk.co.zalmeto.app.vertical.notifications

import uk.co.zalmeto.app.utils.WeakCallback

internal object ShowSettingsAction : WeakCallback.Listener<NotificationsView> {
    override fun onValue(value: NotificationsView) {
        value.showSettingsPrompt()
    }
}
