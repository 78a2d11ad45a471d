/*
 * A ViewPager adapter that builds one page per entry of a fixed list of upsell items.
 * instantiateItem picks a layout by item subtype and inflates it straight into the container. It
 * then hands back the page's root view as the page key. isViewFromObject and destroyItem both rely
 * on that key being the view itself.
 */
package uk.co.zalmeto.app.vertical.subscription.upsell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import uk.co.zalmeto.app.binding.UpsellCardBindingImpl
import uk.co.zalmeto.app.binding.UpsellInfoCardBinding

internal class UpsellCardPagerAdapter(private val cards: List<UpsellItem>) : PagerAdapter() {

    override fun getCount(): Int = cards.size

    /**
     * A page matches only the exact root view object that instantiateItem returned for it.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * The when covers both UpsellItem subtypes, so no else branch is needed. A position outside
     * the list throws from the list lookup.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        return when (val item = cards[position]) {
            is UpsellItem.UpsellItemModel -> createInfoView(inflater, container, item)
            is UpsellItem.UpsellLinkItem -> createExternalLinkView(inflater, container, item)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the root view returned by instantiateItem, so the cast holds for pages this
        // adapter created.
        container.removeView(obj as View)
    }

    private fun createInfoView(
            inflater: LayoutInflater,
            parent: ViewGroup,
            item: UpsellItem.UpsellItemModel
    ): View {

        // attachToParent is true, so the page is already in the container here. instantiateItem
        // must not add it again.
        return UpsellInfoCardBinding.inflate(inflater, parent, true)
                .also { it.setItem(item) }
                .root
    }

    private fun createExternalLinkView(
            inflater: LayoutInflater,
            parent: ViewGroup,
            item: UpsellItem.UpsellLinkItem
    ): View {

        return UpsellCardBindingImpl.inflate(inflater, parent, true)
                .also { it.setItem(item) }
                .root
    }
}
