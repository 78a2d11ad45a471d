/*
 * Builds NavDirections for the card results screens. The companion functions return either an
 * action-only direction or a private direction class that holds typed arguments. Each such class
 * packs its arguments into a Bundle under fixed keys when navigation asks for them.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.NonInteractiveFragData
import uk.co.zalmeto.corvettesdk.productV2.model.cards.CardEligibilityScoreBand

class CardsNavDirections {

    companion object {
        /**
         * Carries no arguments, only the action id.
         */
        fun showNoCardsResults(): NavDirections =
            ActionOnlyNavDirections(R.id.showNoCardsResults)

        fun openCardScoreBandingTooltip(
            cardEligibilityScoreBand: CardEligibilityScoreBand,
            filterDisplayKey: String
        ): NavDirections =
            ActionOpenCardScoreBandingTooltip(cardEligibilityScoreBand, filterDisplayKey)

        fun showNonInteractiveFragment(data: NonInteractiveFragData): NavDirections =
            ShowNonInteractiveFragment(data)
    }

    /**
     * As a data class, two directions are equal when both the score band and the display key
     * match.
     */
    private data class ActionOpenCardScoreBandingTooltip(
        val cardEligibilityScoreBand: CardEligibilityScoreBand,
        val filterDisplayKey: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_openCardScoreBandingTooltip

        /**
         * Checks the argument type at run time and prefers Parcelable over Serializable. It throws
         * UnsupportedOperationException if CardEligibilityScoreBand is neither. The key strings
         * must match the argument names the destination reads.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CardEligibilityScoreBand::class.java)) {
                    result.putParcelable(
                        "cardEligibilityScoreBand",
                        this.cardEligibilityScoreBand as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(CardEligibilityScoreBand::class.java)) {
                    result.putSerializable(
                        "cardEligibilityScoreBand",
                        this.cardEligibilityScoreBand as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        CardEligibilityScoreBand::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The display key is a plain string, so it needs no type check.
                result.putString("filterDisplayKey", this.filterDisplayKey)
                return result
            }
    }

    /**
     * As a data class, two directions with equal data compare equal.
     */
    private data class ShowNonInteractiveFragment(val data: NonInteractiveFragData) : NavDirections {
        override fun getActionId(): Int = R.id.showNonInteractiveFragment

        /**
         * Follows the same pattern as the tooltip action, with one argument under the key "data":
         * Parcelable is tried first, then Serializable, and any other type throws.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NonInteractiveFragData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NonInteractiveFragData::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        NonInteractiveFragData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

}
