/*
 * Immutable header of a title, a key figure and its explanation, each defaulting to empty text.
 */
package uk.co.zalmeto.app.vertical.creditreport.accountsummary

data class AccountTypeHeader(val title: String = "",
                             val keyFigure: String = "",
                             val keyFigureExplanation: String = "")
