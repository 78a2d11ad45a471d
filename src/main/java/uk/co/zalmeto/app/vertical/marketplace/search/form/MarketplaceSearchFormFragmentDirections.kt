/*
 * Builds the navigation requests that leave the marketplace search form for the loans results,
 * credit card results or boosted loans info banner screens. Callers go through the Factory
 * companion, which wraps the given SearchFormValues in a private action object. The navigation
 * component then reads the action id and calls getArguments to get the Bundle for the destination.
 * The banner action carries no arguments.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.vertical.marketplace.results.model.SearchFormValues

/**
 * The private constructor leaves the Factory functions as the only way to get directions.
 */
class MarketplaceSearchFormFragmentDirections private constructor() {
  /**
   * Being a data class, two instances are equal when their searchFormValues are equal.
   */
  private data class ActionMarketplaceSearchFormFragmentToLoansSearchResultFragment(
    private val searchFormValues: SearchFormValues
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_marketplaceSearchFormFragment_to_loansSearchResultFragment

    /**
     * The compiler cannot prove these casts succeed; the isAssignableFrom check picks a branch
     * whose cast holds at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implemented both interfaces would be stored
        // with putParcelable under "searchFormValues".
        if (Parcelable::class.java.isAssignableFrom(SearchFormValues::class.java)) {
          result.putParcelable("searchFormValues", this.searchFormValues as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchFormValues::class.java)) {
          result.putSerializable("searchFormValues", this.searchFormValues as Serializable)
        } else {
          // This is thrown only when getArguments runs, not when the action is created.
          throw UnsupportedOperationException(SearchFormValues::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMarketplaceSearchFormFragmentToCreditCardsSearchResultFragment(
    private val searchFormValues: SearchFormValues
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_marketplaceSearchFormFragment_to_creditCardsSearchResultFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SearchFormValues::class.java)) {
          result.putParcelable("searchFormValues", this.searchFormValues as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchFormValues::class.java)) {
          result.putSerializable("searchFormValues", this.searchFormValues as Serializable)
        } else {
          throw UnsupportedOperationException(SearchFormValues::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object Factory {
    fun actionToLoansSearchResult(searchFormValues: SearchFormValues): NavDirections =
        ActionMarketplaceSearchFormFragmentToLoansSearchResultFragment(searchFormValues)

    fun actionToCreditCardsSearchResult(searchFormValues: SearchFormValues): NavDirections =
        ActionMarketplaceSearchFormFragmentToCreditCardsSearchResultFragment(searchFormValues)

    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle.
     */
    fun actionToBoostedLoansInfoBanner(): NavDirections =
        ActionOnlyNavDirections(R.id.action_marketplaceSearchFormFragment_to_boostedLoansInfoBannerFragment)
  }
}
