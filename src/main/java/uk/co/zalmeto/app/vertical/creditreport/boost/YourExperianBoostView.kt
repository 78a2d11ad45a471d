/*
 * Lets one fragment serve both the report section presenter and the link presenter.
 */
package uk.co.zalmeto.app.vertical.creditreport.boost

import uk.co.zalmeto.app.utils.externallink.ExternalLinkView
import uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionView

interface  YourExperianBoostView: ReportSectionView, ExternalLinkView
