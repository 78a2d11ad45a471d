/*
 * Adapts a Kotlin lambda to an RxJava Consumer, passing each value through unchanged.
 */
package uk.co.zalmeto.app.vertical.creditreport

import io.reactivex.functions.Consumer

private class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {
  override fun accept(t: Any?) {
    function.invoke(t)
  }
}
