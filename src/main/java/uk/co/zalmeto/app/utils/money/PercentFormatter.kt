/*
 * Formats numbers that are already percentages, so 12.5 gives "12.5%" and the value is not
 * multiplied by 100. Double and BigDecimal values are rounded half up to one decimal place, and
 * Int values are printed as they are. US symbols keep the decimal point a dot on any device
 * locale.
 */
package uk.co.zalmeto.app.utils.money

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object PercentFormatter {
    private val US_LOCALE = Locale.US

    @JvmStatic
    fun formatDoublePercent(value: Double, withSymbol: Boolean = true): String {
        // valueOf goes through Double.toString, so 0.1 stays 0.1 rather than its binary expansion.
        val decimal = BigDecimal.valueOf(value)
        return formatDecimalPercent(decimal, withSymbol)
    }

    @JvmStatic
    fun formatDecimalPercent(value: BigDecimal, withSymbol: Boolean = true): String {
        return formatScaled(value, 1, "0.0", withSymbol)
    }

    @JvmStatic
    fun formatIntPercent(value: Int): String {
        return "$value%"
    }

    private fun formatWithPattern(
        value: BigDecimal,
        pattern: String,
        withSymbol: Boolean
    ): String {
        val symbols = DecimalFormatSymbols.getInstance(US_LOCALE)
        val formatter = DecimalFormat(pattern, symbols).apply {
            // With grouping on, 1234.5 prints as "1,234.5".
            groupingSize = 3
            isGroupingUsed = true
        }
        return formatter.format(value) + if (withSymbol) "%" else ""
    }

    private fun formatScaled(
        value: BigDecimal,
        scale: Int,
        pattern: String,
        withSymbol: Boolean
    ): String {
        // For example 12.35 becomes 12.4, and 0.04 becomes 0.0.
        val roundedValue = value.setScale(scale, RoundingMode.HALF_UP)
        // compareTo ignores scale, so 0.0 matches zero and prints as "0" rather than "0.0".
        return if (roundedValue.compareTo(BigDecimal.ZERO) == 0) {
            "0" + if (withSymbol) "%" else ""
        } else {
            formatWithPattern(roundedValue, pattern, withSymbol)
        }
    }
}
