/*
 * Builds the rows of a credit report summary as pairs of a section and an optional row. Each
 * section builder first looks for a server-supplied summary message whose section key matches the
 * enum's pageKey. Only if there is none, and the related report list is present, does it compose a
 * fallback sentence from that list. With neither, the row is null but the section is still paired.
 * buildItems chooses which sections appear, and in what order, from the step-up flag and the boost
 * capability.
 */
package uk.co.zalmeto.app.vertical.creditreport.summary

import uk.co.zalmeto.app.utils.html.HtmlUtils
import uk.co.zalmeto.app.utils.html.pluraliseIfNeeded
import uk.co.zalmeto.app.vertical.creditreport.helpers.isBoosted
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.Information
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.Type
import uk.co.zalmeto.corvettesdk.report.model.CreditReport
import uk.co.zalmeto.corvettesdk.report.model.CreditSearch
import uk.co.zalmeto.corvettesdk.report.model.ElectoralRoll
import java.util.Calendar

private fun recentSearchesItem(
    report: CreditReport,
    clickHandler: (SummarySection) -> Unit
): Pair<SummarySection, MoreInfoItem?> {
    // A server message always wins over the generated sentence below.
    var message = report.report?.reportSummary?.reportSummaryItems?.find {
        it.section.equals(SummarySection.RECENT_SEARCHES.pageKey)
    }?.message

    val searches = report.report?.creditSearches
    if (message == null && searches != null) {
        // A count of 0 selects the "has not been searched" sentence instead of reporting zero
        // searches.
        val count = countRecentSearches(searches)
        message = if (count > 0) {
            "Your Credit Report has been searched $count ${"time".pluraliseIfNeeded(count)}" +
                    " in the last 12 months."
        } else {
            "Your Credit Report has not been searched in the last 12 months."
        }
    }

    // run makes the message the receiver so toPlainText applies to it; a null message yields the
    // section paired with a null row rather than dropping the pair.
    return SummarySection.RECENT_SEARCHES to message?.run {
        MoreInfoItem(
            title = SummarySection.RECENT_SEARCHES.label,
            text = toPlainText(),
            clickable = true,
            itemClickHandler = { clickHandler(SummarySection.RECENT_SEARCHES) }
        )
    }
}

private fun personalDetailsItem(
    report: CreditReport,
    clickHandler: (SummarySection) -> Unit
): Pair<SummarySection, MoreInfoItem?> {
    var message = report.report?.reportSummary?.reportSummaryItems?.find {
        it.section.equals(SummarySection.PERSONAL_DETAILS.pageKey)
    }?.message

    // A present but empty electoral roll list still produces a sentence, and it reads "not
    // registered" because no entry matches.
    if (message == null && report.report?.electoralRolls != null) {
        // The trailing space in "not " keeps the sentence spaced correctly when it is inserted
        // before "registered".
        val chunk = if (report.report?.electoralRolls?.isOnElectoralRoll() == true) "" else "not "
        message = "You're ${chunk}registered on the electoral roll."
    }

    return SummarySection.PERSONAL_DETAILS to message?.run {
        MoreInfoItem(
            title = SummarySection.PERSONAL_DETAILS.label,
            text = toPlainText(),
            clickable = true,
            itemClickHandler = { clickHandler(SummarySection.PERSONAL_DETAILS) }
        )
    }
}

private fun connectionsItem(
    report: CreditReport,
    clickHandler: (SummarySection) -> Unit
): Pair<SummarySection, MoreInfoItem?> {
    var message = report.report?.reportSummary?.reportSummaryItems?.find {
        it.section.equals(SummarySection.CONNECTIONS.pageKey)
    }?.message

    val addresses = report.report?.linkedAddresses
    if (message == null && addresses != null) {
        val count = addresses.count()
        // Examples: count 1 gives "1 address", 2 gives "2 addresses", and 0 gives "0 addresses".
        message = "You are linked to $count ${"address" + if (count == 1) "" else "es"}."
    }

    return SummarySection.CONNECTIONS to message?.run {
        MoreInfoItem(
            title = SummarySection.CONNECTIONS.label,
            text = toPlainText(),
            clickable = true,
            itemClickHandler = { clickHandler(SummarySection.CONNECTIONS) }
        )
    }
}

private fun adverseEventsItem(
    report: CreditReport,
    clickHandler: (SummarySection) -> Unit
): Pair<SummarySection, MoreInfoItem?> {
    var message = report.report?.reportSummary?.reportSummaryItems?.find {
        it.section.equals(SummarySection.ADVERSE_EVENTS.pageKey)
    }?.message

    val records = report.report?.publicRecords
    if (message == null && records != null) {
        // Counts every public record with no date filter, unlike the recent searches count.
        val count = report.report?.publicRecords?.count() ?: 0
        message = "You have $count public information ${"record".pluraliseIfNeeded(count)}."
    }

    return SummarySection.ADVERSE_EVENTS to message?.run {
        MoreInfoItem(
            title = SummarySection.ADVERSE_EVENTS.label,
            text = toPlainText(),
            clickable = true,
            itemClickHandler = { clickHandler(SummarySection.ADVERSE_EVENTS) }
        )
    }
}

private fun queriesItem(
    report: CreditReport,
    clickHandler: (SummarySection) -> Unit
): Pair<SummarySection, MoreInfoItem?> {
    var message = report.report?.reportSummary?.reportSummaryItems?.find {
        it.section.equals(SummarySection.QUERIES_AND_DISPUTES.pageKey)
    }?.message

    val notices = report.report?.noticeOfCorrections
    if (message == null && notices != null) {
        // Counts every notice of correction in the list, with no filtering.
        val count = notices.count()
        message = "You have $count ${"notice".pluraliseIfNeeded(count)} of correction."
    }

    return SummarySection.QUERIES_AND_DISPUTES to message?.run {
        MoreInfoItem(
            title = SummarySection.QUERIES_AND_DISPUTES.label,
            text = toPlainText(),
            clickable = true,
            itemClickHandler = { clickHandler(SummarySection.QUERIES_AND_DISPUTES) }
        )
    }
}

/**
 * The boost row has fixed text and is never null; buildItems decides whether it is included.
 */
private fun boostItem(
    clickHandler: (SummarySection) -> Unit
): Pair<SummarySection, MoreInfoItem> =
    SummarySection.YOUR_EXPERIAN_BOOST to
            MoreInfoItem(
                title = SummarySection.YOUR_EXPERIAN_BOOST.label,
                text = "View your data and connected accounts".toPlainText(),
                clickable = true,
                itemClickHandler = { clickHandler(SummarySection.YOUR_EXPERIAN_BOOST) }
            )

fun buildItems(
    report: CreditReport,
    capabilities: Map<Type, Information>,
    stepUpEnabled: Boolean,
    clickHandler: (SummarySection) -> Unit
): List<Pair<SummarySection, MoreInfoItem?>> {

    // With step-up enabled only searches, personal details and queries are shown, in that order;
    // connections, adverse events and boost are left out.
    val baseItems = if (stepUpEnabled) {
        listOf(
            recentSearchesItem(report, clickHandler),
            personalDetailsItem(report, clickHandler),
            queriesItem(report, clickHandler)
        )
    } else {
        // The list is mutable so the boost row can be appended after the five base sections.
        mutableListOf<Pair<SummarySection, MoreInfoItem?>>(
            recentSearchesItem(report, clickHandler),
            personalDetailsItem(report, clickHandler),
            connectionsItem(report, clickHandler),
            adverseEventsItem(report, clickHandler),
            queriesItem(report, clickHandler),
        ).also { items ->
            if (capabilities.isBoosted && report.report?.boostAttributes != null) {
                items.add(boostItem(clickHandler))
            }
        }
    }

    return baseItems
}

/**
 * Counts searches dated strictly after this moment one year ago, so a search at exactly that
 * instant is excluded. A search with a null date is never counted, and a null list gives 0.
 */
private fun countRecentSearches(
    searches: List<CreditSearch>?
): Int = (if (searches != null) {
    val oneYearAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time
    searches.filter { it.searchedOn?.after(oneYearAgo) ?: false }
} else listOf<CreditSearch>())
    .count()

/**
 * Someone counts as registered if any registration entry has a start date and no end date, meaning
 * it is still open. Rolls with null details are skipped, and an empty list gives false.
 */
private fun List<ElectoralRoll>.isOnElectoralRoll(): Boolean {
    return mapNotNull { it.registrationDetails }
        .flatten()
        .any { it.registrationDuration?.start != null && it.registrationDuration?.end == null }
}

/**
 * fromHtml turns markup into styled text and toString keeps only the characters; if fromHtml
 * returns null, the raw string is used unchanged.
 */
private fun String.toPlainText(): String = HtmlUtils.fromHtml(this)?.toString() ?: this
