/*
 * Runs a plain lambda whenever the ValueCallback receives any value, whether true, false or null.
 */
package uk.co.zalmeto.app.auth.view.presenter

import android.webkit.ValueCallback

internal class CompletionCallback(
        private val callback: () -> Unit
) : ValueCallback<Boolean> {

    override fun onReceiveValue(value: Boolean?) {
        callback()
    }
}
