package uk.co.zalmeto.app.vertical.marketplace.results.loans.notices

import uk.co.zalmeto.app.itemlist.ListItem
import uk.co.zalmeto.app.utils.UniqueIdGenerator
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.vertical.marketplace.results.model.LoansResultsCallbacks

/**
 * Results header row. The text defaults to the title with no formatting. The empty-group fields
 * default to false and to empty strings, so the empty-state copy stays blank unless it is
 * supplied.
 */
data class LoanHeaderViewModel(
    private val title: String,
    private val isFirst: Boolean,
    override val text: SpannedText = SpannedText.create(title, emptyList()),
    override val emptyGroup: Boolean = false,
    override val emptyTitleText: String = "",
    override val emptyDescText: String = "",
    override val tooltipClickListener: () -> Unit
) : ListItem(UniqueIdGenerator.nextId()),
    LoansResultsCallbacks
