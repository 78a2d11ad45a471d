/*
 * Fetches the credit report for a brand through the Retrofit API, then applies track with the
 * injected logger under the ReportGet endpoint.
 */
package uk.co.zalmeto.corvettesdk.report

import io.reactivex.Single
import javax.inject.Inject
import uk.co.zalmeto.corvettesdk.flow.ApiEndpoint
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.flow.track
import uk.co.zalmeto.corvettesdk.report.model.CreditReportResponse

class CreditReportRepository @Inject constructor(private val api: Report.Api) : ReportService {

    /**
     * Field-injected, so it must be set before fetchCreditReport is called.
     */
    @Inject
    lateinit var splunk: SplunkLogger

    override fun fetchCreditReport(brand: String): Single<CreditReportResponse> = api.fetchReport(brand)
        .track(splunk, ApiEndpoint.ReportGet)

}
