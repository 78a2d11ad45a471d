/*
 * Declares one call whose RxJava Single emits the CreditReportResponse for the given brand string,
 * or an error.
 */
package uk.co.zalmeto.corvettesdk.report

import io.reactivex.Single
import uk.co.zalmeto.corvettesdk.report.model.CreditReportResponse

/**
 * Fetches the credit report for a brand; implemented by [CreditReportRepository].
 */
interface ReportService {
    fun fetchCreditReport(brand: String): Single<CreditReportResponse>
}
