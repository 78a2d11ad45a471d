package uk.co.zalmeto.app.vertical.creditreport

import uk.co.zalmeto.app.utils.base.view.View2
import uk.co.zalmeto.corvettesdk.summary.model.event.Event

/**
 * Covers the loading, error, empty and content display states plus user actions and PDF readiness.
 */
interface CreditReportView : View2 {

    fun showLoading()

    fun hideLoading()

    fun onRetry()

    fun showError()

    fun showEmpty()

    fun showContent()

    fun onDownloadClicked()

    fun onViewOnlineClicked()

    fun onEventReceived(eventData: Event)

    fun onPdfReady()

    fun onScreenResumed()

    fun onShareClicked()

    fun onBackClicked()
}
