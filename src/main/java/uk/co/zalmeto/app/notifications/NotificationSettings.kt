/*
 * Stored notification flags plus the system notification switch.
 */
package uk.co.zalmeto.app.notifications

interface NotificationSettings {
    var isEnabled: Boolean
    var isDialogShown: Boolean

    val isSystemNotificationsEnabled: Boolean

    fun clear()
}
