/*
 * Packages a payment history change event for a destination and recovers it from a Bundle under
 * "paymentHistoryEvent". Recovery runs three checks in order: the key exists, the event class is
 * Parcelable or Serializable, and the stored value is not null. Each failed check throws. Only
 * then is the constructor called; equals and hashCode consider the event alone.
 */
package uk.co.zalmeto.app.vertical.alerts.payment_history_change

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.corvettesdk.summary.model.event.PaymentHistoryChangeEvent

class PaymentHistoryChangeFragArgs : NavArgs {
  val event: PaymentHistoryChangeEvent

  constructor(paymentHistoryEvent: PaymentHistoryChangeEvent) {
    this.event = paymentHistoryEvent
  }

  /**
   * Equal events give equal instances, and hashCode returns the event's hash, so the two agree.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is PaymentHistoryChangeFragArgs)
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
    return "PaymentHistoryChangeFragArgs(paymentHistoryEvent=$event)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentHistoryChangeFragArgs {
      // Without this loader, reading a Parcelable event from the bundle can fail to find its
      // class.
      bundle.classLoader = PaymentHistoryChangeFragArgs::class.java.classLoader
      val paymentHistoryEvent: PaymentHistoryChangeEvent?
      if (bundle.containsKey("paymentHistoryEvent")) {
        // Decided from the declared class alone; if the class were neither Parcelable nor
        // Serializable, every bundle that has the key would throw here.
        if (Parcelable::class.java.isAssignableFrom(PaymentHistoryChangeEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentHistoryChangeEvent::class.java)) {
          // A stored value of another type throws ClassCastException at this cast rather than
          // reaching the null check.
          paymentHistoryEvent = bundle.get("paymentHistoryEvent") as PaymentHistoryChangeEvent?
        } else {
          throw UnsupportedOperationException(
                  PaymentHistoryChangeEvent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (paymentHistoryEvent == null) {
          throw IllegalArgumentException("Argument \"paymentHistoryEvent\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no fallback value, so callers must always put this key in the bundle.
        throw IllegalArgumentException("Required argument \"paymentHistoryEvent\" is missing and does not have an android:defaultValue")
      }
      return PaymentHistoryChangeFragArgs(paymentHistoryEvent)
    }
  }
}
