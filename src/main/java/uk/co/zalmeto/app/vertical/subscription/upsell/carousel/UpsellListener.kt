/*
 * Supplies fixed cards and text to the carousel binding and forwards the two taps to whichever
 * sheet is attached.
 */
package uk.co.zalmeto.app.vertical.subscription.upsell.carousel

import javax.inject.Inject
import net.intellectsoft.experian.R

/**
 * Presenter of the upsell carousel sheet: the cards, the label of the next button and the two
 * button actions, which go to the sheet through [actions].
 */
class UpsellListener @Inject constructor() {

    /**
     * Null while no sheet view exists; taps then do nothing.
     */
    var actions: UpsellCardActions? = null

    /**
     * Three fixed feature cards sharing one icon, built once per presenter.
     */
    val items: List<UpsellItem> = listOf(
        UpsellItem.UpsellItemModel("Daily", "Your credit score and report, updated every day", R.drawable.ic_arrow_next),
        UpsellItem.UpsellItemModel("Alerts", "Be told about important changes to your report", R.drawable.ic_arrow_next),
        UpsellItem.UpsellItemModel("Insights", "See what affects your score and how to improve it", R.drawable.ic_arrow_next)
    )

    val nextButtonText: String = "Continue"

    fun onNextAction() {
        actions?.onPrimaryAction()
    }

    fun onCloseClicked() {
        actions?.onSecondaryAction()
    }
}
