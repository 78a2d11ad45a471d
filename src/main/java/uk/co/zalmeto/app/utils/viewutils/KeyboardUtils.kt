/*
 * Asks the input method manager to hide the soft keyboard for a view's window.
 */
package uk.co.zalmeto.app.utils.viewutils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers.
 */
object KeyboardUtils {

    /**
     * Hides the soft keyboard shown for the window of the given view; a null view leaves it as it is.
     */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View?) {
        if (view == null) return
        // as? yields null when the service isn't an InputMethodManager, and the call below is then
        // skipped.
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
