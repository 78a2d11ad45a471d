/*
 * Turns incoming VIEW intents into a pending notification: handleIntent checks the scheme, host
 * and "/mobile/" path, then routeDeeplink picks a converter by the second path segment and stores
 * its result. Callers read pendingNotification, then call clearPendingNotification once it is
 * consumed.
 */
package uk.co.zalmeto.app.main

import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents

@Singleton
class DeeplinkRouter @Inject constructor(private val analytics: AnalyticsEvents) {

    /**
     * Keys match the second path segment; for a path of /mobile/learn, "learn" selects
     * convertLearn.
     */
    private val handlers: Map<String, (Uri) -> IncomingNotification> = mapOf(
        "score" to ::convertDayZeroUpsell,
        "learn" to ::convertLearn
    )

    var pendingNotification: IncomingNotification? = null
        private set

    /**
     * A missing notificationId becomes "-1", and showUpsell is true only when the parameter is
     * "true" in any case; absent yields false.
     */
    private fun convertDayZeroUpsell(uri: Uri) =
        IncomingNotification.DayZeroPush(uri.getQueryParameter("notificationId") ?: "-1",
                uri.getQueryParameter("showUpsell").toBoolean())

    private fun convertLearn(uri: Uri) =
        IncomingNotification.LearnArticle(uri.getQueryParameter("notificationId") ?: "-1",
                uri.getQueryParameter("articleContentId") ?: "-1")

    private fun routeDeeplink(intent: Intent) {
        val uri: Uri = intent.data ?: return

        // Check if there exists a path in the URI
        // The path will typically be /mobile/<route segment value i.e. score/learn>
        val pathSegments = uri.pathSegments
        // A path of just /mobile has one segment, so nothing is stored and the tracker's collapse
        // is called.
        if (pathSegments.isEmpty() || pathSegments.size == 1) {
            analytics.tracker().collapse()
            return
        }

        // Check if we support the route when we encounter one
        if (!hasHandler(pathSegments[1])) {
            analytics.tracker().scrollToTop()
            return
        }

        // A new match replaces any earlier pending notification that was not cleared.
        handlers[pathSegments[1]]?.let { pendingNotification = it(uri) }
    }

    private fun hasHandler(segment: String) = handlers.keys.contains(segment)

    private fun isDeeplink(intent: Intent) = intent.action == Intent.ACTION_VIEW &&
            intent.data?.let {
                // The "/mobile/" check matches anywhere in the path, while routing always reads
                // segment index 1.
                return@let it.scheme == "push" && it.host == "links.app.example" && it.path?.contains("/mobile/") == true
            } ?: false

    fun handleIntent(intent: Intent) {
        if (isDeeplink(intent)) {
            routeDeeplink(intent)
        }
    }

    fun clearPendingNotification() {
        pendingNotification = null
    }
}
