/*
 * One labelled value row; columns defaults to ExpandMode.MULTI when it is not given.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

data class TitleValuePair(
	val title: CharSequence,
	val value: CharSequence,
	val columns: ExpandMode = ExpandMode.MULTI
)
