/*
 * Implements RecentSearchesModel by handing the report to SearchSummaryBuilder.
 */
package uk.co.zalmeto.app.vertical.creditreport.recentsearches.model

import io.reactivex.Single
import javax.inject.Inject
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

class DefaultRecentSearchesModel @Inject internal constructor(private val dataConverter: SearchSummaryBuilder) :
    RecentSearchesModel {
    override fun buildPages(report: CreditReport): Single<List<PageViewModel>> {
        // Single.just builds the sections as soon as buildPages is called, not when someone
        // subscribes.
        return Single.just(dataConverter.buildSections(report))
    }
}
