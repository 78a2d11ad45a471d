/*
 * Formats analytics events and errors as multi-line text blocks and writes them to Timber at debug
 * level under the tag "Analytics". Both methods build the same layout: a line of spaces, the
 * upper-cased tag between asterisks, the event or exception, then one "| key: value" line per map
 * entry.
 */
package uk.co.zalmeto.app.utils.analytics.logging

import android.annotation.SuppressLint

/**
 * Logs analytics events and errors
 */
class DebugAnalyticsLogger : AnalyticsLogger {

    /**
     * The DefaultLocale lint is silenced because toUpperCase() uses the device's default locale. A
     * null exception prints as "Unknown".
     */
    @SuppressLint("DefaultLocale")
    override fun logError(tag: String, exception: String?, parameters: Map<String, Any?>?) {
        val builder = StringBuilder()
        builder.append("    \n")
        val upperTag = tag.toUpperCase()
        builder.append("** $upperTag **").append("\n")
        builder.append("Exception: ${exception ?: "Unknown"}").append("\n")
        builder.append("Parameters:")
        // Null and empty maps both print "Parameters: None". A map of {id=7, ok=null} instead
        // prints "| id: 7" and "| ok: null", in map iteration order.
        if (parameters.isNullOrEmpty()) {
            builder.append(" None")
            builder.append("\n")
        } else {
            builder.append("\n")
            parameters.entries.forEach {
                builder.append("| ${it.key}: ${it.value}")
                builder.append("\n")
            }
        }

        timber.log.Timber.tag("Analytics").d(builder.toString())
    }

    @SuppressLint("DefaultLocale")
    override fun logEvent(tag: String, event: String, properties: Map<String, Any?>?) {
        val builder = StringBuilder()
        builder.append("    \n")
        val upperTag = tag.toUpperCase()
        builder.append("** $upperTag **").append("\n")
        builder.append("Event: $event").append("\n")
        builder.append("Properties:")
        if (properties.isNullOrEmpty()) {
            builder.append(" None")
            builder.append("\n")
        } else {
            builder.append("\n")
            properties.entries.forEach {
                builder.append("| ${it.key}: ${it.value}")
                builder.append("\n")
            }
        }
        timber.log.Timber.tag("Analytics").d(builder.toString())
    }
}
