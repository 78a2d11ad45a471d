/*
 * Splits a credit report's searches into three page view models: the last 90 days, 90 to 180 days,
 * and anything older. buildSections sorts the searches newest first and reads the clock once.
 * filterSearchesByDays then cuts the list into date bands, and toEntry turns each search into
 * display strings, using "Unknown" for missing values. Each section gets a header naming the
 * single most common category, or the most recent search on a tie, plus a month-range label with
 * its count. The DateHelper companion holds the UTC calendar and date-format helpers that these
 * steps share.
 */
package uk.co.zalmeto.app.vertical.creditreport.recentsearches.model

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Title
import uk.co.zalmeto.corvettesdk.report.model.Address
import uk.co.zalmeto.corvettesdk.report.model.CreditReport
import uk.co.zalmeto.corvettesdk.report.model.CreditSearch
import uk.co.zalmeto.corvettesdk.report.model.Name

class SearchSummaryBuilder @JvmOverloads constructor(
        private val nowGetter: () -> Date = { Date() }) {

    fun buildSections(report: CreditReport): List<PageViewModel> {
        // Descending order reverses compareValues' nulls-first rule, so searches with a null
        // searchedOn sort after dated ones. The newest-first order is what lets
        // buildMostFrequentSummary treat entries[0] as the most recent search.
        val dateComparator = nullsLast(compareByDescending<CreditSearch> { it.searchedOn })
        val searches = report.report?.creditSearches?.sortedWith(dateComparator)
        // Read once, so all three bands are cut against the same instant and no search slips
        // between them as time moves.
        val now = nowGetter()
        // -Int.MAX_VALUE pushes the newer bound far into the future, so future-dated searches land
        // here too. Each band includes its older edge, so a search exactly 90 days old counts as
        // new, not recent.
        val newSearches = filterSearchesByDays(searches, now, -Int.MAX_VALUE, 90)
        val recentSearches = filterSearchesByDays(searches, now, 90, 180)
        // With toDays left at Int.MAX_VALUE the older bound lies far in the past, so this band
        // also catches undated searches, which orDefaultDate places around 1900.
        val olderSearches = filterSearchesByDays(searches, now, 180)
        return listOf(
            buildSection(
                toSearchEntries(newSearches),
                PageType.NEW, 0, 3
            ),
            buildSection(
                toSearchEntries(recentSearches),
                PageType.RECENT, 3, 6
            ),
            buildSection(
                toSearchEntries(olderSearches),
                PageType.OLDER, 6
            )
        )
    }

    // A toMonths of Int.MAX_VALUE is what periodLabel reads as the open-ended older section. A
    // null entries list gives a count of 0 and an empty item list.
    private fun buildSection(
            entries: List<PageItem>?,
            type: PageType,
            fromMonths: Int,
            toMonths: Int = Int.MAX_VALUE
    ) = PageViewModel(
        type,
        buildMostFrequentSummary(entries),
        periodLabel(fromMonths, toMonths, entries?.size ?: 0),
        emptyResult(entries)
    )

    // Pairs the items with the message shown when the list is empty; null entries become an empty
    // list.
    private fun emptyResult(entries: List<PageItem>?) = PageItems(
            entries ?: listOf<PageItem>(),
            "Our records do not show any searches during this period.")

    private fun buildMostFrequentSummary(entries: List<PageItem>?): PageHeader {
        if (entries == null || entries.isEmpty()) {
            return PageHeader(
                "Most frequent searches",
                "0",
                "You've had no searches within this period",
                ""
            )
        }
        // Example: categories A, A, B give ("A", 2), so the header reads "Most frequent searches",
        // "2", "Were in the category", "A". Categories A, B tie and give null.
        val commonApp = findMostFrequentCategory(entries)
        return if (commonApp != null) {
            PageHeader(
                "Most frequent search" + if (commonApp.second == 1) "" else "es",
                commonApp.second.toString(),
                "${if (commonApp.second == 1) "Was" else "Were"} in the category",
                commonApp.first
            )
        } else {
            // On a tie, entries[0] is the newest search because buildSections sorted the list
            // newest first.
            PageHeader(
                "Most recent search",
                entries[0].date,
                "Was in the category",
                entries[0].applicationType
            )
        }
    }

    private fun findMostFrequentCategory(searches: List<PageItem>?): Pair<String, Int>? {
        if (searches == null || searches.isEmpty()) {
            return null
        }
        // toEntry has already mapped missing categories to "Unknown", so those searches are
        // counted together as one category.
        val categorisedSearches = searches.groupBy { it.applicationType }
        val countedCategories = categorisedSearches.mapValues { it.value.count() }
        val mostFrequentCategories = countedCategories.toList().sortedByDescending { it.second }
        // The list is sorted by count descending, so comparing the top two is enough to detect a
        // tie for first, which returns null instead of picking one. A single category is always a
        // unique winner.
        if (mostFrequentCategories.size > 1 &&
            mostFrequentCategories[0].second == mostFrequentCategories[1].second) {
            return null
        }

        return mostFrequentCategories[0]
    }

    private fun periodLabel(fromMonths: Int, toMonths: Int, count: Int): String {
        // Example: periodLabel(3, 6, 4) gives "3-6 Months\n(4)", while a toMonths of Int.MAX_VALUE
        // gives "Older\nsearches (4)".
        return when (toMonths) {
            Int.MAX_VALUE -> olderLabel(count)
            else -> "$fromMonths-$toMonths Months\n".appendCount(count)
        }
    }

    private fun olderLabel(count: Int) = "Older\nsearches ".appendCount(count)
    private fun String.appendCount(count: Int) = "$this($count)"

    private fun toSearchEntries(newSearches: List<CreditSearch>?): List<PageItem>? {
        if (newSearches == null) {
            return null
        }
        return newSearches.map { toEntry(it) }
    }

    private fun toEntry(it: CreditSearch) = PageItem(
        it.searchedBy.orUnknown(),
        DateHelper.formatDate(it.searchedOn).orUnknown(),
        it.applicationType.orUnknown(),
        creditScoreImpact(it.isIncludedInScoreCalculation),
        formatName(it.name).orUnknown(),
        DateHelper.formatDate(it.dateOfBirth).orUnknown(),
        formatAddress(it.address).orUnknown(),
        formatYearsMonths(it.yearsAtAddr, it.monthsAtAddr).orUnknown(),
        it.entryNumber.orUnknown(),
        formatPounds(it.amount?.toInt(), hasPennies = true).orUnknown(),
        it.term ?: "N/A",
        0,
        { })

    private fun creditScoreImpact(includedInScore: Boolean): String {
        return (if (includedInScore) "Can" else "Won't") + " impact your Experian Credit Score"
    }

    // Returns null only when both parts are absent; otherwise a missing or unparseable part counts
    // as 0. So years "2" with months null give "2 years 0 months", and "1", "1" give "1 year 1
    // month".
    private fun formatYearsMonths(years: String?, months: String?): String? = when {
        years == null && months == null -> null
        else -> {
            val parsedYears = parseIntOrZero(years)
            val parsedMonths = parseIntOrZero(months)
            "$parsedYears ${pluralize("year", parsedYears)} " +
                "$parsedMonths ${pluralize("month", parsedMonths)}"
        }
    }

    private fun pluralize(period: String, number: Int) =
        period + when (number) {
            1 -> ""
            else -> "s"
        }

    private fun parseIntOrZero(value: String?): Int = try {
        if (value != null) value.toInt() else 0
    } catch (e: NumberFormatException) {
        0
    }

    private fun String?.orUnknown(): String {
        return this ?: "Unknown"
    }

    private fun filterSearchesByDays(
            searches: List<CreditSearch>?,
            now: Date,
            fromDays: Int,
            toDays: Int = Int.MAX_VALUE): List<CreditSearch>? {
        // rangeStart is the newer bound and rangeEnd the older one, which is why they are passed
        // to isInRange in swapped order.
        val rangeStart = DateHelper.addDays(now, -fromDays)
        val rangeEnd = DateHelper.addDays(now, -toDays)
        if (searches == null) {
            return null
        }
        // Undated searches are compared using orDefaultDate's 1900 date rather than being dropped.
        return searches.filter { DateHelper.isInRange(DateHelper.orDefaultDate(it.searchedOn), rangeEnd, rangeStart) }
    }

    private fun formatPounds(amount: Int?, hasPennies: Boolean): String? {
        if (amount == null) {
            return null
        }
        // Formats the absolute value and puts the sign before the pound symbol, so -1234 becomes
        // "-£1,234.00" using the locale's grouping separator. hasPennies only appends a literal
        // ".00".
        return "${if (amount < 0) "-" else ""}£%,d${if (hasPennies) ".00" else ""}".format(abs(amount))
    }

    private fun formatAddress(address: Address?): String? {
        // House number and street share one line joined by a space; if both are empty this is null
        // and gets skipped below.
        val snGn = joinNonEmpty(
            listOf(address?.houseNumber, address?.street),
            delimiter = " "
        )
        // Lines are joined with newlines, skipping null or empty parts. A null or all-empty
        // address returns null, which toEntry shows as "Unknown".
        val addressLines = joinNonEmpty(
            listOf(
                address?.flat,
                address?.houseName,
                snGn,
                address?.district,
                address?.town,
                address?.county,
                address?.postCode
            )
        )
        return addressLines
    }

    private fun formatName(name: Name?): String? {
        // NOT_SET is left out; any other title uses its enum name lowercased then capitalized, so
        // a constant named MR shows as "Mr".
        val title =
            if (name == null || name.title == Title.NOT_SET) null else name.title?.name?.toLowerCase()
                ?.capitalize()
        val nameParts = joinNonEmpty(listOf(title, name?.firstName, name?.lastName, name?.suffix), delimiter = " ")
        return nameParts
    }

    // Only null and empty strings are dropped, so whitespace-only parts are kept. An empty join
    // becomes null so callers can substitute "Unknown".
    private fun joinNonEmpty(possiblyNullStrings: List<String?>, delimiter: String = "\n") =
        possiblyNullStrings.filter { !it.isNullOrEmpty() }.joinToString(delimiter).nullIfEmpty()

    private fun String.nullIfEmpty(): String? {
        if (isEmpty()) {
            return null
        }
        return this
    }

    companion object DateHelper {
        private val utcZone = TimeZone.getTimeZone("UTC")
        /**
         * Dates print as two-digit day, abbreviated month and four-digit year in UTC, so the
         * displayed day does not shift with the device's time zone.
         */
        private val dateFormat = SimpleDateFormat("dd MMM yyyy").apply { timeZone = utcZone }

        private fun addDays(date: Date, days: Int): Date {
            val calendar = getCalendar(date)
            calendar.add(Calendar.DATE, days)
            return calendar.time
        }

        private fun formatDate(date: Date?): String? {
            return if (date == null) null else dateFormat.format(date)
        }

        private fun getCalendar(it: Date): Calendar {
            val calendar = Calendar.getInstance()
            calendar.timeZone = utcZone
            calendar.time = it
            return calendar
        }

        private fun isInRange(date: Date, rangeStart: Date, rangeEnd: Date): Boolean {
            // The range includes rangeStart and excludes rangeEnd, so a date equal to rangeEnd
            // belongs to the next newer band.
            return date == rangeStart || (date.after(rangeStart) && date.before(rangeEnd))
        }

        private fun defaultDate(): Date {
            val calendar = Calendar.getInstance()
            calendar.timeZone = utcZone
            // Month 0 is January, and day 0 rolls back to the previous month's last day on a
            // lenient calendar. The result is 31 December 1899 at the current time of day.
            calendar.set(1900, 0, 0)
            return calendar.time
        }

        private fun orDefaultDate(date: Date?): Date {
            if (date == null) {
                return defaultDate()
            }
            return date
        }
    }
}
