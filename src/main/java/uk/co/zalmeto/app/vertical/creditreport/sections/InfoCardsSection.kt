/*
 * Serves as the base for credit-report sections that turn a CreditReport into a
 * CollapsibleSection. Subclasses supply the heading and the title/value rows, and buildSection
 * wraps them with a link cell, the "no items" text and the collapse handler. Helpers format dates
 * with UK locale in UTC and turn blank strings into a placeholder.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

abstract class InfoCardsSection(
        private val collapseHandler: (Boolean, CollapsibleSection) -> Unit,
        private val onLinkClick: (() -> Unit)?,
        private val linkText: SpannedText,
        private val noItemsText: CharSequence,
        private val visibleCount: Int = 2
) {
    /**
     * A null from buildRows is treated as an empty list. With rows present, the top list holds
     * just the link and the bottom list holds the rows. visibleCount passes straight through to
     * CollapsibleSection.
     */
    fun buildSection(report: CreditReport) = (buildRows(report) ?: emptyList())
            .let { rows ->
                // With no rows the section shows the link followed by the "no items" text
                val (top, bottom) = if (rows.isNotEmpty()) {
                    listOf<Cell>(Cell.LinkCell(linkText)) to rows
                } else {
                    listOf<Cell>(Cell.LinkCell(linkText), Cell.TextCell(noItemsText)) to emptyList<Cell.TitleValueListCell>()
                }
                CollapsibleSection(SectionHeader(heading, onLinkClick), top, bottom, visibleCount, collapseHandler)
            }

    abstract val heading: String

    abstract fun buildRows(report: CreditReport): List<Cell.TitleValueListCell>?

    protected fun createFullDateFormat() = SimpleDateFormat("dd MMM yyyy", Locale.UK).also { it.timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * A null date gives null; otherwise the date is formatted with a new formatter from
     * createMonthYearFormat.
     */
    protected fun formatMonthYear(date: Date?): String? = date?.let { createMonthYearFormat().format(it) }

    protected fun createMonthYearFormat() = SimpleDateFormat("MMMM yyyy", Locale.UK).also { it.timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Null and empty strings both become DefaultValues.unknownLabel, while any other string, even
     * one that is only whitespace, is returned unchanged.
     */
    fun valueOrDash(string: String?) = string?.takeIf { it.isNotEmpty() } ?: DefaultValues.unknownLabel
}
