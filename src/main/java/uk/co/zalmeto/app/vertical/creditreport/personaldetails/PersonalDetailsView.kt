/*
 * Adds the two navigation actions that presenter tooltip links trigger through notifyListener.
 */
package uk.co.zalmeto.app.vertical.creditreport.personaldetails

import uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionView

interface PersonalDetailsView : ReportSectionView {

    fun openCifasInformation()

    fun openPersonalSettings()
}
