/*
 * Holds a banner's values. onClick returns the handler given at construction, an empty lambda by
 * default, so a banner built without one ignores clicks.
 */
package uk.co.zalmeto.app.ui.summary.items

class BannerItemData(
        override val title: String,
        override val iconResId: Int,
        override val isVisible: Boolean,
        override val ctaText: String,
        override val textColourRes: Int,
        override val isDismissible: Boolean,
        private val clickHandler: () -> Unit = {}
) : BannerItem {
    override val onClick: () -> Unit
        get() = clickHandler
}
