/*
 * Picks the English ordinal suffix from the last two digits: 1→"st", 12→"th", 23→"rd". Negative
 * numbers get "th".
 */
package uk.co.zalmeto.app.utils

private val suffixes = listOf("st", "nd", "rd")

fun getOrdinalSuffix(digit: Int): String {
    val tensPlace = digit % 100

    return when (tensPlace) {
        0 -> "th"
        in 1..3 -> suffixes[tensPlace - 1]
        in 4..20 -> "th"
        in 21..99 -> when (val unitsPlace = tensPlace % 10) {
            0 -> "th"
            in 1..3 -> suffixes[unitsPlace - 1]
            else -> "th"
        }
        else -> "th"
    }
}
