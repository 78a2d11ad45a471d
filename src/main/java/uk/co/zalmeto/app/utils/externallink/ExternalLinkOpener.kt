package uk.co.zalmeto.app.utils.externallink

/**
 * Utility class to open an external link providing an optional authentication redirect.
 */
interface ExternalLinkOpener {

    /**
     * The opener receives the url and its behaviour.
     * The url is authenticated when the behaviour asks for it, reusing a link prepared by [openAuthenticatedLink] if present.
     * The link to open is passed to [onOpenLinkListener].
     */
    fun openLink(url: String, behaviour: ExternalLinkBehaviour, onOpenLinkListener: (intent: String) -> Unit)

    /**
     * Leaves authentication request pending waiting for the same intent link to be requested
     */
    fun openAuthenticatedLink(intent: String)

    /**
     * Cancels any pending auth operation.
     */
    fun cancel()

}
