/*
 * Holds a tab position plus optional directions or a deeplink to open inside that tab.
 */
package uk.co.zalmeto.app.main

import androidx.navigation.NavDirections

data class TabIndex(val index: Int, val destinationInTab: NavDirections? = null, val deeplinkInTab: String? = null)
