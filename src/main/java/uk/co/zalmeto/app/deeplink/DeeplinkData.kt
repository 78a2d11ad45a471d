package uk.co.zalmeto.app.deeplink

/**
 * The path and the query parameters of a link that opened the app.
 */
data class DeeplinkData(val path: String?, val queries: Map<String, String>)
