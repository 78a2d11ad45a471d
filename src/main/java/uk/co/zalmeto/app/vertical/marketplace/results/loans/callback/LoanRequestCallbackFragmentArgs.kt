/*
 * Reads the required "data" argument of the callback request screen out of a Bundle.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.callback

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class LoanRequestCallbackFragmentArgs(
  val data: LoanRequestCallbackData
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoanRequestCallbackFragmentArgs {
      // The class loader is set first so Parcelable values in the bundle can be unmarshalled with
      // this app's classes.
      bundle.setClassLoader(LoanRequestCallbackFragmentArgs::class.java.classLoader)
      val __data : LoanRequestCallbackData?
      if (bundle.containsKey("data")) {
        // Both checks test the class, not the stored value; LoanRequestCallbackData implements
        // Parcelable, so the else branch is not reached.
        if (Parcelable::class.java.isAssignableFrom(LoanRequestCallbackData::class.java) ||
            Serializable::class.java.isAssignableFrom(LoanRequestCallbackData::class.java)) {
          __data = bundle.get("data") as LoanRequestCallbackData?
        } else {
          throw UnsupportedOperationException(LoanRequestCallbackData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key and a null value both end in IllegalArgumentException rather than a null
        // argument.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return LoanRequestCallbackFragmentArgs(__data)
    }
  }
}
