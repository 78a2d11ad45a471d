package uk.co.zalmeto.app.vertical.summary

import uk.co.zalmeto.app.AppNavDirections
import uk.co.zalmeto.app.vertical.entities.ErrorInfo

object SummaryDirections {
    /**
     * A single shared factory instance, used for both the error and message destinations.
     */
    val DEFAULT = SummaryDirectionsFactory()

    class SummaryDirectionsFactory {
        /**
         * Expose error destination with defined entity
         */
        fun errorDestination(errorInfo: ErrorInfo) = AppNavDirections.actionErrorDialog(errorInfo)

        /**
         * Expose message destination with an optional message
         */
        fun messageDestination(message: String? = null) = AppNavDirections.actionFaqList(message)
    }
}
