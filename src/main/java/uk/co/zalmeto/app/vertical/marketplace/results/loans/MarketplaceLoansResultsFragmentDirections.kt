/*
 * Supplies the navigation actions this results fragment can take. Two of them carry no arguments,
 * and one carries a LoanRequestCallbackData, which is packed into a bundle under the key data.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.vertical.marketplace.results.loans.callback.LoanRequestCallbackData

class MarketplaceLoansResultsFragmentDirections {

    /**
     * As a data class, two instances holding equal data compare equal.
     */
    private data class GoToLoanCallbackRequest(
        private val data: LoanRequestCallbackData
    ) : NavDirections {
        override fun getActionId(): Int = R.id.goToLoanCallbackRequest

        /**
         * The cast suppression covers whichever branch the type check rules out. Only the matching
         * branch runs, and a type that is neither Parcelable nor Serializable throws.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(LoanRequestCallbackData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoanRequestCallbackData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(LoanRequestCallbackData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {

        /**
         * Carries no arguments; the tooltip dialog builds its own content.
         */
        fun actionToCovidTooltip(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loansSearchResultFragment_to_marketplaceLoansCovidTooltip)

        fun actionToRequestCallback(data: LoanRequestCallbackData): NavDirections =
            GoToLoanCallbackRequest(data)

        fun actionToNoLoans(): NavDirections = ActionOnlyNavDirections(R.id.showNoLoans)
    }
}
