/*
 * Pulls the path and the decoded query parameters out of a URL string using regular expressions.
 */
package uk.co.zalmeto.app.auth.utils

import java.net.URLDecoder
import java.util.regex.Matcher
import java.util.regex.Pattern

class UrlParser(val urlString: String) {

    private val schemePattern = Pattern.compile("([a-z]+)(?=://)")
    private val hostPattern = Pattern.compile("(?<=//)([a-z\\\\.0-9]+)(?=/|\$)")
    private val queryPattern = Pattern.compile("(?<=\\?)(.+)")
    private val urlPattern = Pattern.compile("([a-z0-9A-Z]+://)([a-z\\\\.A-z0-9]+)(/[a-z/0-9A-Z%\\\\.\\-]+)")

    /**
     * Returns group 1 of the first match, or null when nothing matches.
     */
    private fun Matcher.firstGroup(): String? = takeIf { it.find() }?.group(1)

    private fun extractQuery(): String? = queryPattern.matcher(urlString).firstGroup()

    private fun decodeComponent(string: String) = try {
        URLDecoder.decode(string, "UTF-8")
    } catch (e: Exception) {
        null
    }

    fun getPath(): String {
        val matcher = urlPattern.matcher(urlString)
        if (matcher.find() && matcher.groupCount() > 2) {
            return matcher.group(3)
        }
        return "/"
    }

    fun getQueryParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        val query = this.extractQuery()

        // Only pieces with exactly one '=' are kept, pairs that fail decoding are skipped, and a
        // later duplicate key overwrites an earlier one. For example, a=1&b=x%20y&c gives a=1 and
        // b=x y.
        query?.split("&")?.forEach { param ->
            param.split("=").takeIf { it.size == 2 }?.let { components ->
                val key = decodeComponent(components[0])
                val value = decodeComponent(components[1])
                if (key != null && value != null) {
                    params[key] = value
                }
            }
        }
        return params
    }
}
