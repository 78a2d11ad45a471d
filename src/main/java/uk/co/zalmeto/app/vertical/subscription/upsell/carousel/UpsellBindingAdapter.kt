/*
 * Data-binding adapters that wire the upsell sheet's next button and carousel pages to the
 * presenter's values.
 */
package uk.co.zalmeto.app.vertical.subscription.upsell.carousel

import android.widget.Button
import uk.co.zalmeto.app.auth.view.ViewPagerIndicator

/**
 * Binding adapters of the upsell carousel sheet.
 */
object UpsellBindingAdapter {

    @JvmStatic
    fun bindNextAction(button: Button, action: (() -> Unit)?) {
        // The action is read when the button is tapped; a null action makes the tap do nothing.
        button.setOnClickListener { action?.invoke() }
    }

    /**
     * Without items the pager is emptied; otherwise it gets one page per item and the indicator
     * follows it.
     */
    @JvmStatic
    fun bindPages(
        viewPager: ScrollCapturingViewPager,
        items: List<UpsellItem>?,
        presenter: UpsellListener?,
        nextButton: Button,
        indicator: ViewPagerIndicator
    ) {
        if (items == null || presenter == null) {
            // Clearing the adapter empties the pager rather than leaving the old pages shown.
            viewPager.adapter = null
            return
        }
        viewPager.adapter = UpsellCardPagerAdapter(items)
        // The indicator is set up only once the pager has its new adapter.
        indicator.setUpWithViewPager(viewPager)
    }
}
