/*
 * Completion action for lead submissions that only writes an info log line.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards

import io.reactivex.functions.Action

object LeadSuccessAction : Action {
    override fun run() {
        timber.log.Timber.i("Successfully sent lead request")
    }
}
