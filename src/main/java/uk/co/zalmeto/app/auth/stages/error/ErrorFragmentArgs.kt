/*
 * Rebuilds the error screen's arguments from a navigation bundle and requires an integer under the
 * "errorCode" key.
 */
package uk.co.zalmeto.app.auth.stages.error

import android.os.Bundle
import androidx.navigation.NavArgs

data class ErrorFragmentArgs(val errorCode: Int): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
            bundle.classLoader = ErrorFragmentArgs::class.java.classLoader
            val __errorCode : Int
            // A missing key throws. The fragment falls back to 0 only when its whole arguments
            // bundle is null.
            if (bundle.containsKey("errorCode")) {
                __errorCode = bundle.getInt("errorCode")
            } else {
                throw IllegalArgumentException("Required argument \"errorCode\" is missing and does not have an android:defaultValue")
            }
            return ErrorFragmentArgs(__errorCode)
        }
    }
}
