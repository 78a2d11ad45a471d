/*
 * Adapts a Kotlin lambda to an RxJava Consumer, discarding the lambda's result.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base

import io.reactivex.functions.Consumer

internal class InvokeConsumer(private val f: (Any) -> Any) : Consumer<Any> {
    override fun accept(t: Any) {
        f(t)
    }
}
