/*
 * Uses the last segment of the first link's URI path as the result-set id; an empty list or a path
 * with no parts throws IllegalArgumentException.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import java.net.URI

fun List<HateoasLink>.getResultId(): String {
    if (this.isNotEmpty()) {
        val path = URI(this[0].href).path
        return splitPath(path).takeIf { it.isNotEmpty() }?.last()
            ?: throw IllegalArgumentException("URI path must have at least one part")
    }
    throw IllegalArgumentException("List of HATEOAS links is empty")
}
