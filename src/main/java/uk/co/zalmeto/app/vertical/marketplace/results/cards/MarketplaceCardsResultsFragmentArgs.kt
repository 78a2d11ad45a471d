/*
 * Reads the results screen's required search form values out of a navigation argument Bundle.
 * fromBundle sets the Bundle's class loader before reading and checks that the declared type is
 * Parcelable or Serializable. It throws when the key is absent or holds null, so every constructed
 * instance carries a non-null value.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.app.vertical.marketplace.results.model.SearchFormValues

data class MarketplaceCardsResultsFragmentArgs(
    val searchFormValues: SearchFormValues
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MarketplaceCardsResultsFragmentArgs(searchFormValues = bundle.run {
            // Set before the get so the Bundle can unmarshal the app's own class with the loader
            // that defined it.
            bundle.classLoader = MarketplaceCardsResultsFragmentArgs::class.java.classLoader
            when {
                containsKey("searchFormValues") -> {
                    // The check runs on the declared class, not on the stored value, and throws
                    // UnsupportedOperationException when it fails.
                    if (Parcelable::class.java.isAssignableFrom(SearchFormValues::class.java) ||
                        Serializable::class.java.isAssignableFrom(SearchFormValues::class.java)) {
                        // A key that is present but holds null gives null here, and the outer
                        // elvis turns that into IllegalArgumentException.
                        this.get("searchFormValues") as SearchFormValues?
                    } else {
                        throw UnsupportedOperationException(SearchFormValues::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                else -> throw IllegalArgumentException("Required argument \"searchFormValues\" is missing and " +
                        "does not have an android:defaultValue")
            }
        } ?: throw IllegalArgumentException("Argument \"searchFormValues\" is marked as non-null but was " +
                "passed a null value."))
    }
}
