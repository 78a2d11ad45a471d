/*
 * Runs a callback on the Android main thread after a delay using an RxJava single timer. The
 * returned Disposable can cancel the callback before the timer fires.
 */
package uk.co.zalmeto.app.vertical.creditreport.accounts.view

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object DelayedAction {
    fun runAfterDelay(delayMillis: Long, action: () -> Unit): Disposable {
        return Single.timer(delayMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                action()
            }
    }
}
