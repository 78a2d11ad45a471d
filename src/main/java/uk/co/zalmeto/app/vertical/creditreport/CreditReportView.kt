package uk.co.zalmeto.app.vertical.creditreport

import uk.co.zalmeto.app.utils.base.view.View2
import uk.co.zalmeto.corvettesdk.summary.model.event.Event

/**
 * Covers the moves to the report sections and alerts, the tooltips and the PDF download.
 */
interface CreditReportView : View2 {

    fun showPersonalDetails()

    fun showAlertSummary()

    fun onDownloadRequested()

    fun showError()

    fun showEmpty()

    fun showAdverseEvents()

    fun onDownloadClicked()

    fun onViewOnlineClicked()

    fun onEventReceived(eventData: Event)

    fun showQueriesAndDisputes()

    fun showConnections()

    fun showYourExperianBoost()

    fun onBackClicked()
}
