/*
 * Bundles the tab items, the selection navigator, callbacks, and a replaceable back-press handler.
 */
package uk.co.zalmeto.app.main

data class Tabs(
    val tabItems: List<TabItem>,
    val selectedTabIndex: TabNavigator,
    val tabValuesUpdated: (TabValues) -> Unit,
    var uiBackPressHandler: (() -> Boolean)?,
    val tabChangedListener: (TabItem) -> Unit
)
