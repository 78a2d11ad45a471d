/*
 * The states a screen can show: offline flag, loaded rows, loading, or empty.
 */
package uk.co.zalmeto.app.vertical.creditreport

internal sealed class ScreenState {
    class OfflineState(val offline: Boolean) : ScreenState()
    class LoadedState(val rows: List<ActionRowBase>) : ScreenState()
    object LoadingState : ScreenState()
    object EmptyState : ScreenState()
}
