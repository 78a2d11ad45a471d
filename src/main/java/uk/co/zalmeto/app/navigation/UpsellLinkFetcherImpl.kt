/*
 * Prepares the upsell web link for a screen. prefetchLink requests a one-time code for that
 * screen's URL; on success it caches the code and logs its SHA-256 hash together with the target
 * and the start time. getLink returns a redirect URL built from the cached code, or the plain URL
 * when no code is cached, so it returns a link whatever state the fetch is in. stop clears the
 * cache and cancels the request.
 */
package uk.co.zalmeto.app.navigation

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.Date
import okio.ByteString.Companion.encodeUtf8
import timber.log.Timber
import uk.co.zalmeto.app.utils.analytics2.ScreenName
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.redirect.OneTimeCodeRepository

class UpsellLinkFetcherImpl(
    private val otcService: OneTimeCodeRepository,
    private val scheduler: Scheduler,
    private val splunk: SplunkLogger
) : UpsellLinkFetcher {
    private var fetchDisposable: Disposable? = null
    private var cachedLink: String? = null

    override fun prefetchLink(location: ScreenName) {
        val startDate: Date = Date()
        val link = buildUpsellUrl(location)

        // Results are delivered on the injected scheduler, so cachedLink is written there; the
        // start time is captured before the request is made.
        val fetchDataSingle = otcService.requestOneTimeCode(link)
            .observeOn(scheduler)
            .map { oneTimeCode -> FetchedData(link, startDate, oneTimeCode) }

        fetchDisposable = fetchDataSingle.subscribe(
            { fetchedData -> didFetch(fetchedData) },
            { error -> didFailToFetch(error)}
        )
    }

    override fun getLink(location: ScreenName): String {
        // Falls back to the plain URL when the fetch failed, was stopped or has not finished yet.
        val resolvedLink = resolveRedirectLink(cachedLink)
        return resolvedLink ?: buildUpsellUrl(location)
    }

    override fun stop() {
        cachedLink = null
        fetchDisposable?.dispose()
    }

    private fun didFailToFetch(error: Throwable) {
        Timber.e(error)
        cachedLink = null
    }

    private fun didFetch(fetchedData: FetchedData) {
        cachedLink = fetchedData.otc
        sendOneTimeCodeAnalytics(
            fetchedData.link,
            fetchedData.otc,
            fetchedData.startTime
        )
    }

    private fun buildUpsellUrl(location: ScreenName) = String.format(
        "https://www.portal.example/account/subscription/switch?upsellJourneySource=mobileApp&utm_medium=app&utm_source=apptoweb&utm_campaign=appupsellauthenticated&utm_content=%s",
        location.value
    )

    private fun resolveRedirectLink(link: String?): String? {
        return link?.let {
            OneTimeCodeRepository.buildRedirectUrl(link)
        }
    }

    private fun sendOneTimeCodeAnalytics(link: String, otc: String, startTime: Date) {
        // Only the hex SHA-256 of the code is logged, not the code itself.
        val hashedOtc = otc.encodeUtf8().sha256().hex()
        val logData = mapOf(
            "one_time_code_hash" to hashedOtc,
            "url_target" to splunk.encodeUrl(link),
            "start_time_utc" to startTime
        )
        splunk.logEvent("one_time_code_received", logData)
    }

    private data class FetchedData(val link: String, val startTime: Date, val otc: String)
}
