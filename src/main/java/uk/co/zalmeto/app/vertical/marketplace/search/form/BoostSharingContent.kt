/*
 * Holds the fixed copy for a panel on what boosted data is shared with lenders. The disconnect
 * sentence carries a tappable link that calls the listener passed in. The two question headings
 * are bolded through attribute ranges given to SpannedText.build alongside each string.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form

import kotlin.collections.listOf
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.utils.richtext.TextAttribute.BoldAttribute
import uk.co.zalmeto.app.utils.richtext.TextAttribute.LinkAttribute

class BoostSharingContent(yourBoostPageListener: () -> Unit) {
    val title = "What we share with participating lenders"

    val body =
        "We’ll share a summary of your boosted data with participating lenders when you search or apply for credit. This summary will be used to lift the score that lenders use when they’re deciding whether you’re eligible for credit."

    val footnote =
        "Harbourline and Finwell are the first lenders to use boosted data in their decisions. More lenders will be joining them soon."

    /**
     * The link range starts at index 71, where "your boost page" begins. Rewording the sentence
     * means recomputing 71..86, and a tap calls yourBoostPageListener.
     */
    val disconnectInfo =
        SpannedText
            .build(
                "If you want to search without sharing your boosted data, you can visit your boost page to disconnect your accounts or remove boost. Next time you log in and search your data won't be shared.",
                listOf(
                    LinkAttribute(71..86) { yourBoostPageListener() },
                ),
            )

    /**
     * The bold range ends at 31, the string's length, so it must change whenever the wording does.
     */
    val lendersQuestion =
        SpannedText.build("Which lenders use boosted data?", listOf(BoldAttribute(0..31)))

    /**
     * The bold end of 52 is this question's length, counting the curly apostrophe as one
     * character.
     */
    val sharingQuestion =
        SpannedText.build(
            "What if I don’t want to share my boosted data today?",
            listOf(BoldAttribute(0..52)),
        )
}
