/*
 * Receives a search query string and an interactive flag from fragments.
 */
package uk.co.zalmeto.app.utils.base

interface SearchStateListener {

    fun setCurrentQuery(value: String)

    fun setInteractive(value: Boolean)
}
