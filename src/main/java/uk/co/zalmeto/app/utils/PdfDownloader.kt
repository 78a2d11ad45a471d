/*
 * Downloads a PDF from a fixed URL into the public Downloads folder through the system
 * DownloadManager, after going through the permissions host for storage write access. downloadPdf
 * first runs the overridable onDownloadStarted hook, then passes downloadReport and
 * showFailedToDownloadReport to the permissions host as callbacks. Any Throwable raised while
 * building or enqueueing the request is logged to the Splunk logger under the PdfDownload category
 * and reported with a toast.
 */
package uk.co.zalmeto.app.utils

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import uk.co.zalmeto.app.utils.permissions.PermissionsHost
import uk.co.zalmeto.corvettesdk.flow.ErrorCategory
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

open class PdfDownloader(
    private val url: String,
    private val filenameGenerator: () -> String,
    private val failureMessage: String,
    private val permissionsRequester: PermissionsHost,
    private val context: Context,
    private val authorization: String?,
    private val splunk: SplunkLogger,
) {
    private fun downloadReport() {
        // If the system service is missing or is not a DownloadManager, the safe cast gives null
        // and the method returns with no download and no toast.
        try {
            (context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager)?.let { dm ->
                val filename = filenameGenerator()
                val request = DownloadManager.Request(Uri.parse(url)).apply {
                    addRequestHeader("x-api-version", "3.0.0")
                    addRequestHeader("accept", "application/pdf")
                    addRequestHeader("x-brand", "creditmatcher")
                    authorization?.let { addRequestHeader("Authorization", it) }
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                    setTitle(filename)
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                }
                dm.enqueue(request)
                // This only confirms the request was queued; progress and completion appear in the
                // system notification chosen by the visibility setting above.
                showToast("Download starting...")
            }
        } catch (e: Throwable) {
            splunk.logError(e, ErrorCategory.PdfDownload)
            // This fixed text is separate from failureMessage, which is shown only through
            // showFailedToDownloadReport.
            showToast("Download failed... Please try again later")
        }
    }

    private fun showFailedToDownloadReport() {
        showToast(failureMessage)
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    fun downloadPdf() {
        onDownloadStarted()
        permissionsRequester.requestPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ::downloadReport, ::showFailedToDownloadReport
        )
    }

    // Called before the storage permission is requested.
    protected open fun onDownloadStarted() {

    }
}
