/*
 * Abstracts where the credit report comes from, returned as a single Rx result.
 */
package uk.co.zalmeto.app.vertical.creditreport

import io.reactivex.Single
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

interface CreditReportSource {
  fun fetchReport(): Single<CreditReport>
}
