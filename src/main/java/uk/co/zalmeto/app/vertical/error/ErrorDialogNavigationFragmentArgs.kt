/*
 * errorInfo is the only argument and it is required: fromBundle returns it when it is present and
 * non-null and throws otherwise, so every navigation to this screen must supply it.
 */
package uk.co.zalmeto.app.vertical.error

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.app.vertical.entities.ErrorInfo

/**
 * Navigation arguments of
 * [uk.co.zalmeto.app.vertical.error.ErrorDialogNavigationFragment], read from an [android.os.Bundle].
 */
data class ErrorDialogNavigationFragmentArgs(
    val errorInfo: ErrorInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorDialogNavigationFragmentArgs {
            // The bundle's class loader must be able to load ErrorInfo before bundle.get
            // unmarshals the Parcelable value.
            bundle.setClassLoader(
                ErrorDialogNavigationFragmentArgs::class.java.getClassLoader()
            )
            val __errorInfo : ErrorInfo?
            if (bundle.containsKey("errorInfo")) {
                // ErrorInfo is Parcelable, so for this type the cast path is taken and the
                // UnsupportedOperationException branch is not reached.
                if (Parcelable::class.java.isAssignableFrom(ErrorInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(ErrorInfo::class.java)) {
                    __errorInfo = bundle.get("errorInfo") as ErrorInfo?
                } else {
                    throw UnsupportedOperationException(ErrorInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected with
                // IllegalArgumentException, the same as a missing key.
                if (__errorInfo == null) {
                    throw IllegalArgumentException("Argument \"errorInfo\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorInfo\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return ErrorDialogNavigationFragmentArgs(__errorInfo)
        }
    }
}
