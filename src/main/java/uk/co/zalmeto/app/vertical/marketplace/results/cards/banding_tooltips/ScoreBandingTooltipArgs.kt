/*
 * Carries the tooltip's two navigation arguments and rebuilds them from a Bundle. fromBundle
 * checks the band first, then the filter key. It throws IllegalArgumentException when a key is
 * absent or holds null, so whoever navigates here must put both values into the bundle.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards.banding_tooltips

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.corvettesdk.productV2.model.cards.CardEligibilityScoreBand

data class ScoreBandingTooltipArgs(
    val cardEligibilityScoreBand: CardEligibilityScoreBand,
    val filterDisplayKey: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScoreBandingTooltipArgs {
            // Sets the class loader before any read so that a Parcelable value can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(ScoreBandingTooltipArgs::class.java.classLoader)
            if (!bundle.containsKey("cardEligibilityScoreBand")) {
                throw IllegalArgumentException("Required argument \"cardEligibilityScoreBand\" is missing and does not have an android:defaultValue")
            }
            // Throws UnsupportedOperationException unless the band type is Parcelable or
            // Serializable; an enum passes because Enum implements Serializable.
            if (!Parcelable::class.java.isAssignableFrom(CardEligibilityScoreBand::class.java) &&
                !Serializable::class.java.isAssignableFrom(CardEligibilityScoreBand::class.java)
            ) {
                throw UnsupportedOperationException(
                    CardEligibilityScoreBand::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null is rejected separately from a missing key, with
            // its own message.
            val cardEligibilityScoreBand = bundle.get("cardEligibilityScoreBand") as CardEligibilityScoreBand?
                ?: throw IllegalArgumentException("Argument \"cardEligibilityScoreBand\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("filterDisplayKey")) {
                throw IllegalArgumentException("Required argument \"filterDisplayKey\" is missing and does not have an android:defaultValue")
            }
            // getString also returns null when the key holds a value that is not a String, so that
            // case ends in the same exception.
            val filterDisplayKey = bundle.getString("filterDisplayKey")
                ?: throw IllegalArgumentException("Argument \"filterDisplayKey\" is marked as non-null but was passed a null value.")
            return ScoreBandingTooltipArgs(cardEligibilityScoreBand, filterDisplayKey)
        }
    }
}
