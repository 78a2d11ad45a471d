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

/**
 * Lists each financial association from the report as one card of six title/value rows.
 */
class LinkedPeopleSection(
    private val dateFormatter: SimpleDateFormat,
    collapseHandler: (Boolean, CollapsibleSection) -> Unit,
    tooltipHandler: () -> Unit,
    linkText: SpannedText,
    noItemsText: CharSequence
) : InfoCardsSection(collapseHandler, tooltipHandler, linkText, noItemsText) {

    /**
     * Dates go through formatOrEmpty while text fields fall back to a dash, so a missing date and
     * a missing name may show differently.
     */
    private fun financialAssociationEntry(fa: FinancialAssociation): Cell.TitleValueListCell =
        Cell.TitleValueListCell(
            listOf(
                TitleValuePair("Name", fa.associate?.displayName().valueOrDash()),
                TitleValuePair("Date of birth", formatOrEmpty(dateFormatter, fa.associateDOB)),
                TitleValuePair("Address", fa.address?.formatAddress().valueOrDash()),
                TitleValuePair("Date linked", formatOrEmpty(dateFormatter, fa.date)),
                TitleValuePair("Linked by", fa.associationSource.valueOrDash()),
                TitleValuePair("Confirmed by", fa.associationCreatedBy.valueOrDash())
            )
        )

    override fun getHeading() = "Linked people"

    /**
     * Yields null when the report or its financial associations are absent; rows keep the order of
     * the source list.
     */
    override fun buildRows(report: CreditReport) =
        report.report?.financialAssociations?.map { financialAssociation ->
            financialAssociationEntry(financialAssociation)
        }
}
