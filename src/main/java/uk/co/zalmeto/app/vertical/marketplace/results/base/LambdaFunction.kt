/*
 * Adapts a Kotlin lambda to an RxJava Function, returning whatever the lambda returns for each
 * item.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base

import io.reactivex.annotations.NonNull
import io.reactivex.functions.Function

internal class LambdaFunction(private val f: (Any) -> Any) : Function<Any, Any> {
    override fun apply(@NonNull item: Any): Any {
        return f(item)
    }
}
