/*
 * Error consumer for lead submissions that only logs the failure with its throwable.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards

import io.reactivex.functions.Consumer

object LeadErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        timber.log.Timber.e(throwable, "Failed to send lead request")
    }
}
