/*
 * Entries of the summary list: action rows, active-account rows, an upsell entry, and a button
 * that runs its stored action when clicked.
 */
package uk.co.zalmeto.app.vertical.summary

import uk.co.zalmeto.app.vertical.score.upsell.UpsellViewModel

sealed class SummaryRow {
    class ItemRow(val rowData: ActionRow) : SummaryRow()
    class DataRow(val rowData: ActiveAccountRow) : SummaryRow()
    class UpsellRow(val upsellButtonViewModel: UpsellViewModel) : SummaryRow()

    class ButtonRow(private val action: () -> Unit) : SummaryRow() {
        fun click() = action()
    }
}
