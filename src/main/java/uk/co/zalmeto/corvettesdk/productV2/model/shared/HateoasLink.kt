/*
 * Models a hypermedia link with its method, relation and href. It reads the filter and sort keys
 * out of the href's query string afresh on every access.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import java.net.URI
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class HateoasLink(
    val count: Int?,
    val method: HttpMethod,
    val rel: String,
    val href: String,
    val linkType: String,
    val weightedSort: Boolean?
) {
    /**
     * Throws if href is not a valid URI. A missing query and an absent parameter both yield an
     * empty string.
     */
    private fun getParameter(parameter: String): String {
        return parseQueryParams(URI(href).query ?: "")[parameter] ?: ""
    }

    /**
     * If extractFilterValue returns null, the result becomes an empty string.
     */
    val filterKey: String
        get() {
            return extractFilterValue(this.getParameter(paramFilterKey)) ?: ""
        }

    val sortKey: String
        get() {
            return this.getParameter(paramSortKey)
        }

    companion object {
        const val paramFilterKey = "filter"
        const val paramSortKey = "sortKey"
    }
}
