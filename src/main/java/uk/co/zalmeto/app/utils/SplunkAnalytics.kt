/*
 * Implements the SDK's SplunkLogger by sending breadcrumbs, exceptions, events and session resets
 * to Splunk MINT. Exceptions and events are also passed to the injected AnalyticsLogger under the
 * Splunk tag, while breadcrumbs and session resets are echoed to Timber debug logs.
 */
package uk.co.zalmeto.app.utils

import android.app.Application
import com.splunk.mint.Mint
import com.splunk.mint.MintLogLevel
import javax.inject.Inject
import uk.co.zalmeto.app.utils.analytics.logging.AnalyticsLogger
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

class SplunkAnalytics @Inject constructor(
    private val application: Application,
    private val analyticsLogUtils: AnalyticsLogger,
) : SplunkLogger() {

    /**
     * Builds an Exception with the same message, cause and stack trace, so a non-Exception
     * Throwable such as an Error can still be given to MINT.
     */
    private fun Throwable.toException(): Exception {
        val e = Exception(this.message, this.cause)
        e.stackTrace = this.stackTrace
        return e
    }

    override fun leaveBreadcrumb(breadcrumbName: String) {
        Mint.leaveBreadcrumb(breadcrumbName)
        timber.log.Timber.tag("Splunk").d("Breadcrumb: %s", breadcrumbName)
    }

    override fun logException(throwable: Throwable, parameters: Map<String, Any>) {
        val e = if (throwable is Exception) throwable else throwable.toException()
        Mint.logException(HashMap(parameters), e)
        analyticsLogUtils.logError("Splunk", e.localizedMessage, parameters)

    }

    override fun trackEvent(eventName: String, parameters: Map<String, Any>) {
        Mint.logEvent(eventName, MintLogLevel.Info, HashMap(parameters))
        analyticsLogUtils.logEvent("Splunk", eventName, parameters)
    }

    override fun resetSession() {
        Mint.startSession(application)
        timber.log.Timber.tag("Splunk").d("Reset session ID")
    }
}
