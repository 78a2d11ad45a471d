/*
 * A single credit tip, which holds only its display text.
 */
package uk.co.zalmeto.app.utils.content.model

data class CreditTip(val text:String)
