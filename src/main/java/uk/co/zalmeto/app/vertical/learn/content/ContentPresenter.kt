/*
 * Loads one content page and pushes it to the attached ContentView. It subscribes to model.content
 * on the injected scheduler. On success it records an open and a last-viewed time in
 * storageHelper, then sends a ShowPageAction through viewState. On failure it builds an ErrorInfo
 * and may send a ShowErrorAction. Nothing loads until load() is called, and each call adds a
 * further subscription.
 */
package uk.co.zalmeto.app.vertical.learn.content

import android.annotation.SuppressLint
import io.reactivex.Scheduler
import java.io.IOException
import uk.co.zalmeto.app.utils.WeakCallback
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.app.utils.date.DateUtils
import uk.co.zalmeto.app.utils.isLocal
import uk.co.zalmeto.app.utils.preferences.ContentViewTracker
import uk.co.zalmeto.app.utils.preferences.PreferencesWrapper
import uk.co.zalmeto.app.vertical.entities.ContentPage
import uk.co.zalmeto.app.vertical.entities.ErrorInfo

class ContentPresenter(
    private val model: ContentLoader,
    private val scheduler: Scheduler,
    private val storageHelper: ContentViewTracker,
    analyticsStorageHelper: PreferencesWrapper
) : BasePresenter<ContentView>() {

    /**
     * Reads model.contentPage on each access, so it reflects whatever the loader holds at that
     * moment.
     */
    val page : ContentPage? get() = model.contentPage


    fun load() {
        subscribe()
    }

    /**
     * The Disposable from subscribe is not kept, so this subscription is never cancelled here.
     */
    @SuppressLint("CheckResult")
    private fun subscribe() {
        model.content
            .observeOn(scheduler)
            .subscribe({ showPage(it) }, { showError(it) })

    }

    private fun showError(e: Throwable) {
        val error: ErrorInfo

        val showError: Boolean

        // An IOException, such as a SocketTimeoutException, is reported as TYPE_OFFLINE. It
        // reaches the view only when isLocal() returns false. Any other Throwable is always shown
        // as TYPE_ERROR.
        if (e is IOException) {
            timber.log.Timber.d("network error show offline message")
            error = ErrorInfo(ErrorInfo.TYPE_OFFLINE)
            showError = !isLocal()
        } else {
            error = ErrorInfo(ErrorInfo.TYPE_ERROR)
            showError = true
        }

        if (showError) {
            viewState.notifyListener(ShowErrorAction(error))
        }

        // Every error is logged, whether or not it was shown.
        timber.log.Timber.d(e)
    }

    private fun showPage(page: ContentPage) {

        // Runs on each emission, so a page emitted twice counts as two opens under its contentId.
        storeContent(page.contentId)

        viewState.notifyListener(ShowPageAction(page))
    }

    private fun storeContent(contentName: String) {

        storageHelper.incrementOpenCount(contentName)
        // The timestamp is the current wall-clock time, formatted by DateUtils.
        storageHelper.recordLastViewed(contentName, DateUtils.formatDateTime(System.currentTimeMillis()))

    }

    private class ShowErrorAction(
        private val error: ErrorInfo
    ) : WeakCallback.Listener<ContentView> {

        override fun onValue(value: ContentView) = value.showError(error)
    }

    private class ShowPageAction(
        private val page: ContentPage
    ) : WeakCallback.Listener<ContentView> {

        override fun onValue(value: ContentView) {
            // Null page fields become empty strings, so the view setters never receive null.
            value.setTitle(page.title ?: "")
            value.setSubtitle(page.header ?: "")

            value.setBody(page.content ?: "")

            // Video articles get setButton with thumbnailImage and duration, and no openLink.
            // Other pages call openLink only when image is non-null.
            if(page.videoArticle) {
                value.setButton(page.thumbnailImage ?: "", page.duration ?: "")
            } else {
                page.image?.let {
                    value.openLink(it)
                }
            }

        }
    }
}
