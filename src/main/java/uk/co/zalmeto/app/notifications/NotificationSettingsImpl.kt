/*
 * Keeps the two notification flags in PreferencesStore under fixed keys. The system switch is read
 * from NotificationManagerCompat on every access and is never cached.
 */
package uk.co.zalmeto.app.notifications

import androidx.core.app.NotificationManagerCompat
import uk.co.zalmeto.app.utils.preferences.PreferencesStore

class NotificationSettingsImpl constructor(
    private val helper: PreferencesStore,
    private val notificationsManagerCompat: NotificationManagerCompat
) : NotificationSettings {

    private val enabledKey = "notifications_are_enabled"
    private val dialogShownKey = "notifications_dialog_shown"

    override val isSystemNotificationsEnabled: Boolean
        get() {
            // Reflects the app-level system setting at the moment of the call.
            return notificationsManagerCompat.areNotificationsEnabled()
        }

    override var isEnabled: Boolean
        get() {
            return helper.getFlag(enabledKey)
        }
        set(value) {
            helper.putBoolean(enabledKey, value)
        }

    override var isDialogShown: Boolean
        get() {
            return helper.getFlag(dialogShownKey)
        }
        set(value) {
            helper.putBoolean(dialogShownKey, value)
        }

    /**
     * Writes false to both keys instead of removing them, and false is also what getFlag yields
     * here.
     */
    override fun clear() {
        isEnabled = false
        isDialogShown = false
    }
}
