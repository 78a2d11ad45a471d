/*
 * Adapts a Kotlin lambda to a WeakCallback listener, passing each received value through
 * unchanged.
 */
package uk.co.zalmeto.app.vertical.creditreport

import uk.co.zalmeto.app.utils.WeakCallback

private class ListenerAdapter(private val listener: (Any?) -> Unit) : WeakCallback.Listener<Any?> {
  override fun onValue(value: Any?) {
    listener.invoke(value)
  }
}
