/*
 * Turns one credit card offer and the active search filter into display-ready text, rows and click
 * handlers for a results list item. Nearly every value is a getter that reads the card again on
 * each access, so nothing is cached and results follow the card's current fields. Eligibility
 * percentage and the guaranteed-rate flag drive the button, messages and APR labels. approvalState
 * combines the credit decision with the requested transfer amount to pick the balance transfer
 * wording. Detail rows are built from rate entries looked up by CardRateType, and fall back to N/A
 * rows when an entry is absent.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards

import android.graphics.Color
import android.text.SpannableStringBuilder
import uk.co.zalmeto.app.itemlist.ListItem
import uk.co.zalmeto.app.utils.html.BulletFormatter
import uk.co.zalmeto.app.utils.money.MoneyFormatter
import uk.co.zalmeto.app.utils.money.PercentFormatter
import uk.co.zalmeto.app.utils.html.pluraliseIfNeeded
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.utils.richtext.TextAttribute
import uk.co.zalmeto.app.vertical.marketplace.results.base.InfoSection
import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemButton
import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemDetailViewModel
import uk.co.zalmeto.corvettesdk.productV2.model.cards.Card
import uk.co.zalmeto.corvettesdk.productV2.model.cards.CardRate
import uk.co.zalmeto.corvettesdk.productV2.model.cards.CardRateType
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Filter

/**
 * The list item id is the card's hash code widened to Long, so two cards that hash equally share
 * an id. Every callback defaults to a no-op, so callers can leave out the ones they don't wire up.
 */
class CardResultViewModel(
    private val card: Card,
    private val filter: Filter,
    private val balanceTransferAmount: Int? = null,
    private val onApplyClick: (isGuaranteed: Boolean) -> Unit = {},
    private val onMoreDetailsClick: () -> Unit = {},
    private val onHelpClick: (InfoSection) -> Unit = {},
    private val onBalanceTransferGuaranteedClick: () -> Unit = {},
    private val openLearnMore: () -> Unit = {},
) : ListItem(card.hashCode().toLong()) {

    val logoUrl get() = card.imageURL
    val name = card.name

    // Drops the literal "All" category and joins the rest with the default comma-and-space
    // separator; a card whose only category is "All" yields an empty string.
    val categoriesText: String
        get() = card.categories
            .filter { it != "All" }
            .joinToString { it }

    // Derived from the filtered text, so a card listed only under "All" counts as having no
    // categories.
    val hasCategories: Boolean
        get() = categoriesText.isNotEmpty()

    val guaranteedApr get() = card.hasGuaranteedRate()

    val representative: String get() = card.notes.representative ?: ""

    // Gives an empty builder when there are no pro notes; otherwise a bullet list built with the
    // fixed spacing and colour arguments passed to BulletFormatter.
    val proNotes: SpannableStringBuilder
        get() = if (card.notes.pro.isNullOrEmpty()) SpannableStringBuilder("")
        else BulletFormatter.buildBulletList(card.notes.pro, 8, 24, Color.parseColor("#579F2B"), 8)

    val conNotes: SpannableStringBuilder
        get() = if (card.notes.con.isNullOrEmpty()) SpannableStringBuilder("")
        else BulletFormatter.buildBulletList(card.notes.con, 8, 24, Color.parseColor("#579F2B"), 8)

    fun isGuaranteedOffer(): Boolean {
        return card.isGuaranteedOffer
    }

    fun isClickable(): Boolean = true

    // Only an eligibility of exactly 0 disables the button; a negative "Not rated" value still
    // shows "View and apply". The same onApplyClick is passed in both cases.
    val applyButton: SearchResultsItemButton
        get() {
            val canApply = eligibilityPercentage != 0
            val text = if (canApply) "View and apply" else "Not eligible"
            return SearchResultsItemButton(label = text, enabled = canApply, clickListener = onApplyClick)
        }
    val onMoreDetailsTapped: () -> Unit
        get() = onMoreDetailsClick

    val onBalanceTransferGuaranteedTapped: () -> Unit
        get() = onBalanceTransferGuaranteedClick

    val eligibilityPercentage: Int get() = card.eligibilityPercentage
    // Any value of 100 or more counts as pre-approved.
    val preApproved get() = eligibilityPercentage >= 100

    // True when the APR is guaranteed or acceptance is certain
    val hasGuaranteedOutcome: Boolean
        get() = guaranteedApr || eligibilityPercentage == 100

    // Branches are checked in order, so a negative value wins over the APR flag. Example: 72 with
    // a guaranteed APR gives "72% chance of being accepted. If accepted, the rates shown are
    // guaranteed."; 100 without a guaranteed APR gives the pre-approved, rates-may-vary text.
    val eligibilityMessage: String
        get() = when {
            eligibilityPercentage < 0 -> "Not rated"
            preApproved && guaranteedApr -> "You're pre-approved at the rates shown."
            preApproved && !guaranteedApr -> "You're pre-approved, but rates may vary."
            guaranteedApr -> "$eligibilityPercentage% chance of being accepted. If accepted, the rates shown are guaranteed."
            else -> "$eligibilityPercentage% chance of being accepted, rates may vary."
        }
    // The link attribute starts at index 44, the first character of "Learn more", and tapping it
    // runs openLearnMore.
    val disclaimer: SpannedText
        get() = SpannedText.build(
            text = "Northway is credit broker and not a lender. Learn more",
            attributes = listOf(
                TextAttribute.LinkAttribute(44..54, openLearnMore)
            )
        )
    // Picks the help section from the APR flag alone, whatever the eligibility.
    fun showHelp() {
        if (guaranteedApr) onHelpClick(InfoSection.GUARANTEED)
        else onHelpClick(InfoSection.ELIGIBILITY)
    }

    val aprLabelSingleLine: String
        get() = aprLabel.replace("\n", " ")

    // Yields either "APR Guaranteed" or "APR Representative".
    private val aprLabel: String
        get() {
            val type = if (guaranteedApr) "Guaranteed" else "Representative"
            return "APR $type"
        }

    val ratesDescription: String? get() {
        return if (guaranteedApr)
            "The rates you see below are the rates you get"
        else
            "APR Representative is the rate most customers will get, but your individual rate may differ."
    }

    val aprDescription: String? get() {
        return if (guaranteedApr)
            "This card is showing an APR Guaranteed. The rates you see are the rates you get."
        else
            "This card is showing an APR Representative. This is the rate most customers will get, but your individual rate may differ."
    }

    // Order matters: APPROVED needs both a guaranteed offer and an "Approved" reason. A "Declined"
    // reason is checked next whatever the offer flag, and only then does a positive transfer
    // amount give TBC. An "Approved" reason on a non-guaranteed offer therefore falls through to
    // TBC or NONE.
    val approvalState: CardApprovalStatus
        get() = when {
            isGuaranteedOffer() && card.creditDecision.reason == "Approved" -> CardApprovalStatus.APPROVED
            card.creditDecision.reason == "Declined" -> CardApprovalStatus.DECLINED
            hasBalanceTransferAmount -> CardApprovalStatus.TBC
            else -> CardApprovalStatus.NONE
        }

    // Both the filter's internal name and the card's own category list must match; either one
    // alone is not enough.
    val isBalanceTransferCard: Boolean
        get() = filter.internalName == "BalanceTransfer" &&
                card.categories.contains("Balance Transfer")

    val isBalanceTransferApproved: Boolean
        get() = isBalanceTransferCard && approvalState == CardApprovalStatus.APPROVED

    val isBalanceTransferUnconfirmed: Boolean
        get() = isBalanceTransferCard &&
                (approvalState == CardApprovalStatus.DECLINED || approvalState == CardApprovalStatus.TBC)

    // Repeats the balance-transfer and APPROVED checks, and also needs a guaranteed APR and an
    // eligibility of at least 100.
    val isBalanceTransferGuaranteed: Boolean
        get() = filter.internalName == "BalanceTransfer" &&
                card.categories.contains("Balance Transfer") &&
                approvalState == CardApprovalStatus.APPROVED &&
                guaranteedApr &&
                preApproved

    // Example: APPROVED with an amount of 2500 gives the MoneyFormatter output for 2500.0 followed
    // by " Balance Transfer Guaranteed"; with no amount it uses the generic "Requested" wording.
    // The DECLINED text keeps HTML bold tags inside the string.
    val balanceTransferText: String
        get() = when (approvalState) {
            CardApprovalStatus.APPROVED -> {
                balanceTransferAmount?.let {
                    MoneyFormatter.formatDouble(it.toDouble()) + " Balance Transfer Guaranteed"
                } ?: "Requested Balance Transfer Guaranteed"
            }
            CardApprovalStatus.DECLINED -> {
                "You can transfer <b>some of your balance, but not all.</b> It will be confirmed once you’ve applied."
            }
            CardApprovalStatus.TBC -> {
                "The balance you can transfer will be confirmed once you’ve applied."
            }
            CardApprovalStatus.NONE -> ""
        }

    // Null, zero and negative amounts all count as no amount.
    val hasBalanceTransferAmount: Boolean
        get() = balanceTransferAmount?.let { it > 0 } ?: false

    // Fixed order: balance transfer, purchase rate, APR, annual fee. Each row is rebuilt on every
    // call.
    fun getDetailRows(): List<SearchResultsItemDetailViewModel> {
        return listOf(balanceTransferRow, purchaseRateRow, aprRow, annualFeeRow)
    }

    // Reuses only the value of the private annual fee row, under a different title and with empty
    // meta.
    val annualFeeSummaryRow: SearchResultsItemDetailViewModel
        get() = SearchResultsItemDetailViewModel(
            title = "Annual fee:",
            value = annualFeeRow.value,
            meta = ""
        )

    val purchaseRateSummaryRow: SearchResultsItemDetailViewModel
        get() = SearchResultsItemDetailViewModel(
            title = "Purchase rate:",
            value = purchaseRateRow.value,
            meta = ""
        )

    // Uses the intro purchase rate's period; without that rate the value is "N/A".
    val purchaseTermRow: SearchResultsItemDetailViewModel
        get() {
            val introPurchase = card.rates[CardRateType.INTRO_PURCHASE]
            return introPurchase?.let { rate ->
                SearchResultsItemDetailViewModel(
                    title = "Purchase term:",
                    value = formatTerm(rate.periodMonths),
                    meta = ""
                )
            } ?: SearchResultsItemDetailViewModel(
                title = "Purchase term:",
                value = "N/A",
                meta = ""
            )
        }

    val balanceTransferRateRow: SearchResultsItemDetailViewModel
        get() = SearchResultsItemDetailViewModel(
            title = "Balance transfer rate:",
            value = balanceTransferRow.value,
            meta = ""
        )

    val balanceTransferTermRow: SearchResultsItemDetailViewModel
        get() {
            val introBalanceTransfer = card.rates[CardRateType.INTRO_BALANCE_TRANSFER]
            return introBalanceTransfer?.let { rate ->
                SearchResultsItemDetailViewModel(
                    title = "Balance transfer term:",
                    value = formatTerm(rate.periodMonths),
                    meta = ""
                )
            } ?: SearchResultsItemDetailViewModel(
                title = "Balance transfer term:",
                value = "N/A",
                meta = ""
            )
        }

    // Needs both an intro and a standard balance transfer rate. If either is missing, the inner
    // let yields null and the elvis falls back to the "N/A" row.
    val balanceTransferFeeRow: SearchResultsItemDetailViewModel
        get() {
            val introBalanceTransfer: CardRate? = card.rates[CardRateType.INTRO_BALANCE_TRANSFER]
            return introBalanceTransfer?.let {
                val balanceTransfer: CardRate? = card.rates[CardRateType.BALANCE_TRANSFER]
                balanceTransfer?.let { rate ->
                    SearchResultsItemDetailViewModel(
                        title = "Balance transfer fee:",
                        value = balanceTransferFeeText(introBalanceTransfer, balanceTransfer),
                        meta = ""
                    )
                }
            } ?: SearchResultsItemDetailViewModel(
                title = "Balance transfer fee:",
                value = "N/A",
                meta = ""
            )
        }

    // Purchase rate row
    private val purchaseRateRow: SearchResultsItemDetailViewModel
        get() {
            // Reads only the intro purchase rate, so a card without one shows "N/A" here.
            val purchaseRateRow = card.rates[CardRateType.INTRO_PURCHASE]
            return purchaseRateRow?.let {
                SearchResultsItemDetailViewModel(
                    title = "Purchase Rate",
                    value = PercentFormatter.formatDoublePercent(it.annualInterestYearly),
                    meta = formatTerm(it.periodMonths)
                )
            } ?: SearchResultsItemDetailViewModel(
                title = "Purchase Rate",
                value = "N/A",
                meta = ""
            )
        }

    // Annual fee row
    private val annualFeeRow: SearchResultsItemDetailViewModel
        get() = SearchResultsItemDetailViewModel(
            title = "Annual Fee",
            value = MoneyFormatter.formatBigDecimal(card.annualFee),
            meta = ""
        )

    // Balance transfer row
    private val balanceTransferRow: SearchResultsItemDetailViewModel
        get() {
            val introBalanceTransfer: CardRate? = card.rates[CardRateType.INTRO_BALANCE_TRANSFER]
            return introBalanceTransfer?.let { rate ->
                val balanceTransfer: CardRate? = card.rates[CardRateType.BALANCE_TRANSFER]
                balanceTransfer?.let {
                    val interestRate = PercentFormatter.formatDoublePercent(introBalanceTransfer.annualInterestYearly)
                    val term = formatTerm(introBalanceTransfer.periodMonths)
                    val fee = balanceTransferFeeText(introBalanceTransfer, balanceTransfer)
                    // Meta joins the formatted term and fee text as "term, fee Fee".
                    SearchResultsItemDetailViewModel(
                        title = "Balance Transfer",
                        value = interestRate,
                        meta = "$term, $fee Fee"
                    )
                }
            } ?: SearchResultsItemDetailViewModel(
                title = "Balance Transfer",
                value = "N/A",
                meta = ""
            )
        }

    // Singular wording only when the term is exactly one month
    private fun formatTerm(months: Int): String = "$months month".pluraliseIfNeeded(months)

    // Prefers the intro rate's fee and falls back to the standard rate's fee; "N/A" only when both
    // are null. Fees go through formatDecimalPercent, while interest rates elsewhere use
    // formatDoublePercent.
    private fun balanceTransferFeeText(
        introBalanceTransfer: CardRate?,
        balanceTransfer: CardRate?
    ): String {
        val rate = introBalanceTransfer ?: balanceTransfer
        return if (rate != null) PercentFormatter.formatDecimalPercent(rate.feePercent) else "N/A"
    }

    // APR row
    val aprRow: SearchResultsItemDetailViewModel
        get() {
            // A full row appears only when the card states an APR type, and that type string
            // becomes the meta. If the type is present but getApr returns null, the value reads
            // "N/A APR".
            val label = aprLabel
            val rateType = card.annualInterestPercentType
            return if (rateType != null) {
                val apr = card.getApr()?.toDouble()?.let { PercentFormatter.formatDoublePercent(it) } ?: "N/A"
                SearchResultsItemDetailViewModel(
                    title = label,
                    value = "$apr APR",
                    meta = rateType
                )
            } else {
                SearchResultsItemDetailViewModel(
                    title = label,
                    value = "N/A",
                    meta = ""
                )
            }
        }
}
