/*
 * Declares a single no-argument refresh() call that implementing classes provide.
 */
package uk.co.zalmeto.app.main

interface Refreshable2 {

    fun refresh()
}
