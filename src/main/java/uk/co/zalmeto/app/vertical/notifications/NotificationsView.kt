/*
 * View contract letting the presenter show the settings prompt or end the flow.
 */
package uk.co.zalmeto.app.vertical.notifications

import uk.co.zalmeto.app.utils.base.view.View2

interface NotificationsView : View2 {

    fun showSettingsPrompt()

    fun finishFlow()
}
