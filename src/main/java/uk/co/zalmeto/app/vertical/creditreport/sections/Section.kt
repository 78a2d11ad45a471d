/*
 * Contract for a report section: an optional header plus its rows in display order.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

interface Section {
	val header: SectionHeader?
	val cells: List<Cell>
}
