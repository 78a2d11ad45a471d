/*
 * Whole-number variant of the numeric field: values are Ints, prepopulated values and parsed text
 * are truncated toward zero, and validation compares the Int as a Double against the question's
 * inclusive bounds.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import uk.co.zalmeto.corvettesdk.forms.NumericQuestion
import kotlin.math.roundToInt

internal class IntegerInputItem(question: NumericQuestion) : NumericInputItem<Int?>(question) {

    override var value: Int? = question.prepop?.toInt()
        set(value) {
            if (field != value) {
                field = value
                if (value != null) valueChangeListener?.invoke(question.id, value, isValid())
            }
        }
    /**
     * The maximum is rounded before formatting, so 1500.6 becomes 1501, giving "1,501", length 5.
     */
    private val maxLength = toText(question.validation.maxValue.roundToInt())?.length ?: 11
    override fun getMaxLength() = maxLength

    override fun toValue(formattedValue: String): Int? {
        return runCatching {
            numberFormat.parse(formattedValue).toInt()
        }.getOrNull()
    }

    override fun toText(value: Int?): String? = runCatching {
        numberFormat.format(value)
    }.getOrNull()

    override fun isValid(): Boolean {
            return value?.let {
                val minValue = question.validation.minValue
                val maxValue = question.validation.maxValue

                // The bounds stay unrounded, so with a max of 10.5 the value 10 is valid but 11 is
                // not.
                it.toDouble() in minValue..maxValue
            } ?: false
        }
}
