/*
 * Contract for the queries screen: the report section view plus a request to open queries.
 */
package uk.co.zalmeto.app.vertical.creditreport.queries

import uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionView

interface QueriesAndDisputesView : ReportSectionView {

    fun showQueries()

}
