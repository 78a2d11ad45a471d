/*
 * Sets up PdfDownloader for the credit report, with the file name taken from reportFileName and
 * the fragment asking for storage permission.
 */
package uk.co.zalmeto.app.vertical.creditreport

import android.content.Context
import uk.co.zalmeto.app.utils.PdfDownloader
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.base.BaseFragment
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

/**
 * The download URL is the configured base URL plus "/api/pdfreport", and the tenant is passed as
 * the authorization value.
 */
internal class PdfReportDownloader(
    fragment: BaseFragment,
    context: Context,
    config: EndpointConfig,
    analytics: AnalyticsEvents,
    splunk: SplunkLogger
) : PdfDownloader(
    url = config.baseUrl + "/api/pdfreport",
    filenameGenerator = reportFileName(),
    failureMessage = "Unable to download report. Please go to storage permissions and allow access to external storage.",
    permissionsRequester = fragment,
    context = context,
    authorization = config.tenant,
    splunk = splunk
) {
    /**
     * Stored in a field because a constructor parameter without val cannot be used in a method
     * body.
     */
    private val analyticsTracker = analytics

    /**
     * Records a PDF download analytics event each time the base class reports that a download has
     * started.
     */
    override fun onDownloadStarted() = analyticsTracker.trackDownloadPdf()
}
