/*
 * Numeric field that allows decimals: it follows the same flow as the other numeric items but
 * holds a Double, checked inclusively against the question's min and max.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import uk.co.zalmeto.corvettesdk.forms.NumericQuestion

internal class DecimalInputItem(question: NumericQuestion) : NumericInputItem<Double?>(question) {

    override var value: Double? = question.prepop
        set(value) {
            if (field != value) {
                field = value
                if (value != null) valueChangeListener?.invoke(question.id, value, isValid())
            }
        }
    /**
     * Formatted with at most three fraction digits by default, so a max of 9999.5 gives "9,999.5",
     * length 7; falls back to 11 if formatting fails.
     */
    private val maxLength = toText(question.validation.maxValue)?.length ?: 11
    override fun getMaxLength() = maxLength

    override fun toValue(formattedValue: String): Double? = runCatching {
        numberFormat.parse(formattedValue).toDouble()
    }.getOrNull()

    override fun toText(value: Double?): String? = runCatching {
        numberFormat.format(value)
    }.getOrNull()

    override fun isValid(): Boolean =
        value?.let {
            val minValue = question.validation.minValue
            val maxValue = question.validation.maxValue

            it in minValue..maxValue
        } ?: false
}
