/*
 * Money field in whole pounds: text is parsed and formatted with UK number grouping, the value is
 * checked against the question's inclusive pound limits, and each change to a new non-null value
 * is reported to the listener with its validity.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import android.text.InputType
import uk.co.zalmeto.corvettesdk.forms.CurrencyQuestion
import java.text.NumberFormat
import java.util.Locale

internal class CurrencyInputItem(question: CurrencyQuestion) :
    FormQuestionField<CurrencyQuestion, Long?>(question) {

    private val minLength = InputType.TYPE_CLASS_NUMBER
    private val numberFormat = NumberFormat.getNumberInstance(Locale.UK)

    /**
     * Uses the length of the largest allowed amount as formatted text: 250000 gives "250,000", 7
     * characters. Falls back to 11 if formatting fails, which needs numberFormat to be set up
     * before this line.
     */
    private val maxLength = toText(question.validation.maxValuePounds.toLong())?.length ?: 11

    override fun getErrorMessage(): String = question.validation.failureMessage
    override fun getPlaceholderText() = question.placeholder ?: ""
    override fun getMaxLength() = maxLength
    override fun getMinLength() = minLength

    override var value: Long? = question.prepopInPounds
        set(value) {
            // Equal values are not reported, and neither is null, so clearing the field never
            // reaches the listener.
            if (field != value) {
                field = value
                if (value != null) valueChangeListener?.invoke(question.id, value, isValid())
            }
        }

    override fun isValid(): Boolean =
        value?.let {
            val minValue = question.validation.minValuePounds
            val maxValue = question.validation.maxValuePounds

            minValue <= it && maxValue >= it
        } ?: false

    /**
     * Parsing "1,250" gives 1250, while "12.7" is truncated to 12; unparseable text yields null.
     */
    override fun toValue(formattedValue: String): Long? = runCatching {
        numberFormat.parse(formattedValue).toLong()
    }.getOrNull()

    override fun toText(value: Long?): String? = runCatching {
        numberFormat.format(value)
    }.getOrNull()
}
