package uk.co.zalmeto.corvettesdk.alerts

import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject
import uk.co.zalmeto.corvettesdk.flow.ApiEndpoint
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.flow.track

class AlertViewer @Inject constructor(
    private val api: Alerts.Api
) {

    /**
     * This is injected after construction and must be set before markViewed runs, or the lateinit
     * access throws.
     */
    @Inject
    lateinit var splunk: SplunkLogger

    /**
     * Mark the alert id as viewed
     *
     * @param alertId the alert id to mark as viewed
     * @return an RxJava Single encapsulating true if the update was successful, else error
     */
    fun markViewed(alertId: String): Single<Boolean> {
        val single = api.setAlertAsViewed(alertId)
            .map(AlertViewedMapper)

        // The single is wrapped for tracking against the Alerts endpoint. The call only starts
        // when the returned single is subscribed.
        return single.track(splunk, ApiEndpoint.Alerts)
    }

    /**
     * An empty data list maps to false rather than an error. With [true, false], only the first
     * value counts, so the result is true.
     */
    private object AlertViewedMapper : Function<Alerts.Response, Boolean> {

        /**
         * Returns whether the viewed alert response was successful
         */
        override fun apply(it: Alerts.Response): Boolean = it.data.isNotEmpty() && it.data.first()
    }
}
