/*
 * Icon kinds that a BaseRow can carry in its iconType field.
 */
package uk.co.zalmeto.app.vertical.summary

enum class IconType {
    CARDS,
    LOANS,
    MORTGAGES
}
