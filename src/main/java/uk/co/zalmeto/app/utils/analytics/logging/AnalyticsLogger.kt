package uk.co.zalmeto.app.utils.analytics.logging

/**
 * Interface class to log analytics events
 */
interface AnalyticsLogger {

    /**
     * properties defaults to null, and the debug logger prints " None" for both null and empty
     * maps.
     */
    fun logEvent(tag: String, event: String, properties: Map<String, Any?>? = null)

    /**
     * exception may be null, and the debug logger prints it as "Unknown".
     */
    fun logError(tag: String, exception: String?, parameters: Map<String, Any?>?)
}
