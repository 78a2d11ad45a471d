/*
 * Wraps one Loan and turns its fields into the strings, detail rows, action button and callbacks
 * that a loan result list item shows, with the item id taken from the loan's hash code. The
 * constructor's default amount and term fill in wherever the loan's alternate offer lacks an
 * amount or term, and those resolved values feed the offer summary, the repayment, amount and
 * payable rows, and the fixed-rate description. Whether the loan is secured picks the row set, the
 * monthly figure and the button's listener. hasRealRate picks Guaranteed or Representative wording
 * across the disclaimers, labels and approval message, and eligibilityPercentage drives
 * pre-approval, acceptance text and whether the button is enabled.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.notices

import android.graphics.Color
import android.text.SpannableStringBuilder
import uk.co.zalmeto.app.itemlist.ListItem
import uk.co.zalmeto.app.utils.html.BulletFormatter
import uk.co.zalmeto.app.utils.html.pluraliseIfNeeded
import uk.co.zalmeto.app.utils.money.MoneyFormatter
import uk.co.zalmeto.app.utils.money.PercentFormatter
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.utils.richtext.TextAttribute
import uk.co.zalmeto.app.vertical.marketplace.results.base.InfoSection
import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemButton
import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemDetailViewModel
import uk.co.zalmeto.corvettesdk.productV2.model.loans.Loan

/**
 * LoanSummary represents a single loan offer with all domain logic for display.
 */
class LoanSummary(
    private val loan: Loan,
    private val resultsTypeCategory: String,
    private val defaultAmount: Int,
    private val defaultTerm: Int,
    preApproved: Boolean,
    private var onApplyClick: (isPreferred: Boolean) -> Unit,
    private var onRequestClick: (isPreferred: Boolean) -> Unit,
    private var onMoreDetailsClick: () -> Unit,
    private var onHelpClick: (InfoSection) -> Unit
) : ListItem(loan.hashCode().toLong()) {

    /**
     * Evaluated once at construction, unlike the getter-based properties below, which read the
     * loan again on each access.
     */
    private val providerNameOrEmpty = loan.providerName ?: ""

    /**
     * Derived from the loan's percentage on every read: 100 gives true, 99 gives false, and a
     * negative (unrated) value gives false.
     */
    val isPreApproved: Boolean
        get() = eligibilityPercentage >= 100

    // ========== Public Properties (UI Consumption) ==========

    /**
     * Gets the loan title for display
     */
    val loanTitle: String
        get() = "$resultsTypeCategory Loan"

    /**
     * Gets the provider name
     */
    val providerName: String
        get() = providerNameOrEmpty

    /**
     * Gets the provider image URL
     */
    val imageUrl: String
        get() = loan.imageUrl ?: ""

    /**
     * Gets the offer summary text (e.g., "Provider £5000 over 12 months")
     */
    val offerSummary: String
        get() {
            // Unlike the providerName property, a missing name blanks the whole summary instead of
            // leaving an empty name in front of the amount.
            val providerName = loan.providerName ?: return ""
            val amountRaw: Int? = loan.alternateOffer?.amount
            // Only values that come from the alternate offer are wrapped in <b> tags, so the UI
            // bolds figures that differ from the searched defaults, while the default amount and
            // term stay plain.
            val amount: String = if (amountRaw != null) {
                "<b>${MoneyFormatter.formatDouble(amountRaw.toDouble())}</b>"
            } else {
                MoneyFormatter.formatDouble(this.defaultAmount.toDouble())
            }

            val termRaw: Int? = loan.alternateOffer?.term
            // The unit word is passed through pluraliseIfNeeded with the same count that is shown
            // in front of it.
            val months: String = if (termRaw != null) {
                "<b>$termRaw ${"month".pluraliseIfNeeded(termRaw)}</b>"
            } else {
                "$defaultTerm ${"month".pluraliseIfNeeded(defaultTerm)}"
            }

            return "$providerName $amount over $months"
        }

    /**
     * Indicates if this is a secured loan
     */
    private val isSecured: Boolean
        get() = loan.secured

    /**
     *  An eligibility percentage; negative if the eligibility has not been rated.
     */
    val eligibilityPercentage: Int
        get() = loan.eligibilityPercentage

    /**
     * Gets the action button configuration
     */
    fun getActionButton(): SearchResultsItemButton {
        // Only exactly zero counts as ineligible, so an unrated loan (negative percentage) still
        // gets an enabled button.
        val isEligible = loan.eligibilityPercentage != 0
        // The secured check is nested under eligibility, so an ineligible secured loan shows "Not
        // eligible" and not the callback text.
        val buttonText = when {
            isEligible && isSecured -> "Request a callback"
            isEligible -> "View and apply"
            else -> "Not eligible"
        }
        // The listener depends only on security, so a disabled "Not eligible" button still carries
        // the apply or request callback.
        val buttonClickListener = if (isSecured) onRequestClick else onApplyClick
        return SearchResultsItemButton(buttonText, isEligible, buttonClickListener)
    }

    /**
     * Gets the summary rows for the loan
     */
    fun getSummaryRows(): List<SearchResultsItemDetailViewModel> {
        // Both sets share the first and last rows; secured loans show interest rate and APRC in
        // the middle, unsecured loans show APR and total charge.
        return if (isSecured) {
            listOf(
                buildMonthlyRepaymentRow(),
                buildAnnualRateRow(),
                buildOverallCostRow(),
                buildTotalPayableRow()
            )
        } else {
            listOf(
                buildMonthlyRepaymentRow(),
                buildAprRow(),
                buildTotalChargeRow(),
                buildTotalPayableRow()
            )
        }
    }

    /**
     * Gets the APR rate disclaimer text
     */
    fun getRateDisclaimerText(): String {
        return if (hasRealRate()) {
            "The rates you see are the rates you get"
        } else {
            "APR Representative is the rate most customers will get, but your individual rate may differ."
        }
    }

    /**
     * Gets the acceptance percentage text
     */
    val acceptanceText: String
        get() {
            // Negative means unrated; zero is still rated and reads "0% of people...".
            return if (eligibilityPercentage < 0)
                "We have not been able to rate your likelihood of being accepted for this product."
            else
                "$eligibilityPercentage% of people with a similar credit profile to you were accepted for this product."
        }

    /**
     * Gets the approval message based on eligibility
     */
    fun getApprovalMessage(): String {
        // Branch order matters: the unrated case is tested first, then pre-approval, so for
        // example 75 with a real rate gives the "75% chance... guaranteed" message, and 75 without
        // one falls to the last branch.
        return when {
            eligibilityPercentage < 0 -> "Not rated"
            isPreApproved && hasRealRate() -> "You're pre-approved at the rates shown."
            isPreApproved && !hasRealRate() -> "You're pre-approved, but rates may vary"
            hasRealRate() -> "$eligibilityPercentage% chance of being accepted. If accepted, the rates shown are guaranteed."
            else -> "$eligibilityPercentage% chance of being accepted, rates may vary."
        }
    }

    /**
     * Gets the provider pro notes
     */
    val proNotesText: SpannableStringBuilder
        get() {
            val notes = loan.proNotes
            // Null or empty notes give an empty builder, so the bullet formatter is only called
            // with a non-empty list.
            return if (notes.isNullOrEmpty()) {
                SpannableStringBuilder("")
            } else {
                BulletFormatter.buildBulletList(
                    loan.proNotes, 8, 24, Color.parseColor("#579F2B"), 8
                )
            }
        }

    /**
     * Gets the provider con notes
     */
    val conNotesText: SpannableStringBuilder
        get() {
            val notes = loan.conNotes
            // Same shape as proNotesText, applied to the con notes.
            return if (notes.isNullOrEmpty()) {
                SpannableStringBuilder("")
            } else {
                BulletFormatter.buildBulletList(
                    loan.conNotes, 8, 24, Color.parseColor("#579F2B"), 8
                )
            }
        }

    /**
     * Gets the full APR guarantee status text
     */
    fun getAprGuaranteeText(): String {
        return if (hasRealRate()) {
            "This loan is showing an APR Guaranteed. The rates you see are the rates you get."
        } else {
            "This loan is showing an APR Representative. This is the rate most customers will get, but your individual rate may differ."
        }
    }

    /**
     * Gets help click listener
     */
    fun getHelpClickListener(): (InfoSection) -> Unit {
        return onHelpClick
    }

    /**
     * Gets more details click listener
     */
    fun getMoreDetailsClickListener(): () -> Unit {
        return onMoreDetailsClick
    }

    /**
     * Gets the APR label (Guaranteed or Representative)
     */
    val aprLabel: String
        get() {
            // For example, a real rate gives "APR Guaranteed", otherwise "APR Representative".
            val guaranteed = if (hasRealRate()) "Guaranteed" else "Representative"
            return "APR $guaranteed"
        }

    /**
     * Gets the APR label for single line display
     */
    val aprLabelSingleLine: String
        get() = aprLabel.replace("\n", " ")

    /**
     * Gets the representative example text
     */
    val representativeExample: String
        get() = loan.representativeExample ?: ""

    /**
     * Gets the broker disclaimer text with link
     */
    fun getNotABrokerNote(): SpannedText {
        // The link range is tied to character positions in the literal text, so rewording the
        // sentence means moving the range too.
        return SpannedText.build(
            "Experian is credit broker and not a lender. Learn more",
            listOf(
                TextAttribute.LinkAttribute(44..54) {
                    // Routes the tap through the stored help callback with the NOT_A_BROKER
                    // section.
                    getHelpClickListener()(InfoSection.NOT_A_BROKER)
                }
            )
        )
    }

    /**
     * Gets whether the loan has a real rate (Guaranteed vs Representative)
     */
    fun hasRealRate(): Boolean = loan.hasRealRate()

    /**
     * Uses alternateAmount, so it shows the searched default when there is no alternate offer
     * amount.
     */
    fun buildLoanAmountRow(): SearchResultsItemDetailViewModel {
        return SearchResultsItemDetailViewModel(
            title = "Loan amount",
            value = MoneyFormatter.formatDouble(alternateAmount.toDouble()),
            meta = ""
        )
    }

    fun buildLoanTermRow(): SearchResultsItemDetailViewModel {
        // The value comes from alternateTerm, so it falls back to the default term in the same
        // way.
        return SearchResultsItemDetailViewModel(
            title = "Loan\nterm",
            value = "$alternateTerm months",
            meta = ""
        )
    }

    // Build the common rows for secured and unsecured

    private fun buildMonthlyRepaymentRow(): SearchResultsItemDetailViewModel {
        // Secured loans show the subsequent monthly payment and unsecured loans the plain monthly
        // repayment, while the meta line always uses the resolved term.
        val price = if (isSecured) {
            loan.subsequentMonthlyPayment
        } else {
            loan.monthlyRepayment
        }

        return SearchResultsItemDetailViewModel(
            title = "Monthly\nrepayments",
            value = MoneyFormatter.formatDouble(price.toDouble()),
            meta = "Over $alternateTerm months"
        )
    }

    /**
     * Only used in the unsecured row set.
     */
    private fun buildTotalChargeRow(): SearchResultsItemDetailViewModel {
        return SearchResultsItemDetailViewModel(
            title = "Total charge\nfor credit",
            value = MoneyFormatter.formatDouble(loan.totalCharge.toDouble()),
            meta = "After full loan term"
        )
    }

    /**
     * The meta line names the resolved loan amount, so the total is read against the alternate
     * amount when one exists.
     */
    private fun buildTotalPayableRow(): SearchResultsItemDetailViewModel {
        return SearchResultsItemDetailViewModel(
            title = "Total\namount payable",
            value = MoneyFormatter.formatDouble(loan.totalRepayableAmount.toDouble()),
            meta = "On a ${MoneyFormatter.formatDouble(alternateAmount.toDouble())} loan"
        )
    }

    /**
     * The help icon only appears for a pre-approved loan with a real rate, and tapping it sends
     * the APR section to the help callback.
     */
    private fun buildAprRow(): SearchResultsItemDetailViewModel {
        return SearchResultsItemDetailViewModel(
            title = aprLabel,
            value = "${PercentFormatter.formatDoublePercent(loan.apr, false)}<small>% APR</small>",
            showHelp = isPreApproved && loan.hasRealRate(),
            meta = annualInterestPercentType ?: "",
            onHelpClick = { getHelpClickListener()(InfoSection.APR) }
        )
    }

    private val annualInterestPercentType: String?
        get() {
            // Null when the loan has no details, and callers then fall back to an empty string.
            return loan.details?.annualInterestPercentType
        }

    /**
     * Takes the first rate entry, and shows 0.0 when rates is null or empty.
     */
    private fun buildAnnualRateRow(): SearchResultsItemDetailViewModel {
        return SearchResultsItemDetailViewModel(
            title = "Annual\ninterest rate",
            value = "${PercentFormatter.formatDoublePercent(loan.rates?.getOrNull(0)?.annualInterestYearly ?: 0.0, false)}<small>% AIR</small>",
            meta = annualInterestPercentType ?: ""
        )
    }

    /**
     * Formats the same loan.apr value as the APR row, but labels it APRC.
     */
    private fun buildOverallCostRow(): SearchResultsItemDetailViewModel {
        return SearchResultsItemDetailViewModel(
            title = "Overall\ncost",
            value = "${PercentFormatter.formatDoublePercent(loan.apr, false)}<small>% APRC</small>",
            meta = ""
        )
    }

    // The alternate offer amount if there is one,
    // otherwise the default.
    val alternateAmount: Int
        get() = (loan.alternateOffer?.amount ?: defaultAmount)

    // The alternate offer term if there is one,
    // otherwise the default.
    val alternateTerm: Int
        get() = (loan.alternateOffer?.term ?: defaultTerm)

    fun getFixedRateDescription(): String? {
        // A missing alternate value becomes 0, which fails every "in 1 until" and "greater than
        // default" check below, so a loan with no alternate offer returns null.
        val term = loan.alternateOffer?.term ?: 0
        val amount = loan.alternateOffer?.amount ?: 0

        // With default 5000 over 36: 3000 over 48 gives the lower/longer text, 3000 over 36 the
        // same-term text, 5000 over 48 the same-amount text, and 6000 over 24 returns null.
        return when {
            amount in 1 until defaultAmount && term > defaultTerm ->
                "Fixed rate loan at a lower amount and a longer term"
            amount in 1 until defaultAmount && term in 1 until defaultTerm ->
                "Fixed rate loan at a lower amount and a shorter term"
            amount in 1 until defaultAmount ->
                "Fixed rate loan with a lower amount and the same term"
            term > defaultTerm ->
                "Fixed rate loan with the same amount and a longer term"
            else -> {null}
        }
    }

    /**
     * The fixed-rate description wins when present; otherwise an "svr" type (any case) gives the
     * variable-rate label, then "<type> rate loan" from the interest type, and finally an empty
     * string.
     */
    fun getLoanTypeLabel():String{
        val fixedRateDescription = this.getFixedRateDescription()
        val svrType = if ("svr".equals(this.loan.type?.lowercase(), true)) {
            "Variable rate loan"
        } else {
            this.annualInterestPercentType?.let { "$it rate loan" } ?: ""
        }
        return fixedRateDescription?:svrType
    }

    // True when the alternate offer has a positive amount or a positive term
    val hasAlternateOffer : Boolean
        get() {
            val amount = loan.alternateOffer?.amount
            val term = loan.alternateOffer?.term
            // && binds tighter than ||, so either a positive amount or a positive term is enough;
            // for example, amount 0 with term 12 gives true.
            return amount != null && amount > 0 || term != null && term > 0
        }


    val isRealRateUnsecured : Boolean
        get() = hasRealRate() && !isSecured

    /**
     * Only real-rate unsecured loans are restricted, and they need a positive percentage; every
     * other loan returns true, including an unrated secured one.
     */
    val shouldShowEligibilityPercentage : Boolean
        get() = isRealRateUnsecured && eligibilityPercentage > 0 || !isRealRateUnsecured


    val isUnsecured : Boolean
        get() = !isSecured

    /**
     * Indicates if this is a secured loan
     */
    val isSecuredLoan : Boolean
        get() = isSecured

    /**
     * Null categories count as not personal.
     */
    private val isPersonal : Boolean
        get() = loan.categories?.contains(personalLabel) == true

    /**
     * True only for an unsecured loan whose categories include personalLabel.
     */
    val isUnsecuredInCategory : Boolean
        get()= !isSecured && isPersonal

}
