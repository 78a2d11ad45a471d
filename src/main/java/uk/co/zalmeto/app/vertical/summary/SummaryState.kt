/*
 * States for SummaryView.render: rows to show, a boolean flag, or empty.
 */
package uk.co.zalmeto.app.vertical.summary

sealed class SummaryState {
    class RowsState(val rows: List<SummaryRow>) : SummaryState()
    class FlagState(val flag: Boolean) : SummaryState()
    class EmptyState : SummaryState()
}
