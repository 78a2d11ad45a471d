package uk.co.zalmeto.corvettesdk.productV2.model.shared

import java.util.HashMap

/**
 * Strips the quotes from a filter built like buildCategoriesFilter, e.g. "'categories = loans'"
 * gives "loans". A value containing a space splits into more than three parts and yields null.
 */
fun extractFilterValue(fullFilter: String): String? {
    val parts = fullFilter.trim('\'').split(" ")
    return if (parts.size == 3) parts[2] else null
}

fun extractPart(s: String?) = s?.split('_')?.takeIf { it.size >= 3 }?.get(2) ?: "Unknown"

internal fun buildCategoriesFilter(filter: String): String = "'categories = $filter'"

/**
 * Splits a URL path on '/'.
 */
internal fun splitPath(path: String): List<String> {
    return path.split("/")
}

/**
 * Parses query parameters such as "sortBy=value&sortDirection=value" into a map.
 */
internal fun parseQueryParams(queryParams: String): HashMap<String, String> {
    val paramsMap = HashMap<String, String>()

    // Entries without '=' or with nothing after it are dropped. A repeated key keeps its last
    // value. Values may contain '=', since only the first one splits.
    queryParams.split("&").forEach { param ->
        val splitParam = param.splitOnFirstChar('=')
        if (splitParam.count() == 2) {
            val key = splitParam[0]
            val value = splitParam[1]
            paramsMap[key] = value
        }
    }
    return paramsMap
}

// Splits at the first delimiter; a trailing delimiter leaves only the part before it.
private fun String.splitOnFirstChar(delimiter: Char): List<String> {
    val index = this.indexOf(delimiter)
    return if (index == -1) listOf(this)
    else if (length == 1) emptyList()
    else if (index == length - 1) listOf(this.substring(0, length - 1))
    else listOf(this.substring(0, index), this.substring(index + 1))
}
