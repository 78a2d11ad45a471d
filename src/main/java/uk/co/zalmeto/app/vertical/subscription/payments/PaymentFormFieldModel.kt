/*
 * Implements one bindable form field that keeps the typed text privately and notifies bound views
 * through data-binding property changes. Edits arrive through setText, which hands the text to the
 * owner's callback first. Only then does it ask the owner's providers for the display text and
 * validity. Errors first appear when the field loses focus. After that, focusing an invalid field
 * turns on live validation for each edit.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.inputmethod.EditorInfo
import androidx.databinding.BaseObservable
import net.intellectsoft.experian.R

class PaymentFormFieldModel(
    override val title: String,
    val hint: String,
    validationError: String,
    override val inputType: Int,
    override val minLength: Int = 5,
    override val maxLength: Int = 250,
    startIconResId: Int? = null,
    defaultIconResId: Int? = null,
    private val errorIconResId: Int = R.drawable.attention_icon,
    val onTextChanged: ((value: String) -> Unit)?,
    val hintEnabled: Boolean = false,
    val hintProvider: (() -> String)? = null,
    val invalidProvider: (() -> Boolean)? = null,
    override val imeOptions: Int = EditorInfo.IME_ACTION_UNSPECIFIED,
    override val autofillHints: Array<String>
): BaseObservable(), PaymentFormField {
    private var currentText: String = ""

    // When hints are enabled, the provider's formatted value is shown instead of the raw input
    override val text: String
        get() {
            // Needs both hintEnabled and a provider; if either is missing, the raw text is shown.
            return if (hintEnabled && hintProvider != null) hintProvider.invoke() else currentText
        }

    private var startIcon: Int? = startIconResId

    override val startIconResId: Int?
        get() = startIcon

    private val defaultIconResId: Int? = defaultIconResId

    override var endIconResId: Int? = defaultIconResId
        set(value) {
            field = value
            notifyPropertyChanged(93)
        }

    // The end icon switches to the error icon while the field is invalid
    override var invalid: Boolean = false
        set(value) {
            field = value
            // The end icon follows the new value. A field with no default icon shows none while
            // valid.
            endIconResId = if (invalid) errorIconResId else defaultIconResId
            notifyPropertyChanged(86)
        }

    override var displayText = validationError
        private set

    override var focused: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(42)
        }

    override var cursorPosition: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(79)
        }

    override val styledHint: SpannableString by lazy {
        SpannableString(hint).also {
            if (hint.isNotEmpty())
                // An empty hint gets no span, since its end index would be negative.
                it.setSpan(StyleSpan(Typeface.ITALIC), 0, hint.length - 1, 0)
        }
    }

    private var forceValidation: Boolean = false

    /**
     * Blur always validates and ends live validation. Focusing an invalid field turns live
     * validation on, so every edit rechecks until blur, even after the input becomes valid.
     * Focusing a valid field defers checks until blur.
     */
    override val onFocusChanged: (Boolean) -> Unit = { isFocused ->
        focused = isFocused

        if(!focused) {
            invalid = invalidProvider?.invoke() ?: false
            forceValidation = false
        } else if (focused && invalid){
            forceValidation = true
        } else if(focused && !invalid){
            forceValidation = false
        }
    }
    override fun setStartIconResId(resId: Int?) {
        startIcon = resId
        notifyPropertyChanged(18)
    }

    override fun setText(text: String) {
        if (currentText != text) {
            currentText = text
            // The owner callback runs before the notification, so hintProvider and invalidProvider
            // read the already updated stored value.
            onTextChanged?.invoke(text)
            notifyPropertyChanged(22)
            if (hintEnabled) {
                // Formatted text can differ in length from the raw input, so the cursor moves to
                // the end of the displayed text.
                cursorPosition = this.text.length
            }
            // Unfocused edits, such as autofill, are validated at once; focused edits only while
            // live validation is on.
            if(forceValidation || !focused) {
                invalid = invalidProvider?.invoke() ?: false
            }
        }
    }

    override fun reset() {
        setText("")
        // Set after setText, so an emptied field shows no error even if its provider judges empty
        // input invalid.
        invalid = false
        forceValidation = false
    }

    fun setForceValidation(force: Boolean) {
        forceValidation = force
    }
}
