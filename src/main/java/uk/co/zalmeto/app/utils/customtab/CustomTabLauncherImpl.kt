/*
 * Opens custom tabs with the configured toolbar colour, optionally swapping the URL for a
 * one-time-code redirect. An authenticated open requests a code on the IO scheduler, then maps it
 * to a redirect URL on the UI scheduler. The caller's callback receives either the redirect URL
 * or, on failure, the plain URL. Only the latest request is kept, and cancel drops it.
 */
package uk.co.zalmeto.app.utils.customtab

import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabsIntent
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import timber.log.Timber
import uk.co.zalmeto.corvettesdk.redirect.OneTimeCodeRepository

/**
 * Customise and open a custom tab.
 * An optional url authentication operation can be made providing a url to open the tab with AUTH redirect.
 */
class CustomTabLauncherImpl(private val oneTimeCodesService: OneTimeCodeRepository,
                            private val ioScheduler: Scheduler,
                            private val uiScheduler: Scheduler,
                            @ColorInt private val toolbarColor: Int
) : CustomTabLauncher {

    /**
     * The in-flight one-time-code request, held so that a newer open or cancel can drop it.
     */
    private var authDisposable: Disposable? = null

    override fun open(url: String, authenticated: Boolean,
                      callback: (CustomTabsIntent, String) -> Unit) {

        // Disposing first stops an earlier request from firing its callback after a newer open.
        authDisposable?.dispose()

        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(toolbarColor)
        // The same intent is passed to the callback whichever URL ends up being used.
        val intent = builder.build()

        if (authenticated) {
            authDisposable = oneTimeCodesService.requestOneTimeCode(url)
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .map { code -> OneTimeCodeRepository.buildRedirectUrl(code) }
                    .subscribe({ newUrl ->
                        Timber.tag("CustomTab").d("Auth link success, open auth url::$newUrl")
                        callback(intent, newUrl)
                    }, { e ->
                        Timber.tag("CustomTab").e("Auth link failure, fall back to non auth url::$url")
                        // On failure the original URL is opened, so the callback still runs once
                        // unless the request is cancelled.
                        callback(intent, url)
                    })
        } else {
            Timber.tag("CustomTab").d("Open non authenticated url::$url")
            // Without authentication the callback runs straight away, on the calling thread.
            callback(intent, url)
        }
    }

    override fun cancel() {
        authDisposable?.dispose()
    }
}
