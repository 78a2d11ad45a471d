/*
 * Turns a marketplace vertical into a navigation action for its search form. createVerticalAction
 * returns the tab-level actions built by AppNavDirections. createVerticalLinkAction wraps the
 * vertical in a private NavDirections whose action id and argument bundle both come from that one
 * value. Each when lists both verticals with no else branch, so adding a vertical will not compile
 * until every mapping covers it.
 */
package uk.co.zalmeto.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.corvettesdk.forms.FormModel

/**
 * Graph-wide actions that open the search form of a marketplace vertical.
 */
class NavGraphDirections private constructor() {

    /**
     * From the marketplace section to the search form of one vertical; the form reads the vertical
     * back under "verticalType".
     */
    private data class ActionMarketplaceSectionDestToVertical(val verticalType: FormModel.VerticalType) : NavDirections {
        override fun getActionId(): Int = when (verticalType) {
            FormModel.VerticalType.cards -> R.id.action_marketplaceSectionDest_to_marketplaceCards
            FormModel.VerticalType.loans -> R.id.action_marketplaceSectionDest_to_marketplaceLoans
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            // The argument type is checked at run time: a Parcelable vertical goes in as a parcel,
            // a Serializable one as a serializable, and one that is neither leaves the bundle
            // empty.
            if (Parcelable::class.java.isAssignableFrom(FormModel.VerticalType::class.java)) {
                bundle.putParcelable("verticalType", verticalType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormModel.VerticalType::class.java)) {
                bundle.putSerializable("verticalType", verticalType as Serializable)
            }
            return bundle
        }
    }

    companion object {

        /**
         * The search form of the vertical, reached from any tab.
         */
        fun createVerticalAction(verticalType: FormModel.VerticalType): NavDirections = when (verticalType) {
            FormModel.VerticalType.cards -> AppNavDirections.actionFromtabCardsSearchForm(verticalType)
            FormModel.VerticalType.loans -> AppNavDirections.actionFromtabLoansSearchForm(verticalType)
        }

        /**
         * The search form of the vertical, reached from a link in the marketplace section.
         */
        fun createVerticalLinkAction(verticalType: FormModel.VerticalType): NavDirections =
            ActionMarketplaceSectionDestToVertical(verticalType)
    }
}
