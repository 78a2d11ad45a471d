/*
 * View extension helpers for binding behaviour to widgets. They set an error or focus background,
 * handle the Done editor action by moving or clearing focus and hiding the keyboard, add focus
 * listeners, place the cursor within the text length, and attach a dropdown adapter for
 * auto-complete choices.
 */
package uk.co.zalmeto.app.utils.views

import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.viewutils.KeyboardUtils

fun View.applyHalo(isError: Boolean) {
    setBackgroundResource(if (isError) R.drawable.question_on_error else R.drawable.question_on_focus)
}

fun TextView.bindOnEditorAction(action: ((Int, KeyEvent?) -> Boolean)?) {
    // On Done, the focus step and keyboard hiding happen before the caller's action runs, and with
    // no action the event counts as handled. Other actions go to the caller, or report unhandled
    // when there is no action.
    this.setOnEditorActionListener { v, actionId, event ->
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                v?.let {
                    // Moving focus to the next view is only done up to Android 8.1
                    val temp = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                        v
                    } else null

                    val focusableView = temp?.focusSearch(View.FOCUS_DOWN)
                    focusableView?.let { next ->
                        temp.let {
                            next.requestFocus()
                        }
                    } ?: v.clearFocus()

                    KeyboardUtils.hideKeyboard(v.context, v)
                }
                action?.invoke(actionId, event) ?: true
            }
            else -> action?.invoke(actionId, event) ?: false
        }

    }
}
fun AppCompatEditText.bindOnFocusChange(onFocusChange: ((Boolean) -> Unit)?) {
    this.setOnFocusChangeListener { _, hasFocus ->
        onFocusChange?.invoke(hasFocus)
    }
}

fun android.widget.EditText.bindOnFocusChangeAndDismiss(onFocusChange: ((Boolean) -> Unit)?) {
    this.setOnFocusChangeListener { v, hasFocus ->
        if (!hasFocus) KeyboardUtils.hideKeyboard(v.context, v)
        onFocusChange?.invoke(hasFocus)
    }
}

/**
 * A position past the end of the text is clamped: for example, 10 on a 4-character text places the
 * cursor at 4.
 */
fun android.widget.EditText.bindSelectionPosition(position: Int) = this.setSelection(position.coerceAtMost(text?.length as Int))

fun AppCompatAutoCompleteTextView.setChoices(choices : List<String>) {
    setAdapter(ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, choices.toTypedArray()))
}
