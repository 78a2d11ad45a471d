/*
 * Splits a credit report's accounts that are neither settled nor defaulted into card, mortgage,
 * loan and other groups, and builds one summary per group. Each account goes to the first group
 * whose AccountSummaryBuilder check it passes, tried in that order. Each group goes to
 * summarizeAccounts with its own factory and a selector for the third figure: cards use the
 * credit-limit total, and the other groups use monthly payment totals from the builder. The clock
 * given to the constructor is passed only to that builder.
 */
package uk.co.zalmeto.app.vertical.creditreport

import java.util.Date
import uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountSummaryBuilder
import uk.co.zalmeto.corvettesdk.report.model.Account
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

class CreditReportSummarizer(private val nowGetter: () -> Date) {
    private val accountCalculator: AccountSummaryBuilder = AccountSummaryBuilder(nowGetter)
    constructor() : this(DefaultNowProvider)

    /**
     * Returns null when the report or its account list is null. An empty list still yields a
     * summary with zero counts and 0.0 totals. The filter uses `== false`, so an account whose
     * settled or default flag is null is dropped as well.
     */
    fun summarize(report: CreditReport): CreditReportSummary? {
        return report.report?.accounts
            ?.filter { it.isSettledAccount == false && it.isDefaultAccount == false }
            ?.let {
                val cards = ArrayList<Account>()
                val mortgages = ArrayList<Account>()
                val loans = ArrayList<Account>()
                val others = ArrayList<Account>()

                // The when expression picks the target list, and add appends the account to it.
                it.forEach { account ->
                    when {
                        AccountSummaryBuilder.isCardAccount(account) -> cards
                        AccountSummaryBuilder.isMortgageAccount(account) -> mortgages
                        AccountSummaryBuilder.isLoanAccount(account) -> loans
                        else -> others
                    }.add(account)
                }

                CreditReportSummary(
                    cards = summarizeAccounts(CardsSummaryFactory(), cards, this::getTotalCreditLimitFromAccounts),
                    loans = summarizeAccounts(LoansSummaryFactory(), loans, this::getTotalPaymentsFromAccounts),
                    mortgages = summarizeAccounts(
                        MortgagesSummaryFactory(),
                        mortgages,
                        this::getTotalPaymentsFromAccounts
                    ),
                    otherAccounts = summarizeAccounts(
                        OtherAccountsSummaryFactory(),
                        others,
                        this::getTotalPaymentsFromAccounts
                    )
                )
            }
    }

    /**
     * The selector's result always fills the factory's paymentsLastMonth slot, whatever the group
     * means by it.
     */
    private fun <K> summarizeAccounts(
        factory: SummaryFactory<K>,
        accounts: List<Account>,
        selector: (accounts: List<Account>) -> Double?
    ): K {
        return factory.create(
            numberOfAccounts = accounts.size,
            totalBorrowing = sumBalances(accounts),
            paymentsLastMonth = selector.invoke(accounts)
        )
    }

    /**
     * Gives the current time on each call, so time-based results from the builder follow the wall
     * clock.
     */
    private object DefaultNowProvider : () -> Date {
        override fun invoke() = Date()
    }

    private object BalanceSelector : (Account) -> Double? {
        override fun invoke(account: Account) = account.balance
    }

    private object CreditLimitSelector : (Account) -> Double? {
        override fun invoke(account: Account) = account.creditCardLimit
    }

    /**
     * Sums the selected values, or returns null as soon as any element yields null.
     * Unless [includeNonPositive] is set, only values greater than zero are summed.
     */
    fun <T> List<T>.sumByDoubleOrNull(includeNonPositive: Boolean = true, f: (T) -> Double?): Double? {
        // Because map is inline, `return null` exits sumByDoubleOrNull itself, so one null value
        // makes the whole result null. The filter runs only after every value has been read. For
        // example, [100.0, -20.0, 0.0] with includeNonPositive false gives 100.0, [100.0, null]
        // gives null, and an empty list gives 0.0.
        return map { f(it) ?: return null }.filter { includeNonPositive || it > 0 }.sum()
    }

    private fun sumBalances(accounts: List<Account>): Double? {
        // Leaves out zero and negative balances, so credit balances do not lower the borrowing
        // total.
        return accounts.sumByDoubleOrNull(false, BalanceSelector)
    }

    private fun getTotalCreditLimitFromAccounts(accounts: List<Account>): Double? {
        // Credit limits are summed even when they are zero or negative.
        return accounts.sumByDoubleOrNull(true, CreditLimitSelector)
    }

    private fun getTotalPaymentsFromAccounts(accounts: List<Account>): Double? {
        // Uses the default includeNonPositive of true, so every payment total is added.
        return accounts.sumByDoubleOrNull {
            accountCalculator.monthlyPaymentTotal(it)
        }
    }

    data class CreditReportSummary(
        val cards: CardsReportSummary,
        val loans: LoansReportSummary,
        val mortgages: MortgagesReportSummary,
        val otherAccounts: OtherAccountsReportSummary
    )

    data class CardsReportSummary(
        val count: Int,
        val totalBorrowing: Double?,
        val totalCreditLimit: Double?
    )

    data class LoansReportSummary(
        val count: Int,
        val totalBorrowing: Double?,
        val paymentsLastMonth: Double?
    )

    data class MortgagesReportSummary(
        val count: Int,
        val totalBorrowing: Double?,
        val paymentsLastMonth: Double?
    )

    /**
     * count is nullable here, but the factory always passes an Int.
     */
    data class OtherAccountsReportSummary(
        val count: Int?,
        val totalBorrowing: Double?
    )

    /**
     * Lets summarizeAccounts build differently shaped summaries from the same three inputs.
     */
    private interface SummaryFactory<K> {
        fun create(numberOfAccounts: Int, totalBorrowing: Double?, paymentsLastMonth: Double?): K
    }

    private class CardsSummaryFactory : SummaryFactory<CardsReportSummary> {
        /**
         * For cards, the paymentsLastMonth slot carries the credit-limit total.
         */
        override fun create(numberOfAccounts: Int, totalBorrowing: Double?, paymentsLastMonth: Double?) =
            CardsReportSummary(
                count = numberOfAccounts,
                totalBorrowing = totalBorrowing,
                totalCreditLimit = paymentsLastMonth
            )
    }

    private class LoansSummaryFactory : SummaryFactory<LoansReportSummary> {
        override fun create(numberOfAccounts: Int, totalBorrowing: Double?, paymentsLastMonth: Double?) =
            LoansReportSummary(
                count = numberOfAccounts,
                totalBorrowing = totalBorrowing,
                paymentsLastMonth = paymentsLastMonth
            )
    }

    private class MortgagesSummaryFactory : SummaryFactory<MortgagesReportSummary> {
        override fun create(numberOfAccounts: Int, totalBorrowing: Double?, paymentsLastMonth: Double?) =
            MortgagesReportSummary(
                count = numberOfAccounts,
                totalBorrowing = totalBorrowing,
                paymentsLastMonth = paymentsLastMonth
            )
    }

    private class OtherAccountsSummaryFactory : SummaryFactory<OtherAccountsReportSummary> {
        /**
         * This group keeps only the count and the borrowing total.
         */
        override fun create(numberOfAccounts: Int, totalBorrowing: Double?, paymentsLastMonth: Double?) =
            OtherAccountsReportSummary(
                count = numberOfAccounts,
                totalBorrowing = totalBorrowing
            )
    }
}
