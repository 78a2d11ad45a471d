/*
 * Models the outcome of a link lookup: either a link string or nothing.
 */
package uk.co.zalmeto.app.utils.externallink

sealed class LinkResult {
    data class Link(val link: String) : LinkResult()
    object Empty : LinkResult()
}
