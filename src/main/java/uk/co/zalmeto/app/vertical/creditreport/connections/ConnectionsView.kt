/*
 * Connections view contract; it adds nothing to ReportSectionView.
 */
package uk.co.zalmeto.app.vertical.creditreport.connections

import uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionView

interface ConnectionsView : ReportSectionView {

}
