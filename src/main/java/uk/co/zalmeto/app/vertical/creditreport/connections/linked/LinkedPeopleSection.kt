/*
 * Builds the "Linked people" section of a credit report. buildRows maps each financial association
 * to one card of six title/value rows, and financialAssociationEntry builds each card. It uses the
 * same InfoCardsSection base and constructor wiring as the linked-addresses section, and keeps the
 * date formatter for the two date rows.
 */
package uk.co.zalmeto.app.vertical.creditreport.connections.linked

import java.text.SimpleDateFormat
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.vertical.creditreport.helpers.displayName
import uk.co.zalmeto.app.vertical.creditreport.helpers.formatAddress
import uk.co.zalmeto.app.vertical.creditreport.helpers.formatOrEmpty
import uk.co.zalmeto.app.vertical.creditreport.sections.Cell
import uk.co.zalmeto.app.vertical.creditreport.sections.CollapsibleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.InfoCardsSection
import uk.co.zalmeto.app.vertical.creditreport.sections.TitleValuePair
import uk.co.zalmeto.corvettesdk.report.model.CreditReport
import uk.co.zalmeto.corvettesdk.report.model.FinancialAssociation

class LinkedPeopleSection(
    private val dateFormatter: SimpleDateFormat,
    collapseHandler: (Boolean, CollapsibleSection) -> Unit,
    tooltipHandler: () -> Unit,
    linkText: SpannedText,
    noItemsText: CharSequence
) : InfoCardsSection(collapseHandler, tooltipHandler, linkText, noItemsText) {

    /**
     * Text fields go through valueOrDash, while the date of birth and the date linked go through
     * formatOrEmpty on the shared formatter. The row order here is the order shown on the card.
     */
    private fun financialAssociationEntry(fa: FinancialAssociation): Cell.TitleValueListCell =
        Cell.TitleValueListCell(
            listOf(
                TitleValuePair("Name", valueOrDash(fa.associate?.displayName())),
                TitleValuePair("Date of birth", dateFormatter.formatOrEmpty(fa.associateDOB)),
                TitleValuePair("Address", valueOrDash(fa.address?.formatAddress())),
                TitleValuePair("Date linked", dateFormatter.formatOrEmpty(fa.date)),
                TitleValuePair("Linked by", valueOrDash(fa.associationSource)),
                TitleValuePair("Confirmed by", valueOrDash(fa.associationCreatedBy))
            )
        )

    override val heading = "Linked people"

    /**
     * The result is nullable: it is null when the inner report or its financialAssociations list
     * is null, and one card per association otherwise.
     */
    override fun buildRows(report: CreditReport) =
        report.report?.financialAssociations?.map { financialAssociation ->
            financialAssociationEntry(financialAssociation)
        }
}
