/*
 * Navigation actions that leave the marketplace section. Two of them hand off to the app-wide
 * graph's vertical actions. The third is a local action that opens the marketplace webview and
 * packs its model into the argument bundle under the key "model".
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplacesection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.NavGraphDirections
import uk.co.zalmeto.app.vertical.marketplace.marketplace_webview.MarketplaceWebviewFragment
import uk.co.zalmeto.corvettesdk.forms.FormModel.VerticalType

class MarketplaceSectionDirections private constructor() {
    /**
     * Carries the webview model. Its action id must match the navigation graph entry for this
     * transition.
     */
    private data class ActionMarketplaceSectionDestToMarketplaceWebviewFragment(val model: MarketplaceWebviewFragment.MarketplaceWebviewModel) : NavDirections {
        override fun getActionId(): Int = R.id.action_marketplaceSectionDest_to_marketplaceWebviewFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Checks the model class at runtime. Parcelable is tried before Serializable. A
                // class that is neither makes getArguments throw instead of returning a bundle.
                if (Parcelable::class.java.isAssignableFrom(MarketplaceWebviewFragment.MarketplaceWebviewModel::class.java)) {
                    result.putParcelable("model", this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MarketplaceWebviewFragment.MarketplaceWebviewModel::class.java)) {
                    result.putSerializable("model", this.model as Serializable)
                } else {
                    throw UnsupportedOperationException(MarketplaceWebviewFragment.MarketplaceWebviewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Delegates to NavGraphDirections, so both vertical actions resolve through the global
         * graph rather than this destination.
         */
        fun createVerticalAction(verticalType: VerticalType): NavDirections = NavGraphDirections.createVerticalAction(
                verticalType
        )

        fun createVerticalLinkAction(verticalType: VerticalType): NavDirections = NavGraphDirections.createVerticalLinkAction(
                verticalType
        )

        fun toWebviewAction(model: MarketplaceWebviewFragment.MarketplaceWebviewModel): NavDirections = ActionMarketplaceSectionDestToMarketplaceWebviewFragment(
                model
        )
    }
}
