/*
 * Upsell card whose title, description and header are fixed at construction, depending on whether
 * the user's capabilities include free-trial eligibility. A later change to capabilities has no
 * effect on an existing instance. The dismiss action calls the current callback if one is set.
 * state always reports loadState, which starts Idle.
 */
package uk.co.zalmeto.app.vertical.score.upsell

import uk.co.zalmeto.app.itemlist.ViewState
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.utils.richtext.TextAttribute
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.capabilities.model.isAvailableForType

class UpsellViewModelImpl(userDataHelper: UserDataHelper) : UpsellViewModel {

    private var loadState: ViewState = ViewState.Idle

    private val freeTrialDescription = "You're eligible for a 30-day free trial.\nNo ties and cancel any time."
    private val defaultDescription = "And really take control of your finances.\nNo ties and cancel any time."
    private val freeTrialTitle = "What you'll get for free"
    private val defaultTitle = "What you'll get"

    override var callback: DismissListener? = null

    override val description: String
    override val title: String
    override val header: SpannedText
    /**
     * The lambda calls notifyDismissListener at the moment it runs, so a callback set after
     * construction is still used.
     */
    override val dismissAction: () -> Unit = { notifyDismissListener() }

    override val isFreeTrial: Boolean

    init {
        // This must be assigned first, because title, description and createHeader below all read
        // it.
        isFreeTrial = userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.IS_ELIGIBLE_FOR_FREE_TRIAL)
        title = if (isFreeTrial) {
            freeTrialTitle
        } else {
            defaultTitle
        }
        description = if (isFreeTrial) {
            freeTrialDescription
        } else {
            defaultDescription
        }
        header = createHeader()
    }

    override val state: ViewState
        get() = loadState

    /**
     * The header reads "for free" or "today" depending on isFreeTrial, with a bold attribute over
     * a fixed character range.
     */
    override fun createHeader(): SpannedText =
        SpannedText.build("Try CreditExpert ${if (isFreeTrial) "for free" else "today"}", listOf(TextAttribute.BoldAttribute(10..16)))

    fun notifyDismissListener() {
        callback?.onDismiss()
    }
}
