package uk.co.zalmeto.app.utils.externallink

/**
 * Listener for a link open state.
 */
interface ExternalLinkListener {

    /**
     * User confirmation to proceed with the raw link.
     */
    fun onLinkConfirmed(link: String, behaviour: ExternalLinkBehaviour)

    /**
     * The user cancelled the intent.
     */
    fun onLinkCancelled(tag: String?)
    
}
