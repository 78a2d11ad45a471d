/*
 * selectedIndex is mutable, so a view model can record a pick without rebuilding.
 */
package uk.co.zalmeto.app.ui.products.results.filter

data class SelectableListViewModel<T>(val items: List<T>, var selectedIndex: Int, val onItemSelected: (T) -> Unit)
