/*
 * Reads this fragment's required search form values out of its argument bundle and fails fast when
 * the entry is absent or null.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.app.vertical.marketplace.results.model.SearchFormValues

data class MarketplaceLoansResultsFragmentArgs(
        val searchFormValues: SearchFormValues
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketplaceLoansResultsFragmentArgs {
            // Sets the class loader so that parcelled app classes in the bundle can be
            // unmarshalled when read.
            bundle.classLoader = MarketplaceLoansResultsFragmentArgs::class.java.classLoader
            val searchFormValues : SearchFormValues?
            if (bundle.containsKey("searchFormValues")) {
                // This check depends only on the declared type, so it gives the same outcome on
                // every call; an unsupported type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SearchFormValues::class.java) ||
                        Serializable::class.java.isAssignableFrom(SearchFormValues::class.java)) {
                    searchFormValues = bundle.get("searchFormValues") as SearchFormValues?
                } else {
                    throw UnsupportedOperationException(SearchFormValues::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected just like a missing key, which keeps
                // the result non-null.
                if (searchFormValues == null) {
                    throw IllegalArgumentException("Argument \"searchFormValues\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searchFormValues\" is missing and does not have an android:defaultValue")
            }
            return MarketplaceLoansResultsFragmentArgs(searchFormValues)
        }
    }
}
