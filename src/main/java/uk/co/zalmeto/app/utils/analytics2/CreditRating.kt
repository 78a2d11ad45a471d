/*
 * Five rating constants, each carrying its string in value, e.g. PREAPPROVED is "pre_approved".
 */
package uk.co.zalmeto.app.utils.analytics2

enum class CreditRating(val value: String) {
    GUARANTEED("guaranteed"), PREAPPROVED("pre_approved"), GOOD("good"), FAIR("fair"), LOW("low")
}
