/*
 * Turns a credit report's account list into display sections for active, settled and defaulted
 * accounts. buildSummaries calls buildSummary once per status. buildSummary runs
 * buildAccountGroups, which calls accountItemsFor for each category. There collectAccounts filters
 * the accounts and adds to a shared CalculatedAccountData, and toGroupItems then styles each
 * account through the status-and-category lookup table. The header figures are read from that
 * accumulator, so they are only correct once every group for the status has been built. Helpers
 * render pounds, UTC dates with ordinal days, status history and last month's payments, the last
 * using the injected clock.
 */
package uk.co.zalmeto.app.vertical.creditreport.accountsummary

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.max
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.vertical.creditreport.accountsummary.Account as AccountSection
import uk.co.zalmeto.corvettesdk.report.model.Account
import uk.co.zalmeto.corvettesdk.report.model.CreditReport
import uk.co.zalmeto.corvettesdk.report.model.MonthlyPayment

/**
 * nowGetter supplies the current time for monthlyPaymentTotal only. It is called each time that
 * method runs, so a fixed lambda makes the previous-month lookup repeatable.
 */
class AccountSummaryBuilder(private val nowGetter: () -> Date) {
    /**
     * The three code lists share no code, and isOtherAccount is the complement of the other three
     * checks. So every account falls into exactly one category.
     */
    companion object AccountTypes {
        private val cardCodes = listOf("04", "05", "06", "37", "38")
        private val loanCodes = listOf("02", "17", "19", "26", "27")
        private val mortgageCodes = listOf("03", "16", "25", "30", "31", "32", "33", "34", "35", "69")

        /**
         * Membership is an exact string match on the type code, so a code stored without its
         * leading zero, such as "4", is not a card.
         */
        fun isCardAccount(account: uk.co.zalmeto.corvettesdk.report.model.Account) =
            cardCodes.contains(account.type)

        fun isLoanAccount(account: uk.co.zalmeto.corvettesdk.report.model.Account) =
            loanCodes.contains(account.type)

        fun isMortgageAccount(account: uk.co.zalmeto.corvettesdk.report.model.Account) =
            mortgageCodes.contains(account.type)

        fun isOtherAccount(account: uk.co.zalmeto.corvettesdk.report.model.Account) =
            !isCardAccount(account) && !isLoanAccount(account) && !isMortgageAccount(account)

        /**
         * Used as the footer text for all three statuses.
         */
        private val defaultDisclaimer =
            "Acme Credit expect to receive your credit account information from lenders every 4-6 weeks. " +
                "If you have recently made a payment or missed a payment, it may not be reflected in the status details above."

        /**
         * Keyed by all three statuses, so getValue in buildSummary and emptyStatusSummary cannot
         * miss. An empty keyFigure is a slot that buildSummary fills for ACTIVE (the borrowing
         * sum) and SETTLED (the account count); DEFAULTED keeps its fixed text. Each %s is filled
         * with an account count, or with "-" when the report has no account list.
         */
        private val fixedAccountDataByStatus = hashMapOf(
            AccountStatus.ACTIVE to FixedAccountData(
                title = "Active accounts",
                keyFigure = "",
                keyFigureExplanation = "This is the sum of borrowing across your %s active credit accounts",
                typeLabel = "Active (%s)",
                disclaimerText = defaultDisclaimer,
                shouldShowViewOnline = true
            ),
            AccountStatus.SETTLED to FixedAccountData(
                title = "Settled accounts",
                keyFigure = "",
                keyFigureExplanation = "A closed account is noted as settled on your report",
                typeLabel = "Settled (%s)",
                disclaimerText = defaultDisclaimer,
                shouldShowViewOnline = true
            ),
            AccountStatus.DEFAULTED to FixedAccountData(
                title = "Defaulted accounts",
                keyFigure = "6 years",
                keyFigureExplanation = "This is how long a defaulted account will remain on your report",
                typeLabel = "Defaulted (%s)",
                disclaimerText = defaultDisclaimer,
                shouldShowViewOnline = true
            )
        )

        /**
         * Mutable running totals for one buildSummary call. Every collectAccounts call for the
         * same status adds to it, so one instance must not be shared across statuses.
         */
        private data class CalculatedAccountData(
            var numAccounts: Int,
            var totalCardCreditLimit: Double,
            var sumOfBorrowing: Double
        )
    }

    private data class FixedAccountData(
        val title: String,
        val keyFigure: String,
        val keyFigureExplanation: String,
        val typeLabel: String,
        val disclaimerText: String,
        val shouldShowViewOnline: Boolean
    )

    /**
     * Uses the real current time on each call.
     */
    constructor() : this({ Date() })

    fun buildSummaries(
        report: CreditReport,
        hideViewOnline: Boolean
    ): List<AccountSection> {
        // Hiding view-online also drops the settled section altogether, leaving two sections
        // instead of three. The flag is still passed on, so each remaining section also turns its
        // view-online switch off.
        return if (hideViewOnline) {
            listOf(
                buildSummary(report, AccountStatus.ACTIVE, hideViewOnline),
                buildSummary(report, AccountStatus.DEFAULTED, hideViewOnline)
            )
        } else {
            listOf(
                buildSummary(report, AccountStatus.ACTIVE, hideViewOnline),
                buildSummary(report, AccountStatus.SETTLED, hideViewOnline),
                buildSummary(report, AccountStatus.DEFAULTED, hideViewOnline)
            )
        }
    }

    fun buildSummary(
        report: CreditReport,
        accountType: AccountStatus,
        hideViewOnline: Boolean
    ): AccountSection {
        // Only a missing account list takes the error path. An empty list goes through the normal
        // path and yields zero counts and the empty-state groups.
        return if (report.report?.accounts != null) {
            // Starts from zero. buildAccountGroups fills it, so that call must run before the
            // header below reads it.
            val totals = CalculatedAccountData(0, 0.0, 0.0)
            val groupItems = buildAccountGroups(
                report,
                accountType,
                totals
            )
            val accountTypeFixedData = fixedAccountDataByStatus.getValue(accountType)
            var keyFact = accountTypeFixedData.keyFigure
            var keyFactExplanation = accountTypeFixedData.keyFigureExplanation

            // Example for ACTIVE: balances 1200.50 and 300.75 give sumOfBorrowing 1501.25. toInt
            // truncates this to 1501, shown as "£1,501", and with two accounts the explanation
            // reads "...across your 2 active credit accounts".
            if (accountType == AccountStatus.ACTIVE) {
                keyFact = formatPounds(totals.sumOfBorrowing.toInt())
                keyFactExplanation =
                    String.format(accountTypeFixedData.keyFigureExplanation, totals.numAccounts)
            } else if (accountType == AccountStatus.SETTLED) {
                // SETTLED shows its account count as the key figure; DEFAULTED keeps its fixed
                // text.
                keyFact = totals.numAccounts.toString()
            }

            AccountSection(
                AccountTypeHeader(
                    accountTypeFixedData.title,
                    keyFact,
                    keyFactExplanation
                ),
                String.format(accountTypeFixedData.typeLabel, totals.numAccounts),
                groupItems,
                accountTypeFixedData.disclaimerText,
                accountTypeFixedData.shouldShowViewOnline && !hideViewOnline
            )
        } else {
            emptyStatusSummary(accountType, hideViewOnline)
        }
    }

    /**
     * Maps each status-and-category pair to its item styler. All 12 pairs of the three statuses
     * and four categories are present, matching the exhaustive when branches in matchesStatus and
     * matchesCategory, so getValue in toGroupItems always finds a builder. The settled and
     * defaulted entries for loans, mortgages and other accounts reuse the card stylers.
     */
    private val styleByStatusAndCategory = mapOf<Pair<AccountStatus, AccountCategory>, (Account) -> AccountGroupItem>(
        (AccountStatus.ACTIVE to AccountCategory.CARDS) to ::styleRawAccountForActiveCard,
        (AccountStatus.SETTLED to AccountCategory.CARDS) to ::styleRawAccountForSettledCard,
        (AccountStatus.DEFAULTED to AccountCategory.CARDS) to ::styleRawAccountForDefaultedCard,
        (AccountStatus.ACTIVE to AccountCategory.LOANS) to ::styleRawAccountForActiveLoan,
        (AccountStatus.SETTLED to AccountCategory.LOANS) to ::styleRawAccountForSettledLoan,
        (AccountStatus.DEFAULTED to AccountCategory.LOANS) to ::styleRawAccountForDefaultedLoan,
        (AccountStatus.ACTIVE to AccountCategory.MORTGAGES) to ::styleRawAccountForActiveMortgage,
        (AccountStatus.SETTLED to AccountCategory.MORTGAGES) to ::styleRawAccountForSettledMortgage,
        (AccountStatus.DEFAULTED to AccountCategory.MORTGAGES) to ::styleRawAccountForDefaultedMortgage,
        (AccountStatus.ACTIVE to AccountCategory.OTHER) to ::styleRawAccountForActiveOther,
        (AccountStatus.SETTLED to AccountCategory.OTHER) to ::styleRawAccountForSettledOther,
        (AccountStatus.DEFAULTED to AccountCategory.OTHER) to ::styleRawAccountForDefaultedOther
    )

    private val ordinalSuffixes = listOf("st", "nd", "rd")
    /**
     * Indexed by Calendar.MONTH, which is zero-based, so index 0 is January.
     */
    private val monthNames = listOf(
        "January", "February", "March",
        "April", "May", "June",
        "July", "August", "September",
        "October", "November", "December"
    )

    private fun styleRawAccountForActiveCard(account: Account): AccountGroupItem {
        // The only styler that passes true and a computed percentage. Example: a balance of 450
        // against a limit of 1500 gives 450 * 100 / 1500 = 30. A negative balance gives a negative
        // ratio, which max raises to 0. The balance is truncated to whole pounds by toInt and then
        // always printed with ".00".
        return AccountGroupItem(
            account.companyName,
            formatPounds(account.balance?.toInt(), true),
            account.fileUpdateForPeriod?.let { "Updated ${formatDate(it)}" }.orEmpty(),
            statusText(account),
            true,
            // Percentage of the card limit in use; a missing limit gives 0
            max(
                0,
                Math.round(
                    (account.balance ?: 0.0) * 100.0 / (account.creditCardLimit ?: Double.MAX_VALUE)
                ).toInt()
            ),
            listOf()
        )
    }

    /**
     * Loans and mortgages build the same item: balance, update date and status text. They add two
     * extra rows, one for last month's payments (taken from the injected clock) and one for the
     * repayment plan.
     */
    private fun styleRawAccountForActiveLoan(loanAccount: Account): AccountGroupItem {
        return AccountGroupItem(
            loanAccount.companyName,
            formatPounds(loanAccount.balance?.toInt(), true),
            loanAccount.fileUpdateForPeriod?.let { "Updated ${formatDate(it)}" }.orEmpty(),
            statusText(loanAccount),
            false,
            0,
            listOf(
                AccountGroupItemExtra(
                    "Total payment(s) last month",
                    lastMonthPaymentText(loanAccount)
                ),
                AccountGroupItemExtra(
                    "Payment terms",
                    paymentTerms(loanAccount)
                )
            )
        )
    }

    /**
     * Same content as styleRawAccountForActiveLoan. The two are separate table entries, so
     * changing one does not change the other.
     */
    private fun styleRawAccountForActiveMortgage(mortgageAccount: Account): AccountGroupItem {
        return AccountGroupItem(
            mortgageAccount.companyName,
            formatPounds(mortgageAccount.balance?.toInt(), true),
            mortgageAccount.fileUpdateForPeriod?.let { "Updated ${formatDate(it)}" }.orEmpty(),
            statusText(mortgageAccount),
            false,
            0,
            listOf(
                AccountGroupItemExtra(
                    "Total payment(s) last month",
                    lastMonthPaymentText(mortgageAccount)
                ),
                AccountGroupItemExtra(
                    "Payment terms",
                    paymentTerms(mortgageAccount)
                )
            )
        )
    }

    /**
     * Other active accounts get no extra rows and a usage percentage of 0.
     */
    private fun styleRawAccountForActiveOther(otherAccount: Account): AccountGroupItem {
        return AccountGroupItem(
            otherAccount.companyName,
            formatPounds(otherAccount.balance?.toInt(), true),
            otherAccount.fileUpdateForPeriod?.let { "Updated ${formatDate(it)}" }.orEmpty(),
            statusText(otherAccount),
            false,
            0,
            listOf()
        )
    }

    /**
     * Used for every defaulted category. Unlike the other stylers it shows the first entry of
     * balances rather than balance, and fixed label text in place of statusText. settlementDate is
     * shown as the defaulted date, with its year.
     */
    private fun styleRawAccountForDefaultedCard(account: Account): AccountGroupItem {
        return AccountGroupItem(
            account.companyName,
            formatPounds(currentBalance(account)?.toInt(), true),
            account.fileUpdateForPeriod?.let { "Updated ${formatDate(it)}" }.orEmpty(),
            "Current default balance",
            false,
            0,
            listOf(
                AccountGroupItemExtra(
                    "Defaulted date",
                    formatDate(account.settlementDate, true)
                )
            )
        )
    }

    private fun styleRawAccountForDefaultedLoan(account: Account): AccountGroupItem =
        styleRawAccountForDefaultedCard(account)

    private fun styleRawAccountForDefaultedMortgage(account: Account): AccountGroupItem =
        styleRawAccountForDefaultedCard(account)

    private fun styleRawAccountForDefaultedOther(account: Account): AccountGroupItem =
        styleRawAccountForDefaultedCard(account)

    /**
     * Used for every settled category. The settlement date includes its year, while the "Updated"
     * line leaves it out.
     */
    private fun styleRawAccountForSettledCard(settledAccount: Account): AccountGroupItem {
        return AccountGroupItem(
            settledAccount.companyName,
            formatPounds(settledAccount.balance?.toInt(), true),
            settledAccount.fileUpdateForPeriod?.let { "Updated ${formatDate(it)}" }.orEmpty(),
            statusText(settledAccount),
            false,
            0,
            listOf(
                AccountGroupItemExtra(
                    "Settlement date",
                    formatDate(settledAccount.settlementDate, true)
                )
            )
        )
    }

    private fun styleRawAccountForSettledLoan(account: Account): AccountGroupItem =
        styleRawAccountForSettledCard(account)

    private fun styleRawAccountForSettledMortgage(account: Account): AccountGroupItem =
        styleRawAccountForSettledCard(account)

    private fun styleRawAccountForSettledOther(account: Account): AccountGroupItem =
        styleRawAccountForSettledCard(account)

    /**
     * Builds the groups for one status, and every accountItemsFor call adds to totals. ACTIVE
     * always returns four groups, each carrying a message for when it has no items. SETTLED and
     * DEFAULTED keep only categories that have accounts, and fall back to one placeholder group
     * when all four are empty.
     */
    private fun buildAccountGroups(
        creditReport: CreditReport,
        accountType: AccountStatus,
        totals: CalculatedAccountData
    ): List<AccountGrouping> {
        return when (accountType) {
            AccountStatus.ACTIVE -> {
                // Cards are collected on their own first, so the card group can read totals before
                // any other category adds to them.
                val cards = accountItemsFor(
                    creditReport,
                    AccountStatus.ACTIVE,
                    AccountCategory.CARDS,
                    totals
                )
                listOf(
                    AccountGrouping(
                        "Credit cards",
                        R.drawable.ic_cards_pink,
                        if (cards.isNotEmpty()) "Your combined limit" else "",
                        if (cards.isNotEmpty()) {
                            // Read while totals still holds only the cards. The later
                            // accountItemsFor calls in this list run after this argument is
                            // evaluated, and reordering would add other accounts' creditCardLimit
                            // values. Example: limits 1000 and 2500 show "£3,500".
                            formatPounds(totals.totalCardCreditLimit.toInt())
                        } else {
                            ""
                        },
                        cards,
                        noActiveRecordsMessage("cards")
                    ),
                    AccountGrouping(
                        "Loans",
                        R.drawable.ic_loans_pink,
                        "",
                        "",
                        accountItemsFor(
                            creditReport,
                            accountType,
                            AccountCategory.LOANS,
                            totals
                        ),
                        noActiveRecordsMessage("loans")
                    ),
                    AccountGrouping(
                        "Mortgages",
                        R.drawable.ic_mortgages_pink,
                        "",
                        "",
                        accountItemsFor(
                            creditReport,
                            accountType,
                            AccountCategory.MORTGAGES,
                            totals
                        ),
                        noActiveRecordsMessage("mortgages")
                    ),
                    AccountGrouping(
                        "Other accounts",
                        R.drawable.ic_other_accounts,
                        "",
                        "",
                        accountItemsFor(
                            creditReport,
                            accountType,
                            AccountCategory.OTHER,
                            totals
                        ),
                        noActiveRecordsMessage("other accounts")
                    )
                )
            }

            // All four categories are collected before any group is built, so totals hold the full
            // settled count whichever groups are kept.
            AccountStatus.SETTLED -> {
                val cards = accountItemsFor(
                    creditReport,
                    AccountStatus.SETTLED,
                    AccountCategory.CARDS,
                    totals
                )
                val loans = accountItemsFor(
                    creditReport,
                    AccountStatus.SETTLED,
                    AccountCategory.LOANS,
                    totals
                )
                val mortgages = accountItemsFor(
                    creditReport,
                    AccountStatus.SETTLED,
                    AccountCategory.MORTGAGES,
                    totals
                )
                val others = accountItemsFor(
                    creditReport,
                    AccountStatus.SETTLED,
                    AccountCategory.OTHER,
                    totals
                )
                // Groups keep the fixed order cards, loans, mortgages, other. Empty categories are
                // left out rather than shown with a message.
                val groups = mutableListOf<AccountGrouping>()

                if (cards.isNotEmpty()) {
                    groups += AccountGrouping("Credit cards", R.drawable.ic_cards_pink, "", "", cards)
                }
                if (loans.isNotEmpty()) {
                    groups += AccountGrouping("Loans", R.drawable.ic_loans_pink, "", "", loans)
                }
                if (mortgages.isNotEmpty()) {
                    groups += AccountGrouping("Mortgages", R.drawable.ic_mortgages_pink, "", "", mortgages)
                }
                if (others.isNotEmpty()) {
                    groups += AccountGrouping(
                        "Other accounts",
                        R.drawable.ic_other_accounts,
                        "",
                        "",
                        others
                    )
                }

                // With no settled accounts, the section gets one "No accounts found" group with
                // icon -1 instead of an empty list.
                if (groups.isEmpty()) {
                    listOf(
                        emptyGroup("settled")
                    )
                } else {
                    groups
                }
            }

            // Follows the same pattern as SETTLED. The count gathered here only feeds the type
            // label, since the defaulted key figure is fixed.
            AccountStatus.DEFAULTED -> {
                val cards = accountItemsFor(
                    creditReport,
                    AccountStatus.DEFAULTED,
                    AccountCategory.CARDS,
                    totals
                )
                val loans = accountItemsFor(
                    creditReport,
                    AccountStatus.DEFAULTED,
                    AccountCategory.LOANS,
                    totals
                )
                val mortgages = accountItemsFor(
                    creditReport,
                    AccountStatus.DEFAULTED,
                    AccountCategory.MORTGAGES,
                    totals
                )
                val others = accountItemsFor(
                    creditReport,
                    AccountStatus.DEFAULTED,
                    AccountCategory.OTHER,
                    totals
                )
                val groups = mutableListOf<AccountGrouping>()

                if (cards.isNotEmpty()) {
                    groups += AccountGrouping("Credit cards", R.drawable.ic_cards_pink, "", "", cards)
                }
                if (loans.isNotEmpty()) {
                    groups += AccountGrouping("Loans", R.drawable.ic_loans_pink, "", "", loans)
                }
                if (mortgages.isNotEmpty()) {
                    groups += AccountGrouping("Mortgages", R.drawable.ic_mortgages_pink, "", "", mortgages)
                }
                if (others.isNotEmpty()) {
                    groups += AccountGrouping(
                        "Other accounts",
                        R.drawable.ic_other_accounts,
                        "",
                        "",
                        others
                    )
                }

                // Falls back to a single placeholder group when no category has a defaulted
                // account.
                if (groups.isEmpty()) {
                    listOf(
                        emptyGroup("defaulted")
                    )
                } else {
                    groups
                }
            }
        }
    }

    /**
     * Used when the report has no account list at all. Every %s is filled with "-", giving for
     * example "Active (-)". The section holds one "Unknown" group with icon -1 and a retrieval
     * error message, and the view-online switch follows the same rule as in buildSummary.
     */
    private fun emptyStatusSummary(
        accountType: AccountStatus,
        hideViewOnline: Boolean
    ): AccountSection {
        val fixedData = fixedAccountDataByStatus.getValue(accountType)
        // Only the active explanation contains a %s; the others are used as they stand.
        val keyFigureExplanation = if (accountType == AccountStatus.ACTIVE) {
            String.format(fixedData.keyFigureExplanation, "-")
        } else {
            fixedData.keyFigureExplanation
        }

        return AccountSection(
            AccountTypeHeader(
                fixedData.title,
                "-",
                keyFigureExplanation
            ),
            String.format(fixedData.typeLabel, "-"),
            listOf(
                AccountGrouping(
                    "Unknown",
                    -1,
                    "",
                    "",
                    listOf(),
                    "Sorry, we are unable to retrieve this information at this time"
                )
            ),
            fixedData.disclaimerText,
            fixedData.shouldShowViewOnline && !hideViewOnline
        )
    }

    /**
     * Filtering and counting happen before styling, so totals change even if a caller ignores the
     * returned items.
     */
    private fun accountItemsFor(
        creditReport: CreditReport,
        status: AccountStatus,
        category: AccountCategory,
        totals: CalculatedAccountData
    ): List<AccountGroupItem> {
        val accounts = collectAccounts(creditReport, status, category, totals)
        return toGroupItems(accounts, status, category)
    }

    private fun collectAccounts(
        creditReport: CreditReport,
        status: AccountStatus,
        category: AccountCategory,
        totals: CalculatedAccountData
    ): List<Account> {
        // A null report or account list gives an empty list here, which adds nothing to totals.
        val accounts = creditReport.report?.accounts?.filter { account ->
            matchesStatus(account, status) && matchesCategory(account, category)
        }.orEmpty()
        // Counts every matching account, including any whose balance is null.
        totals.numAccounts += accounts.size
        // Negative and missing balances count as 0, so the borrowing sum never goes down. Example:
        // balances 200, -50 and null add 200.
        totals.sumOfBorrowing += accounts.fold(0.0) { sum, account ->
            sum + max(
                0.0,
                account.balance ?: 0.0
            )
        }
        // Missing limits add 0. This sum is kept for every status and category, but only the
        // active card group reads it.
        totals.totalCardCreditLimit += accounts.fold(0.0) { sum, account ->
            sum + (account.creditCardLimit ?: 0.0)
        }

        return accounts
    }

    /**
     * An account flagged both settled and defaulted matches both of those statuses and appears in
     * both sections. ACTIVE takes only accounts with neither flag.
     */
    private fun matchesStatus(account: Account, status: AccountStatus): Boolean {
        return when (status) {
            AccountStatus.ACTIVE -> !account.isSettledAccount && !account.isDefaultAccount
            AccountStatus.SETTLED -> account.isSettledAccount
            AccountStatus.DEFAULTED -> account.isDefaultAccount
        }
    }

    private fun matchesCategory(
        account: Account,
        category: AccountCategory
    ): Boolean {
        return when (category) {
            AccountCategory.CARDS -> isCardAccount(account)
            AccountCategory.LOANS -> isLoanAccount(account)
            AccountCategory.MORTGAGES -> isMortgageAccount(account)
            AccountCategory.OTHER -> isOtherAccount(account)
        }
    }

    private fun toGroupItems(
        accounts: List<Account>,
        status: AccountStatus,
        category: AccountCategory
    ): List<AccountGroupItem> {
        // Cannot throw, because the table covers every status and category pair.
        val builder = styleByStatusAndCategory.getValue(status to category)
        return accounts.map { account -> builder(account) }
    }

    /**
     * Wording for the settled and defaulted placeholders, e.g. "settled" gives "...do not show any
     * settled accounts for you."
     */
    private fun noAccountsMessage(accountTypeLabel: String): String {
        return "Our records do not show any $accountTypeLabel accounts for you."
    }

    /**
     * Used only by the active groups, with the label inserted twice: "loans" gives "...any active
     * loans for you. If you take out loans in the future...".
     */
    private fun noActiveRecordsMessage(accountTypeLabel: String): String {
        return "Our records do not show any active $accountTypeLabel for you. " +
            "If you take out $accountTypeLabel in the future, key details will appear here."
    }

    private fun emptyGroup(accountTypeLabel: String): AccountGrouping {
        return AccountGrouping(
            "No accounts found",
            -1,
            subtitle = "",
            subtitleAmount = "",
            accounts = listOf(),
            noAccountsMessage = noAccountsMessage(accountTypeLabel)
        )
    }

    /**
     * Takes the first entry of balances as the current one. A null or empty list gives null, which
     * formatPounds shows as "Unknown".
     */
    private fun currentBalance(account: Account): Double? {
        return account.balances?.firstOrNull()?.balance
    }

    /**
     * Produces the day with its suffix and the month name, adding the year when includeYear is
     * set, all read in UTC through calendarAt. A null date gives an empty string.
     */
    private fun formatDate(date: Date?, includeYear: Boolean = false): String {
        if (date == null) { return "" }

        val calendar = calendarAt(date)
        val day = calendar[Calendar.DAY_OF_MONTH]
        val ordinalSuffix = ordinalSuffix(day)

        val month = monthNames[calendar[Calendar.MONTH]]

        return "$day$ordinalSuffix $month${if (!includeYear) {
            ""
        } else {
            " ${calendar[Calendar.YEAR]}"
        }}"
    }

    // English ordinal suffix for a day of the month
    private fun ordinalSuffix(day: Int): String {
        // Days 11 to 13 fall in the 4..20 range and so take "th". Days 21 to 23 reuse the list, so
        // 22 gives "nd", and 31 gives "st".
        return when (day) {
            in 1..3 -> ordinalSuffixes[day - 1]
            in 4..20 -> "th"
            in 21..23 -> ordinalSuffixes[day - 21]
            in 24..30 -> "th"
            31 -> "st"
            else -> "th"
        }
    }

    /**
     * Fields are read in UTC rather than the device zone, so a time near midnight may fall on a
     * different day or month than the local clock shows. monthlyPaymentTotal uses the same
     * calendar to pick last month.
     */
    private fun calendarAt(timestamp: Date) = Calendar.getInstance().apply {
        timeZone = TimeZone.getTimeZone("UTC")
        time = timestamp
    }

    /**
     * Reads the first statusHistory entry as the latest status code. 0 means good standing, 1
     * gives "(1) late payment" and 3 gives "(3) late payments". A missing history or a non-numeric
     * first entry gives "Unknown".
     */
    private fun statusText(account: Account): String {
        return when (val statusCode = latestStatusCode(account)) {
            null -> "Unknown"
            0 -> "In good standing"
            else -> "($statusCode) late payment${if (statusCode > 1) "s" else ""}"
        }
    }

    private fun latestStatusCode(account: Account): Int? {
        return account.statusHistory?.firstOrNull()?.toIntOrNull()
    }

    /**
     * Needs both a payment amount and a numeric repayment period, and a period of "-1" counts as
     * missing. Example: payment 250.0 with period "36" gives "£250.00 x 36 months".
     */
    private fun paymentTerms(account: Account): String {
        val payment = account.payment
        val repaymentPeriod = account.repaymentPeriod?.toIntOrNull()?.takeIf { it != -1 }

        return if (repaymentPeriod == null || payment == null) {
            "Unknown"
        } else {
            "${formatPounds(payment.toInt(), true)} x $repaymentPeriod months"
        }
    }

    // Total paid in the previous calendar month (two-digit year), or null when nothing matches
    fun monthlyPaymentTotal(account: Account): Double? {
        // Calendar.MONTH is zero-based, so adding 1 and subtracting 1 leaves the previous month as
        // a 1-based number: a clock in March gives 2. In January it gives 0, which rolls back to
        // 12 and one less two-digit year.
        val calendar = calendarAt(nowGetter())
        var year = calendar[Calendar.YEAR] % 100
        var month = calendar[Calendar.MONTH] + 1 - 1

        if (month == 0) {
            month = 12
            year--
        }

        // A null list gives null, and so does a list with no payment for that month, through
        // sumOfOrNull. Matching payments whose amounts cannot be read give 0.0.
        return account.monthlyPayments?.let { monthlyPayments ->
            monthlyPayments
                .filter { it.isPaymentFor(month, year) }
                .sumOfOrNull { parseAmount(it.paymentAmount) }
        }
    }

    /**
     * The total is truncated to whole pounds with no decimals, so 99.99 shows as "£99". A null
     * total shows "Unknown".
     */
    private fun lastMonthPaymentText(account: Account): String {
        return monthlyPaymentTotal(account)?.let {
            formatPounds(it.toInt())
        } ?: "Unknown"
    }

    // Unparseable or missing amounts count as zero
    private fun parseAmount(
        value: String?
    ): Double {
        // The exception is caught here, so one unreadable entry does not stop the sum for the
        // month.
        var amount = 0.0
        if (value != null) {
            try {
                amount = value.toDouble()
            } catch (e: NumberFormatException) {
            }
        }
        return amount
    }

    // Sum of the selected values, or null when there are no elements
    private fun <T> Iterable<T>.sumOfOrNull(selector: (T) -> Double): Double? {
        // Elements are counted apart from the sum, so matching entries that add up to 0.0 return
        // 0.0 rather than null.
        var sum = 0.0
        var count = 0
        for (element in this) {
            sum += selector(element)
            count++
        }
        return if (count != 0) sum else null
    }

    /**
     * Both fields must parse as integers and match exactly. "07" parses to 7, so leading zeros do
     * not matter, but the year must be the two-digit value that monthlyPaymentTotal passes in.
     */
    private fun MonthlyPayment.isPaymentFor(month: Int, year: Int): Boolean {
        val paymentMonth = paymentMonth?.toIntOrNull()
        val paymentYear = paymentYear?.toIntOrNull()

        return paymentMonth != null && paymentYear != null &&
            paymentMonth == month && paymentYear == year
    }

    /**
     * The sign goes before the pound sign, and %,d groups the absolute value using the default
     * locale's separator. Example: -1234 with includeDecimal gives "-£1,234.00". The ".00" is
     * fixed text, since callers truncate to whole pounds first; null gives "Unknown".
     */
    private fun formatPounds(
        amount: Int?,
        includeDecimal: Boolean = false
    ): String =
        if (amount != null) {
            "${if (amount < 0) "-" else ""}£%,d${if (includeDecimal) {
                ".00"
            } else {
                ""
            }}".format(abs(amount))
        } else {
            "Unknown"
        }
}
