/*
 * Most public methods are alternate names over three paths. Events and screens go to trackEvent,
 * and also leave a breadcrumb. Thrown errors go to logException, and endSession calls
 * resetSession. Every parameter map passes through parameters(), which adds device_id once
 * setDeviceId has given one. logRequestStarted and logRequestResult are paired through
 * requestStartTimes, and flushLogs closes any call left open. The volatile id and the concurrent
 * map let these methods run on more than one thread.
 */
package uk.co.zalmeto.corvettesdk.flow

import java.util.concurrent.ConcurrentHashMap
import uk.co.zalmeto.corvettesdk.billing.PaymentMethodsRepository
import uk.co.zalmeto.corvettesdk.contact.ContactReasonsRepository

/**
 * Logs the sign-in flow, service calls and errors to the monitoring service. Every log call builds
 * an event name and a parameter map and hands them to the four hooks a subclass sends on.
 */
abstract class SplunkLogger {

    /**
     * Set through [SessionFieldSetters]; null until then.
     */
    @JvmField
    var paymentMethods: PaymentMethodsRepository? = null

    @JvmField
    var contactReasons: ContactReasonsRepository? = null

    // Sent with every event once known
    @Volatile
    private var deviceId: String? = null

    // Start time of each call still running, read when its result is logged
    private val requestStartTimes = ConcurrentHashMap<ApiEndpoint, Long>()

    /**
     * logEvent(FlowEvent) and logScreen call this with the event or screen name just before
     * tracking.
     */
    abstract fun leaveBreadcrumb(breadcrumbName: String)

    abstract fun logException(throwable: Throwable, parameters: Map<String, Any>)

    abstract fun trackEvent(eventName: String, parameters: Map<String, Any>)

    abstract fun resetSession()

    /**
     * A null id leaves events without a device id.
     */
    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    /**
     * Sends no fields of its own, so the map is just device_id, or empty when no id is set.
     */
    fun logEvent(event: FlowEvent) {
        leaveBreadcrumb(event.eventName)
        trackEvent(event.eventName, parameters())
    }

    fun trackEvent(event: FlowEvent) = logEvent(event)

    fun logEvent(eventName: String, fields: Map<String, Any>) = trackEvent(eventName, parameters(fields))

    fun logScreen(screen: FlowScreen) {
        leaveBreadcrumb(screen.screenName)
        trackEvent("screen_view", parameters(mapOf("screen" to screen.screenName)))
    }

    fun trackScreen(screen: FlowScreen) = logScreen(screen)

    fun setScreen(screen: FlowScreen) = logScreen(screen)

    /**
     * An error without an exception goes out as an "error" event; extraFields are added to its
     * parameters.
     */
    @JvmOverloads
    fun logError(msg: String, category: ErrorCategory, extraFields: Map<String, Any> = emptyMap()) {
        // With map plus, later keys win. An extraFields "category" or "message" replaces the
        // built-in one, and device_id from parameters() goes on last. Example: msg "timeout",
        // Logout, no extras and id "d1" give {category: logout, message: timeout, device_id: d1}.
        trackEvent("error", parameters(mapOf("category" to category.categoryName, "message" to msg) + extraFields))
    }

    fun logError(throwable: Throwable, category: ErrorCategory) {
        logException(throwable, parameters(mapOf("category" to category.categoryName)))
    }

    fun logException(throwable: Throwable, category: ErrorCategory) = logError(throwable, category)

    fun logMessage(message: String, category: ErrorCategory) = logError(message, category)

    fun logRequestStarted(endpoint: ApiEndpoint) {
        requestStartTimes[endpoint] = System.currentTimeMillis()
        trackEvent("api_request_started", parameters(mapOf("endpoint" to endpoint.endpointName)))
    }

    /**
     * The duration is sent only when the start of the call was logged.
     */
    fun logRequestResult(endpoint: ApiEndpoint, outcome: ApiOutcome) {
        val fields = mutableMapOf<String, Any>("endpoint" to endpoint.endpointName, "outcome" to outcome.outcomeName)
        // remove both reads and clears the start, so each start gives at most one duration.
        // Example: a start at 1000 ms and a result at 1350 ms give duration_ms 350. A second
        // result for the same endpoint has no duration.
        requestStartTimes.remove(endpoint)?.let { fields["duration_ms"] = System.currentTimeMillis() - it }
        trackEvent("api_request_result", parameters(fields))
    }

    /**
     * Calls still running are logged as cancelled, since the app may not see their results.
     */
    fun flushLogs() {
        // Keys are copied first because logRequestResult removes each entry as it runs. Only calls
        // open at this moment are closed.
        requestStartTimes.keys.toList().forEach { logRequestResult(it, ApiOutcome.Cancelled) }
    }

    /**
     * The next event starts a new session.
     */
    fun endSession() {
        // Sends no event itself. Call logSessionEnded separately if the end should be recorded.
        resetSession()
    }

    fun logSessionEnded() {
        trackEvent("session_ended", parameters())
    }

    fun logCallback(url: String, registration: Boolean, success: Boolean) {
        trackEvent("login_callback", parameters(mapOf("url" to sanitizeUrl(url), "registration" to registration, "success" to success)))
    }

    fun logPageLoad(url: String) {
        trackEvent("page_load", parameters(mapOf("url" to sanitizeUrl(url))))
    }

    fun logUrl(url: String) = logPageLoad(url)

    fun logStatus(status: LoginStatus) {
        // Sends the lower-case value, so a status parsed from "LoginOffer" logs "loginoffer".
        trackEvent("login_status", parameters(mapOf("status" to status.value)))
    }

    fun logUpsellStarted() {
        trackEvent("upsell_started", parameters())
    }

    fun logPurchaseCompleted() {
        trackEvent("purchase_completed", parameters())
    }

    fun log(fields: Map<String, Any>) {
        trackEvent("log", parameters(fields))
    }

    /**
     * Drops the query and fragment, which can carry tokens and session ids.
     */
    fun sanitizeUrl(url: String): String = url.substringBefore('#').substringBefore('?')

    /**
     * Does only what sanitizeUrl does. The '#' cut comes first, then the '?' cut, so
     * "/a/b?x=1#top" becomes "/a/b". A URL with neither character comes back whole.
     */
    fun formatUrl(url: String): String = sanitizeUrl(url)

    fun encodeUrl(url: String): String = sanitizeUrl(url)

    /**
     * fields + pair builds a new map, so the caller's map is left as it was, and device_id
     * replaces any field of that name. Example: {endpoint: ping} with id "d1" gives {endpoint:
     * ping, device_id: d1}.
     */
    private fun parameters(fields: Map<String, Any> = emptyMap()): Map<String, Any> =
        deviceId?.let { fields + ("device_id" to it) } ?: fields
}
