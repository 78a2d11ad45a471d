/*
 * Closes a createSpannedDialog dialog, whichever button triggered it.
 */
package uk.co.zalmeto.app.utils

import android.content.DialogInterface

internal object SpannedDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
