/*
 * Wraps the one required add-or-remove-account event that a navigation destination receives.
 * fromBundle rebuilds it from a Bundle: it checks that the key is present, that the event type is
 * supported and that the value is not null, then calls the constructor. Equality and hashing
 * depend only on the event.
 */
package uk.co.zalmeto.app.vertical.alerts.add_or_remove_account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.corvettesdk.summary.model.event.AddOrRemoveAccountEvent

class AddOrRemoveAccountFragArgs : NavArgs {
  val event: AddOrRemoveAccountEvent

  constructor(AddorRemoveEvent: AddOrRemoveAccountEvent) {
    this.event = AddorRemoveEvent
  }

  /**
   * Two instances are equal exactly when their events are equal by the event's own equals, which
   * keeps this consistent with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is AddOrRemoveAccountFragArgs) return false
    if (event != other.event) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return event.hashCode()
  }

  override fun toString(): String {
    return "AddOrRemoveAccountFragArgs(AddorRemoveEvent=$event)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddOrRemoveAccountFragArgs {
      // Set before reading so the bundle unparcels the event with this class's loader; otherwise a
      // custom Parcelable class may not be found.
      bundle.classLoader = AddOrRemoveAccountFragArgs::class.java.classLoader
      val event: AddOrRemoveAccountEvent?
      if (bundle.containsKey("AddorRemoveEvent")) {
        // This checks the declared class, not the stored value, so an unsupported event type fails
        // on every call where the key exists.
        if (Parcelable::class.java.isAssignableFrom(AddOrRemoveAccountEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(AddOrRemoveAccountEvent::class.java)) {
          // A value of some other type stored under "AddorRemoveEvent" makes this cast throw
          // ClassCastException.
          event = bundle.get("AddorRemoveEvent") as AddOrRemoveAccountEvent?
        } else {
          throw UnsupportedOperationException(
                  AddOrRemoveAccountEvent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (event == null) {
          throw IllegalArgumentException("Argument \"AddorRemoveEvent\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"AddorRemoveEvent\" is missing and does not have an android:defaultValue")
      }
      return AddOrRemoveAccountFragArgs(event)
    }
  }
}
