/*
 * Free-text single-line field whose value is the raw text, prepopulated from the question.
 * Validation uses the question's minimum and maximum character counts and its optional regex.
 * getMinLength still reports a fixed 1, and the placeholder is always empty.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import uk.co.zalmeto.corvettesdk.forms.SingleLineTextQuestion

class SingleLineTextField(
    question: SingleLineTextQuestion
) : FormQuestionField<SingleLineTextQuestion, String?>(question) {
    private val maxLength: Int = question.validation.maximumCharacters
    private val minLength: Int = 1
    private val placeholder = ""
    private val errorMessage: String = question.validation.failureMessage
    override var value: String? = question.prepopText
        set(value) {
            if (field == value) {
                return
            }
            field = value
            if (value != null) {
                (valueChangeListener)?.invoke(question.id, value, isValid())
            }
        }

    override fun getPlaceholderText(): String = placeholder

    override fun toValue(text: String): String? {
        return text
    }

    override fun toText(value: String?): String? {
        return value
    }

    override fun getMaxLength() = maxLength

    override fun getMinLength(): Int = minLength

    override fun getErrorMessage(): String = errorMessage

    /**
     * A null value is invalid. Otherwise the length must lie in the inclusive min..max range and,
     * if a regex is given, the whole text must match it. For example, with min 2 and max 5 and no
     * regex, "abc" passes and "a" fails.
     */
    override fun isValid(): Boolean = value?.let { value ->
        question.validation.minimumCharacters <= value.length
                && question.validation.maximumCharacters >= value.length
                && question.validation.regex?.toRegex()?.matches(value) ?: true
    } ?: false
}
