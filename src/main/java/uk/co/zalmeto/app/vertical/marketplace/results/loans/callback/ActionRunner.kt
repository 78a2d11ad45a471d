package uk.co.zalmeto.app.vertical.marketplace.results.loans.callback

import io.reactivex.functions.Action

/**
 * Adapts a Kotlin lambda `() -> Unit` into the RxJava `Action` type.
 */
internal class ActionRunner(private val action: () -> Unit) : Action {
    /**
     * Runs the wrapped lambda on the calling thread; any exception it throws propagates to Rx.
     */
    override fun run() {
        action()
    }
}
