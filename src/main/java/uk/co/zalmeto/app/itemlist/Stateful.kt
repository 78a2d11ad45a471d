/*
 * Marks objects that expose a ViewState, as ViewModelHolder requires.
 */
package uk.co.zalmeto.app.itemlist

interface Stateful {
    val state: ViewState
}
