/*
 * Dialog button listener that cancels the dialog, then opens the app's notification settings using
 * the stored context.
 */
package uk.co.zalmeto.app.vertical.notifications

import android.content.Context
import android.content.DialogInterface

internal class OpenSettingsClickListener(private val context: Context) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        NotificationsFragment.openAppNotificationSettings(context)
    }
}
