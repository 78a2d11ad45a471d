/*
 * Host contract, called by the fragment's finishFlow once the notifications screen is done.
 */
package uk.co.zalmeto.app.vertical.notifications

interface NotificationsFragListener {

    fun onNotificationsDone()
}
