/*
 * Describes a summary-list banner: icon, text, colour, visibility, dismissibility and click
 * action.
 */
package uk.co.zalmeto.app.ui.summary.items

interface BannerItem : ListItem {
    val iconResId: Int
    val isVisible: Boolean
    val title: String
    val ctaText: String
    val textColourRes: Int
    val isDismissible: Boolean
    val onClick: () -> Unit
}
