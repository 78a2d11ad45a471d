/*
 * Section with a fixed header and cell list; nothing is computed or collapsible.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

data class SimpleSection(
	override val header: SectionHeader?,
	override val cells: List<Cell>
) : Section
