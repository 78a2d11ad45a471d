/*
 * Carries a credit search event to a destination and reads it back from a Bundle under
 * "creditSearch". fromBundle fails fast on a missing key, an unsupported event class or a null
 * value. Otherwise it calls the constructor, and equality and hashing follow the wrapped event.
 */
package uk.co.zalmeto.app.vertical.alerts.credit_search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.corvettesdk.summary.model.event.CreditSearchEvent

class CreditSearchFragArgs : NavArgs {
  val event: CreditSearchEvent

  constructor(creditSearch: CreditSearchEvent) {
    this.event = creditSearch
  }

  /**
   * Instances compare equal when their events compare equal, consistent with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is CreditSearchFragArgs)
      return false
    if (event != other.event) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return event.hashCode()
  }

  override fun toString(): String {
    return "CreditSearchFragArgs(creditSearch=$event)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreditSearchFragArgs {
      // This has to come before the read so that a Parcelable event can be rebuilt with this
      // class's loader.
      bundle.classLoader = CreditSearchFragArgs::class.java.classLoader
      val creditSearch: CreditSearchEvent?
      if (bundle.containsKey("creditSearch")) {
        // This depends only on the event class, so the result is the same for every bundle.
        if (Parcelable::class.java.isAssignableFrom(CreditSearchEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(CreditSearchEvent::class.java)) {
          creditSearch = bundle.get("creditSearch") as CreditSearchEvent?
        } else {
          throw UnsupportedOperationException(
                  CreditSearchEvent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Storing null under the key counts as an error, just like leaving the key out.
        if (creditSearch == null) {
          throw IllegalArgumentException("Argument \"creditSearch\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"creditSearch\" is missing and does not have an android:defaultValue")
      }
      return CreditSearchFragArgs(creditSearch)
    }
  }
}
