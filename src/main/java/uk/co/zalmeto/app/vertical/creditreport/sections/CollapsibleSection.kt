/*
 * Section whose optional cells are cut to maxCollapsedSize entries plus a toggle button when they
 * outnumber that limit. cells is rebuilt from a private flag on each read, and setExpanded stores
 * the new value and reports it, with this section, to listener. The flag sits outside the
 * constructor, so data-class equals and copy ignore it.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

/**
 * Only supports limiting by number of cells rather than pixel count
 */
data class CollapsibleSection(
	override val header: SectionHeader?,
	val nonCollapsibleCells: List<Cell>,
	val collapsibleCells: List<Cell>,
	val maxCollapsedSize: Int,
	val listener: (Boolean, CollapsibleSection) -> Unit
) : Section {
	private var expanded = true

	override val cells: List<Cell>
		get() {
			val cells = mutableListOf<Cell>().apply { addAll(nonCollapsibleCells) }

			// Example: 3 fixed and 5 optional cells with maxCollapsedSize 2 give 6 rows while the
			// flag is true and 9 when it is false; 2 or fewer optional cells never add a button.
			if (collapsibleCells.size > maxCollapsedSize) {
				if (expanded) {
					cells.addAll(collapsibleCells.subList(0, maxCollapsedSize))
					cells.add(Cell.ButtonCell("Show more") { setExpanded(false) })
				} else {
					cells.addAll(collapsibleCells)
					cells.add(Cell.ButtonCell("Show less") { setExpanded(true) })
				}
			} else {
				cells.addAll(collapsibleCells)
			}

			return cells
		}

	fun setExpanded(value: Boolean) {
		expanded = value
		listener(value, this)
	}
}
