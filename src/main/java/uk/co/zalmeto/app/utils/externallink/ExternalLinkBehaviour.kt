package uk.co.zalmeto.app.utils.externallink

/**
 * Defines how the intent is handled
 */
data class ExternalLinkBehaviour(val authenticated: Boolean,
                                 val restart: Boolean,
                                 val tag: String?)
