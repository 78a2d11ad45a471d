/*
 * Holds the county court judgement event handed to a destination and restores it from a Bundle
 * under the key "countyCourtEvent". The constructor takes an event that is already known, while
 * fromBundle checks that the key exists, that the event type can be stored and that the value is
 * not null. equals, hashCode and toString all depend on that single event.
 */
package uk.co.zalmeto.app.vertical.alerts.ccj

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.corvettesdk.summary.model.event.CountyCourtJudgementEvent

class CountyCourtJudgmentFragArgs : NavArgs {
  val event: CountyCourtJudgementEvent

  constructor(countyCourtEvent: CountyCourtJudgementEvent) {
    this.event = countyCourtEvent
  }

  /**
   * Equality rests only on the wrapped event, matching hashCode so equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is CountyCourtJudgmentFragArgs)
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
    return "CountyCourtJudgmentFragArgs(countyCourtEvent=$event)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CountyCourtJudgmentFragArgs {
      // The loader must be set before get, because unparcelling a custom event class needs a
      // loader that can see it.
      bundle.classLoader = CountyCourtJudgmentFragArgs::class.java.classLoader
      val countyCourtEvent: CountyCourtJudgementEvent?
      if (bundle.containsKey("countyCourtEvent")) {
        if (Parcelable::class.java.isAssignableFrom(CountyCourtJudgementEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(CountyCourtJudgementEvent::class.java)) {
          // If the stored value is not a CountyCourtJudgementEvent, this cast throws
          // ClassCastException.
          countyCourtEvent = bundle.get("countyCourtEvent") as CountyCourtJudgementEvent?
        } else {
          throw UnsupportedOperationException(
                  CountyCourtJudgementEvent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (countyCourtEvent == null) {
          throw IllegalArgumentException("Argument \"countyCourtEvent\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"countyCourtEvent\" is missing and does not have an android:defaultValue")
      }
      return CountyCourtJudgmentFragArgs(countyCourtEvent)
    }
  }
}
