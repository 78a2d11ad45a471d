/*
 * Wraps the ping call so that each request passes through track with the Splunk logger and the
 * Ping endpoint tag.
 */
package uk.co.zalmeto.corvettesdk.ping

import io.reactivex.Completable
import javax.inject.Inject
import uk.co.zalmeto.corvettesdk.flow.ApiEndpoint
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.flow.track

class PingRepository @Inject constructor(
    private val api: Ping.Api,
    private val splunk: SplunkLogger
) {
    fun ping(): Completable = api.ping().track(splunk, ApiEndpoint.Ping)
}
