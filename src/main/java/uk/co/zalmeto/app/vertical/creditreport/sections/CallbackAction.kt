/*
 * Wraps a plain function as a WeakCallback listener that runs it on each value.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

import uk.co.zalmeto.app.utils.WeakCallback

internal open class CallbackAction<T>(private val action: (T) -> Unit) : WeakCallback.Listener<T> {
    override fun onValue(value: T) {
        action(value)
    }
}
