/*
 * Turns a fetched credit report into pages, delivered as an RxJava Single.
 */
package uk.co.zalmeto.app.vertical.creditreport.recentsearches.model

import io.reactivex.Single
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

interface RecentSearchesModel {
    fun buildPages(report: CreditReport): Single<List<PageViewModel>>
}
