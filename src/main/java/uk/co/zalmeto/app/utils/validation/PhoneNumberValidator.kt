/*
 * Normalises a phone number string and tests it against two whole-string UK patterns.
 */
package uk.co.zalmeto.app.utils.validation

/**
 * UK phone numbers: 10 or 11 digits starting with 0, or +44 followed by 9 or 10 digits; spaces,
 * dashes and brackets between the digits are ignored.
 */
object PhoneNumberValidator {

    private val separators = Regex("[\\s\\-()]")
    private val national = Regex("0\\d{9,10}")
    private val international = Regex("\\+44\\d{9,10}")

    fun isValid(number: String): Boolean {
        // For example "020 7946-0000" becomes "02079460000", a 0 plus 10 digits, so it passes the
        // national pattern.
        val digits = number.trim().replace(separators, "")
        return national.matches(digits) || international.matches(digits)
    }
}
