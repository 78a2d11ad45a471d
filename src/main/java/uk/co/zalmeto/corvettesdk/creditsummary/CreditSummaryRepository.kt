package uk.co.zalmeto.corvettesdk.creditsummary

import io.reactivex.Single
import javax.inject.Inject
import uk.co.zalmeto.corvettesdk.creditsummary.model.CreditSummaryResponse
import uk.co.zalmeto.corvettesdk.flow.ApiEndpoint
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.flow.track

/**
 * Each fetch is tracked with the logger, so every call is recorded against its endpoint.
 */
class CreditSummaryRepository @Inject internal constructor(private val api: CreditSummary.Api,
                                                           private val splunk: SplunkLogger) {

    /**
     * Fetch credit summary details for the brand
     */
    fun fetchCreditSummary(brand: String): Single<CreditSummaryResponse> {
        // The Single is wrapped before returning, so tracking only runs when a caller subscribes.
        return api.getCreditSummary(brand).track(splunk, ApiEndpoint.CreditSummary)
    }
}
