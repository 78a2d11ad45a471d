/*
 * Adapts a Kotlin function to an RxJava Consumer and discards its result.
 */
package uk.co.zalmeto.app.vertical.summary

import io.reactivex.functions.Consumer

internal class FunctionConsumer(
        private val function: (Any?) -> Any?) : Consumer<Any> {

    override fun accept(t: Any?) {
        function(t)
    }
}
