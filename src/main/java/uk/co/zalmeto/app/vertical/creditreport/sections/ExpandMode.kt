/*
 * Declares two expansion modes, ONE and MULTI, as plain enum constants.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

@Suppress("unused")
enum class ExpandMode {
    ONE,

    MULTI
}
