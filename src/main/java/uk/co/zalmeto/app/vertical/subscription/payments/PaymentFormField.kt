/*
 * Bindable state of one payment form input: raw and displayed text, icons, validity, length
 * limits, and keyboard and autofill settings. Focus is reported through onFocusChanged and edits
 * through setText.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import android.text.SpannableString
import androidx.databinding.Observable

interface PaymentFormField: Observable {
    val focused: Boolean
    val onFocusChanged: (focused: Boolean) -> Unit
    val text: String
    val displayText: String
    val styledHint: SpannableString
    val startIconResId: Int?
    val endIconResId: Int?
    val invalid: Boolean
    val minLength: Int
    val maxLength: Int
    val inputType: Int
    val imeOptions: Int
    val cursorPosition: Int
    val autofillHints: Array<String>
    val title: String
    fun setText(text: String)
    fun setStartIconResId(resId: Int?)
    fun reset()
}
