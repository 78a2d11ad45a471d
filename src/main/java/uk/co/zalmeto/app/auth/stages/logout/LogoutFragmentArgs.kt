/*
 * Reads the logout screen's navigation arguments from a Bundle, holding one value, flow, which
 * defaults to FULL_LOGOUT when not given.
 */
package uk.co.zalmeto.app.auth.stages.logout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.app.auth.data.Flow

data class LogoutFragmentArgs(
        val flow: Flow = Flow.FULL_LOGOUT
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LogoutFragmentArgs {
            // Setting the class loader lets the bundle rebuild the Flow value stored in it.
            bundle.classLoader = LogoutFragmentArgs::class.java.classLoader
            val __flow : Flow
            when {
                bundle.containsKey("flow") -> {
                    // The type check runs on Flow's class at runtime: a present key holding null
                    // throws IllegalArgumentException, and a Flow type that is neither Parcelable
                    // nor Serializable throws UnsupportedOperationException.
                    if (Parcelable::class.java.isAssignableFrom(Flow::class.java) ||
                            Serializable::class.java.isAssignableFrom(Flow::class.java)) {
                        __flow = bundle.get("flow") as Flow?
                                ?: throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(Flow::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                else -> __flow = Flow.FULL_LOGOUT
            }
            return LogoutFragmentArgs(__flow)
        }
    }
}
