/*
 * Holds the no-loans screen's fixed phone number and broker text, and forwards clicks to listeners
 * that the fragment sets. Each click method invokes its listener only if one is set, so a click
 * does nothing when no listener is set.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.noresults

import javax.inject.Inject

import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.utils.richtext.TextAttribute

class NoLoansViewModel @Inject constructor() {

    companion object {
        private const val FAQ_ID_LEARN_MORE = "LRDP9rKAMKmeyOsIoAu24"
    }

    val phoneNumber = "01632 960 000"
    val learnMoreText = SpannedText.build(
        text = "Acme Finance is a credit broker, not a lender, " +
            "which means we'll show products offered by lenders & other brokers. " +
            "We don't charge for this and are usually paid a fee by the providers we introduce you too. " +
            "Learn more.",
        attributes = listOf(
            TextAttribute.LinkAttribute(location = 205..216, onClickListener = ::openLearnMore)
        )
    )

    var onLearnMoreListener: ((String) -> Unit)? = null
    var onCallListener: ((String) -> Unit)? = null
    var onBackListener: (() -> Unit)? = null

    private fun openLearnMore() {
        onLearnMoreListener?.invoke(FAQ_ID_LEARN_MORE)
    }

    fun callPhone() {
        // Whitespace is stripped before the number is handed on, so "01632 960 000" is passed as
        // "01632960000".
        onCallListener?.invoke(phoneNumber.replace("""\s""".toRegex(), ""))
    }

    fun goBack() {
        onBackListener?.invoke()
    }
}
