package uk.co.zalmeto.app.main

/**
 * The host a tab's fragments navigate through; the operations are those of NavigationView.
 */
interface TabSwitcher : NavigationView
