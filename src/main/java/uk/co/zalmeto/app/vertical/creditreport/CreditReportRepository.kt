/*
 * Supplies one credit report, taking the copy held by UserDataHelper when present and otherwise
 * fetching from the report service and keeping the result.
 */
package uk.co.zalmeto.app.vertical.creditreport

import io.reactivex.Single
import javax.inject.Inject
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.orElse
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.report.ReportService
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

internal class CreditReportRepository @Inject constructor(
  private val reportService: ReportService,
  private val corvetteConfig: EndpointConfig,
  private val userDataHelper: UserDataHelper
) : CreditReportSource {
  override fun fetchReport(): Single<CreditReport> {
    // Null when userDataHelper holds no report, which is when the network call below is made.
    val cachedReport = userDataHelper.creditReport?.let {
      Single.just(it)
    }

    return cachedReport.orElse {
      reportService.fetchCreditReport(corvetteConfig.serviceName)
        .flatMap { response ->
          val report = response.data.firstOrNull()
          // Storing only non-null reports lets later calls reuse the copy without another request.
          if (report != null) {
            userDataHelper.setCreditReport(report)
          }
          Single.just(report)
        }
    }
  }
}
