/*
 * Wraps a Kotlin lambda as an RxJava error Consumer for subscribe calls.
 */
package uk.co.zalmeto.app.auth.stages.corvette.setup

import io.reactivex.functions.Consumer

internal class ErrorHandlerConsumer(val handler: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        handler.invoke(error)
    }
}
