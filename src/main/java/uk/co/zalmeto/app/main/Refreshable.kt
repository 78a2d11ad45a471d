/*
 * Contract for components that can reload their content on request.
 */
package uk.co.zalmeto.app.main

interface Refreshable {
    fun refresh()
}
