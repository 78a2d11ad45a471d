/*
 * Callbacks an upsell card raises for its primary and secondary actions and for link taps.
 */
package uk.co.zalmeto.app.vertical.subscription.upsell.carousel

interface UpsellCardActions {
    fun onPrimaryAction()
    fun onSecondaryAction()

    fun onLinkSelected(url: String, linkText: String)
}
