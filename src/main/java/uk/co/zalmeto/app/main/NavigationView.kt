/*
 * These are the navigation operations a host offers: go back, follow directions, and clear the
 * selection.
 */
package uk.co.zalmeto.app.main

import androidx.navigation.NavDirections

interface NavigationView {
    fun popBackStack()
    fun navigateTo(directions: NavDirections)
    fun clearSelection()
}
