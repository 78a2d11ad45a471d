/*
 * Section title with an optional tooltip callback; null means the title has no tooltip action.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

data class SectionHeader(
	val title: String,
	val tooltipClickListener: (() -> Unit)?
)
