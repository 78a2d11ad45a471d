/*
 * Callback that does nothing, passed where a view model needs an action to ignore.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
