/*
 * Enumerates four categories, in ordinal order loans, cards, mortgages, then other.
 */
package uk.co.zalmeto.app.vertical.creditreport.accountsummary

enum class AccountCategory {
    LOANS, CARDS, MORTGAGES, OTHER
}
