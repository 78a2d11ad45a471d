/*
 * View contract that adds opening the adverse events guide PDF.
 */
package uk.co.zalmeto.app.vertical.creditreport.adverse_events

import uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionView

interface AdverseEventsView : ReportSectionView {
    fun openAdverseEventsPdf()
}
