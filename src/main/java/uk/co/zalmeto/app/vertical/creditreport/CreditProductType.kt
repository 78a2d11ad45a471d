/*
 * Product kinds that IconRow and DetailedRow carry as their iconType.
 */
package uk.co.zalmeto.app.vertical.creditreport

enum class CreditProductType {
    CARDS, LOANS, MORTGAGES
}
