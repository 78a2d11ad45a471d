package uk.co.zalmeto.app.utils.externallink

import uk.co.zalmeto.app.utils.base.view.View2

/**
 * An [ExternalLinkView] shows a redirection dialog that informs the user about opening an external link.
 * If authentication is required, an optional redirect link can be passed to be opened instead of the external link.
 */
interface ExternalLinkView : View2 {

    /**
     * Shows a webpage with a redirect warning and asks user for a confirmation.
     */
    fun showRedirectDialog(webLink: String, behaviour: ExternalLinkBehaviour, listener: ExternalLinkListener)

    /**
     * Open any link in the best available browser application installed on the device
     */
    fun openInBrowser(webLink: String, behaviour: ExternalLinkBehaviour)

}
