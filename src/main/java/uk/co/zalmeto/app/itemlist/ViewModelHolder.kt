/*
 * Gives a screen typed access to its Stateful view model.
 */
package uk.co.zalmeto.app.itemlist

interface ViewModelHolder<VM : Stateful> {
    val viewModel: VM
}
