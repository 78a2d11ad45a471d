package uk.co.zalmeto.app.vertical.marketplace.results.loans.notices

import uk.co.zalmeto.app.itemlist.ListItem
import uk.co.zalmeto.app.utils.UniqueIdGenerator
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.vertical.marketplace.results.model.LoansResultsCallbacks

/**
 * Results header row. The info text defaults to the title with no formatting. The empty-group
 * fields (isCallEnabled, phoneNumber, link) default to false and to empty strings, so the
 * empty-state copy stays blank unless it is supplied.
 */
data class LoanHeaderViewModel(
    private val title: String,
    private val isFirst: Boolean,
    override val infoText: SpannedText = SpannedText.build(title, emptyList()),
    override val isCallEnabled: Boolean = false,
    override val phoneNumber: String = "",
    override val link: String = "",
    override val onContinue: () -> Unit
) : ListItem(UniqueIdGenerator.nextId()),
    LoansResultsCallbacks
