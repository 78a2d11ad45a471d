/*
 * Reads the "data" argument from a Bundle and wraps it. Missing or null data makes fromBundle
 * throw IllegalArgumentException.
 */
package uk.co.zalmeto.app.utils

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class NonInteractiveFragmentArgs(
    val data: NonInteractiveFragData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NonInteractiveFragmentArgs {
            // The class loader is set so the Bundle can unparcel NonInteractiveFragData.
            bundle.classLoader = NonInteractiveFragmentArgs::class.java.classLoader
            val __data : NonInteractiveFragData?
            if (bundle.containsKey("data")) {
                // NonInteractiveFragData implements Parcelable, so this check passes and the cast
                // below runs. A value of another type under "data" throws ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(NonInteractiveFragData::class.java) || Serializable::class.java.isAssignableFrom(NonInteractiveFragData::class.java)) {
                    __data = bundle.get("data") as NonInteractiveFragData?
                } else {
                    throw UnsupportedOperationException(NonInteractiveFragData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This covers a key that is present but holds null.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This covers the case where the key is absent entirely.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return NonInteractiveFragmentArgs(__data)
        }
    }
}
