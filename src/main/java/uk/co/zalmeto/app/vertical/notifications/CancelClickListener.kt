/*
 * Dialog button listener that just cancels the dialog it belongs to.
 */
package uk.co.zalmeto.app.vertical.notifications

import android.content.DialogInterface

internal object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
