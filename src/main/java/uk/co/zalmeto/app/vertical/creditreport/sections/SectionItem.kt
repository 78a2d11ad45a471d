/*
 * A closed set of row kinds a credit report section can display, from headings and label/value
 * pairs to text, links, dividers and show-more rows. Because the class is sealed, a when over
 * SectionItem can cover every kind without an else branch. Click behaviour travels inside items as
 * lambdas.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

import uk.co.zalmeto.app.utils.richtext.SpannedText

sealed class SectionItem {
    /* Heading section */
    data class HeadingItem(
        val title: String,
        val subtitle: String,
        val description: String
    ) : SectionItem()

    /* Sub-Heading section */
    data class SubHeadingItem(
        val title: String,
        val listener: (() -> Unit)?,
        val isFirst: Boolean
    ) : SectionItem()

    /* Info section */
    data class InfoItem(
        val info1: Pair<String, String>,
        val info2: Pair<String, String>?,
        val pairTwoVisible: Boolean,
        val isFirstInSection: Boolean
    ) : SectionItem()

    data class FullWidthInfoItem(val info: Pair<String, String>, val isFirstInSection: Boolean) :
        SectionItem()

    /* Text Section */
    data class TextItem(
        val text: SpannedText
    ) : SectionItem()

    data class DescriptionItem(val text: String) : SectionItem()

    data class ExternalLinkItem(
        val title: String,
        val description: String,
        val onClickListener: () -> Unit
    ) : SectionItem()

    /**
     * These are plain classes, not data classes, so two instances are equal only if they are the
     * same object; for example, DividerItem() != DividerItem().
     */
    class EmptyItem : SectionItem()

    class DividerItem : SectionItem()

    class FlagItem(val flag: Boolean = false) : SectionItem()

    /* Show More Item */
    data class ShowMoreItem(
        val text: String,
        val listener: (() -> Unit)?
    ) : SectionItem()

    data class NoInfoItem(val text: String) : SectionItem()
}
