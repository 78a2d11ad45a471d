/*
 * Form field whose value must be one of the question's choices. It starts from the choice at the
 * prepopulated index and reports each change to a non-null value with its validity. Text passes
 * through unchanged in both directions via the onParsed and onFormatted hooks.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import android.text.InputType
import uk.co.zalmeto.corvettesdk.forms.DropdownQuestion

internal class DropdownItem(question: DropdownQuestion) :
    FormQuestionField<DropdownQuestion, String?>(question) {

    /**
     * Sorted set used only for membership checks in isValid; duplicate choices collapse into one
     * entry.
     */
    private val sortedChoices = question.choices.toSortedSet()
    private val minLength = InputType.TYPE_CLASS_TEXT

    private val maxLength = 45

    override fun getErrorMessage(): String = question.validation.failureMessage
    override fun getPlaceholderText() = question.placeholder ?: ""
    override fun getMaxLength() = maxLength
    override fun getMinLength() = minLength

    val displayChoicesThreshold = question.displayChoicesThreshold
    val choices: List<String> = question.choices

    /**
     * prepopIndex is converted to Int and must be a valid index into choices; null means there is
     * no starting value.
     */
    override var value: String? = question.prepopIndex?.let { index ->
        question.choices[index.toInt()]
    }
        set(value) {
            if (field != value) {
                field = value
                if (value != null) valueChangeListener?.invoke(question.id, value, isValid())
            }
        }

    override fun isValid(): Boolean =
        value?.let { sortedChoices.contains(it) } ?: false

    override fun toText(value: String?): String? {
        return onFormatted(value)
    }

    override fun toValue(formattedValue: String): String? {
        return onParsed(formattedValue)
    }

    protected open fun onParsed(formattedValue: String): String? {
        return formattedValue
    }

    protected open fun onFormatted(value: String?): String? {
        return value
    }
}
