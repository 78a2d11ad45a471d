/*
 * Measures the time between startTrace and stopTrace on the monotonic elapsedRealtime clock and
 * sends it as a log_in_time event; cancelTrace discards a running trace.
 */
package uk.co.zalmeto.app.utils.analytics

import android.os.SystemClock

/**
 * Times a PIN login from the sixth digit to the signed-in result and reports the time taken.
 */
class LoginTrace(private val analytics: AnalyticsTracker) {

    private var startedAt: Long? = null

    fun startTrace() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stopTrace() {
        // Without a start, nothing is reported.
        startedAt?.let {
            analytics.trackEventWithProperties("log_in_time", mapOf("duration_ms" to SystemClock.elapsedRealtime() - it))
        }
        startedAt = null
    }

    fun cancelTrace() {
        startedAt = null
    }
}
