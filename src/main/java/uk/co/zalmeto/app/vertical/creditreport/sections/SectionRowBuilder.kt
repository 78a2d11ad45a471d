/*
 * Flattens a list of report sections into one list of display rows, and later rebuilds one
 * collapsible section's rows in place when it is expanded or collapsed. convertSectionsToRows must
 * run first. It records how many rows each section produced. expandOrCollapseSection uses those
 * counts to find the section's slice of the shared row list, swap it for freshly built rows and
 * update the count. It then reports the changed range around the show-more row.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

import kotlin.math.abs

class SectionRowBuilder {

    /**
     * Row count per section in display order, with sections matched by reference. It is null until
     * convertSectionsToRows runs, and an entry is rewritten whenever that section is rebuilt.
     */
    private var sectionCounts: MutableList<Pair<Section, Int>>? = null

    enum class SectionAction {
        EXPAND, CONTRACT
    }

    fun convertSectionsToRows(sections: List<Section>): MutableList<SectionItem> {
        val rows: MutableList<SectionItem> = mutableListOf()
        // Reset on every full conversion so the counts match the rows returned here.
        sectionCounts = mutableListOf()

        sections.forEachIndexed { index, section ->
            val sectionRows = convertSectionToRows(section, index)
            rows.addAll(sectionRows)
            sectionCounts?.add(Pair(section, sectionRows.size))
        }

        return rows
    }

    fun expandOrCollapseSection(section: CollapsibleSection, viewRows: MutableList<SectionItem>, action: SectionAction): Triple<Int, Int, Int>? {

        val counts = this.sectionCounts ?: throw(IllegalStateException("Call to expandOrCollapseSection must be preceded by call to convertSectionsToRows"))

        // The first value is the section's position in the counts list, not a row offset. Passing
        // it on as the mode gives the rebuilt section the same separator rows it had before.
        // Returns null if the section is not in the counts.
        val (offset, existingCount) = findSectionRange(section, counts) ?: return null

        val rows = convertSectionToRows(section, offset)
        // Gives the row index where the section starts, summed from the counts of earlier
        // sections, or null if it is not found.
        val originalPosition = replaceSectionRows(section, counts, viewRows, rows)
        val relativePosition = rows.indexOfActionRow()

        if (originalPosition == null || relativePosition == null) {
            return null
        }
        // Size of the change in row count, whichever way it went.
        val changeInSize = abs(rows.size - existingCount)


        // The Triple is (start of changed range, rows changed, show-more row position). Example: a
        // section starting at row 10 grows from 4 to 7 rows with show-more at index 6, so EXPAND
        // gives (13, 3, 16). Shrinking back to 4 rows with show-more at index 3 gives CONTRACT
        // (13, 3, 13).
        return when (action) {
            SectionAction.EXPAND -> Triple(originalPosition + relativePosition - changeInSize, changeInSize, originalPosition + relativePosition)
            SectionAction.CONTRACT -> Triple(originalPosition + relativePosition, changeInSize, originalPosition + relativePosition)
        }

    }

    private fun findSectionRange(section: Section, counts: List<Pair<Section, Int>>): Pair<Int, Int>? {
        // Compares by reference, so an equal but distinct section object is not found. With
        // duplicates, the first match wins.
        return counts.withIndex()
            .find { it.value.first === section }
            ?.let { Pair(it.index, it.value.second) }
    }

    private fun replaceSectionRows(section: Section, counts: MutableList<Pair<Section, Int>>, viewRows: MutableList<SectionItem>, newRows: List<SectionItem>): Int? {
        var offset = 0
        counts.listIterator().apply {
            while (hasNext()) {
                val (sectionIt, count) = next()
                if (sectionIt === section) {
                    // viewRows must still hold exactly the counted rows; otherwise the range is
                    // wrong or out of bounds.
                    viewRows.replaceRange(newRows, offset, count)
                    // Writes the new count through the iterator so offsets computed later stay
                    // correct.
                    this.set(Pair(sectionIt, newRows.size))

                    return offset
                }
                offset += count
            }
        }
        return null
    }


    // Replaces the given range in place, inserting the new rows where the old ones were
    private fun <T> MutableList<T>.replaceRange(newRows: List<T>, offset: Int, size: Int) {
        // The sublist is a view, so clearing it and adding to it change the backing list directly.
        // It throws if offset plus size goes past the list's end.
        val range = this.subList(offset, offset + size)
        range.clear()
        range.addAll(newRows)
    }

    private fun List<SectionItem>.indexOfActionRow() =
        indices.lastOrNull {
            this[it] is SectionItem.ShowMoreItem
        }

    private fun convertSectionToRows(
        section: Section,
        mode: Int
    ): List<SectionItem> {
        val rows = mutableListOf<SectionItem>()
        // Index 0 gets no flag or divider rows, index 1 gets the first-section flag plus both
        // separators, and index 2 or more gets the separators only.
        val isFirstSection = mode == 1
        val isCollapsible = section is CollapsibleSection
        val hasSeparator = mode != 0

        // Process header
        section.header?.let {
            addHeaderRow(it, rows, isFirstSection)
        }

        // Process section separator if not the first section
        if (hasSeparator) {
            rows.add(SectionItem.FlagItem(isFirstSection))
        }

        // Only the first value-list cell in a section skips the spacer row in addGroupRows.
        var isFirstFieldGroup = true

        // Process content cells
        section.cells.forEach { cell ->
            when (cell) {
                is Cell.HeadingCell -> addTitledRow(cell, rows)
                is Cell.TitleValueListCell -> {
                    addGroupRows(cell, rows, isCollapsible, isFirstFieldGroup)
                    isFirstFieldGroup = false
                }

                is Cell.TextCell -> addNoteRow(cell, rows)
                is Cell.ButtonCell -> addActionRow(cell, rows)
                is Cell.LinkCell -> addDividerRow(cell, rows)
                is Cell.DescriptionCell -> addCaptionRow(cell, rows)
                is Cell.ActionCell -> addFieldRow(cell, rows)
            }
        }

        // Add section separator if needed
        if (hasSeparator) {
            // This closing divider pairs with the flag row above; both appear only for a non-zero
            // mode.
            rows.add(SectionItem.DividerItem())
        }
        return rows
    }

    private fun addActionRow(
        cell: Cell.ButtonCell, rows: MutableList<SectionItem>
    ) {
        rows.add(SectionItem.ShowMoreItem(cell.text, cell.listener))
    }

    private fun addCaptionRow(
        cell: Cell.DescriptionCell, rows: MutableList<SectionItem>
    ) {
        rows.add(SectionItem.DescriptionItem(cell.description))
    }

    private fun addFieldRow(
        cell: Cell.ActionCell, rows: MutableList<SectionItem>
    ) {
        rows.add(SectionItem.ExternalLinkItem(cell.title, cell.description, cell.onClickListener))
    }

    private fun addDividerRow(
        cell: Cell.LinkCell,
        rows: MutableList<SectionItem>
    ) {
        rows.add(SectionItem.TextItem(cell.link))
    }

    private fun addTitledRow(
        cell: Cell.HeadingCell,
        rows: MutableList<SectionItem>
    ) {
        // Each cast throws if the value is null or not a String.
        rows.add(SectionItem.HeadingItem(cell.title as String, cell.subtitle as String, cell.description as String))
    }

    private fun addNoteRow(
        cell: Cell.TextCell,
        rows: MutableList<SectionItem>
    ) {
        rows.add(SectionItem.NoInfoItem(cell.text as String))
    }

    private fun addHeaderRow(
        header: SectionHeader,
        rows: MutableList<SectionItem>,
        isFirstSection: Boolean
    ) {
        rows.add(
            SectionItem.SubHeadingItem(
                header.title,
                header.tooltipClickListener,
                isFirstSection
            )
        )
    }

    private fun addPairRow(
        firstItem: TitleValuePair,
        secondItem: TitleValuePair?,
        rows: MutableList<SectionItem>,
        isFirstItem: Boolean
    ) {
        // The second pair may be null, in which case the boolean is false and the row holds one
        // pair.
        rows.add(
            SectionItem.InfoItem(
                Pair(firstItem.title as String, firstItem.value as String),
                secondItem?.let { Pair(it.title as String, it.value as String) },
                secondItem != null,
                isFirstItem
            )
        )
    }

    private fun addGroupRows(
        cell: Cell.TitleValueListCell,
        rows: MutableList<SectionItem>,
        isCollapsibleSection: Boolean,
        isFirstFieldGroup: Boolean
    ) {
        // A spacer goes between consecutive value lists, and only in collapsible sections.
        if (isCollapsibleSection && !isFirstFieldGroup) {
            rows.add(SectionItem.EmptyItem())
        }

        val valuePairs = cell.titleValuePairs
        var index = 0
        while (index < valuePairs.size) {
            val currentPair = valuePairs[index]
            // Only the list's first pair is flagged, whether it ends up full width or paired.
            val isFirstInSet = index == 0

            when (currentPair.columns) {
                ExpandMode.ONE -> {
                    addFullWidthRow(currentPair, rows, isFirstInSet)
                    index++
                }

                ExpandMode.MULTI -> {
                    // A MULTI pair shares its row with the next pair unless that pair is ONE or
                    // absent. Example: MULTI, MULTI, MULTI gives rows (0,1) and (2, none), while
                    // MULTI, ONE gives (0, none) then full-width 1.
                    val nextPair = valuePairs.getOrNull(index + 1)
                    if (nextPair != null && nextPair.columns == ExpandMode.ONE) {
                        addPairRow(currentPair, null, rows, isFirstInSet)
                    } else {
                        addPairRow(currentPair, nextPair, rows, isFirstInSet)
                        // Skips the pair already placed in the second column.
                        index++
                    }
                    index++
                }
            }
        }
    }

    private fun addFullWidthRow(
        item: TitleValuePair,
        rows: MutableList<SectionItem>,
        isFirstInSet: Boolean
    ) {
        rows.add(
            SectionItem.FullWidthInfoItem(Pair(item.title as String, item.value as String), isFirstInSet)
        )
    }

}
