package uk.co.zalmeto.app.vertical.marketplace.results.loans.callback

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin lambda `(T) -> Unit` into the RxJava `Consumer<T>` type.
 */
internal class ConsumerAdapter<T>(private val function: (T) -> Unit) : Consumer<T> {
    /**
     * Hands each emitted value straight to the wrapped lambda; exceptions reach the Rx error path.
     */
    override fun accept(t: T) {
        function(t)
    }
}
