/*
 * Phone number text field whose value is the raw text, starting from the question's prepop.
 * Validity is delegated to PhoneNumberValidator. The length bounds are fixed at 3 and 11 rather
 * than read from the question, while the error message comes from the question's validation.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import uk.co.zalmeto.app.utils.validation.PhoneNumberValidator
import uk.co.zalmeto.corvettesdk.forms.PhoneNumberQuestion

class PhoneNumberField(
    question: PhoneNumberQuestion
) : FormQuestionField<PhoneNumberQuestion, String?>(question) {
    private val minLength: Int = 3
    private val maxLength: Int = 11
    private val errorMessage: String = question.validation.failureMessage
    override var value: String? = question.prepop
        set(value) {
            // Equal writes return early, so listeners hear only real changes. Setting null stores
            // it without notifying anyone.
            if (field == value) {
                return
            }
            field = value
            if (value != null) {
                (valueChangeListener)?.invoke(question.id, value, isValid())
            }
        }

    override fun getPlaceholderText(): String = question.placeholder ?: ""

    override fun toValue(text: String): String? {
        return text
    }

    override fun toText(value: String?): String? {
        return value
    }

    override fun getMaxLength() = maxLength

    override fun getMinLength() = minLength
    override fun getErrorMessage(): String = errorMessage
    override fun isValid(): Boolean = value?.let { PhoneNumberValidator.isValid(it) } ?: false
}
