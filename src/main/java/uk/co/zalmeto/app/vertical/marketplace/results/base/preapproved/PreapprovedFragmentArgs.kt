/*
 * Rebuilds the pre-approved screen's navigation arguments from a Bundle, requiring a non-null
 * displayValues entry and throwing otherwise.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base.preapproved

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PreapprovedFragmentArgs(
    val displayValues: PreapprovedDisplayValues
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreapprovedFragmentArgs {
            // The class loader is set before reading so the Bundle can unparcel
            // PreapprovedDisplayValues, an app class rather than a framework one.
            bundle.classLoader = PreapprovedFragmentArgs::class.java.classLoader
            val __displayValues : PreapprovedDisplayValues?
            if (bundle.containsKey("displayValues")) {
                if (Parcelable::class.java.isAssignableFrom(PreapprovedDisplayValues::class.java) ||
                        Serializable::class.java.isAssignableFrom(PreapprovedDisplayValues::class.java)) {
                    // The cast is nullable, so a stored null gets past this line and is rejected
                    // by the check below with an IllegalArgumentException.
                    __displayValues = bundle.get("displayValues") as PreapprovedDisplayValues?
                } else {
                    throw UnsupportedOperationException(PreapprovedDisplayValues::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__displayValues == null) {
                    throw IllegalArgumentException("Argument \"displayValues\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error because the argument has no default value to fall back
                // on.
                throw IllegalArgumentException("Required argument \"displayValues\" is missing and does not have an android:defaultValue")
            }
            return PreapprovedFragmentArgs(__displayValues)
        }
    }
}
