/*
 * Turns a destination URL into a one-time code through the remote API, then builds the redirect
 * link that carries that code.
 */
package uk.co.zalmeto.corvettesdk.redirect

import io.reactivex.Single
import javax.inject.Inject
import uk.co.zalmeto.corvettesdk.flow.ApiEndpoint
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.flow.track
import uk.co.zalmeto.corvettesdk.redirect.model.OneTimeCodeRequest

class OneTimeCodeRepository @Inject constructor(
    private val api: OneTimeCodes.Api,
    private val splunk: SplunkLogger
) : OneTimeCodeService {

    /**
     * Wraps the URL in a request body, keeps only data.oneTimeCode from the payload, and applies
     * track with the logger under the OneTimeCode endpoint.
     */
    override fun requestOneTimeCode(url: String): Single<String> =
        api.generateOneTimeCode(OneTimeCodeRequest(url))
            .map { it.data.oneTimeCode }
            .track(splunk, ApiEndpoint.OneTimeCode)

    companion object {
        fun buildRedirectUrl(otc: String): String {
            return String.format("https://portal.example/api/ukmobileorchestration/redirect/perform?oneTimeCode=%s", otc)
        }
    }

}
