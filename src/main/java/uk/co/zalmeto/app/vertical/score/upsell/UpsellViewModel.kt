/*
 * Stateful contract for an upsell card: its texts, header, free-trial flag and a dismiss action.
 * The button text defaults to the title.
 */
package uk.co.zalmeto.app.vertical.score.upsell

import uk.co.zalmeto.app.itemlist.Stateful
import uk.co.zalmeto.app.utils.richtext.SpannedText

interface UpsellViewModel : Stateful {

    /**
     * This can be null, in which case nothing is notified on dismiss.
     */
    var callback: DismissListener?

    val title: String

    /**
     * The card's button shows the title.
     */
    val buttonText: String
        get() = title

    val header: SpannedText

    val isFreeTrial: Boolean

    /**
     * By default the header is empty with no attributes; implementations can override this.
     */
    fun createHeader(): SpannedText = SpannedText.build("", emptyList())

    val dismissAction: () -> Unit

    val description: String
}
