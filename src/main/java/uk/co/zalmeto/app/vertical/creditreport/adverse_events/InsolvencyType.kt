/*
 * Links three insolvency kinds to fixed two-digit string codes.
 */
package uk.co.zalmeto.app.vertical.creditreport.adverse_events

enum class InsolvencyType constructor(val code: String) {
    CCJ("02"), BANKRUPTCY("03"), IVA("42")

}
