/*
 * Wraps a Kotlin function as an RxJava Consumer that calls it per item.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
