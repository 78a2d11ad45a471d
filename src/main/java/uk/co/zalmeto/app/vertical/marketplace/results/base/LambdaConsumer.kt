/*
 * Public RxJava Consumer wrapper around a lambda, whose return value is ignored.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base

import io.reactivex.functions.Consumer

class LambdaConsumer(private val f: (Any) -> Any) : Consumer<Any> {
    override fun accept(t: Any) {
        f(t)
    }
}
