/*
 * Fixed set of screen phases; StatefulViewModel starts in Idle.
 */
package uk.co.zalmeto.app.itemlist

sealed class ViewState {
    object Failed : ViewState()
    object Loaded : ViewState()
    object Loading : ViewState()

    object Idle : ViewState()
}
