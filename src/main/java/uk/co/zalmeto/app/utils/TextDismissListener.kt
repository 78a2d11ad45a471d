/*
 * Closes a createTextDialog dialog, whichever button triggered it.
 */
package uk.co.zalmeto.app.utils

import android.content.DialogInterface

internal object TextDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
