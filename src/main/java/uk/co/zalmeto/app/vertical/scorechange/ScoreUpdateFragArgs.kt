/*
 * Turns a navigation Bundle into a ScoreUpdateFragArgs holding one required ScoreUpdateEvent. It
 * reads the "scoreUpdateEvent" key and throws if the key is absent or its value is null.
 */
package uk.co.zalmeto.app.vertical.scorechange

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreUpdateEvent

data class ScoreUpdateFragArgs(
    val scoreUpdateEvent: ScoreUpdateEvent
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScoreUpdateFragArgs {
      // Setting the loader first lets bundle.get resolve a custom Parcelable class that the
      // framework loader cannot see.
      bundle.setClassLoader(ScoreUpdateFragArgs::class.java.classLoader)
      val __scoreUpdateEvent : ScoreUpdateEvent?
      if (bundle.containsKey("scoreUpdateEvent")) {
        // This tests the ScoreUpdateEvent type itself. If the type is neither Parcelable nor
        // Serializable, every call throws, even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(ScoreUpdateEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(ScoreUpdateEvent::class.java)) {
          __scoreUpdateEvent = bundle.get("scoreUpdateEvent") as ScoreUpdateEvent?
        } else {
          throw UnsupportedOperationException(ScoreUpdateEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both a missing key and a stored null end in IllegalArgumentException, so callers never
        // get a null event.
        if (__scoreUpdateEvent == null) {
          throw IllegalArgumentException("Argument \"scoreUpdateEvent\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scoreUpdateEvent\" is missing and does not have an android:defaultValue")
      }
      return ScoreUpdateFragArgs(__scoreUpdateEvent)
    }
  }
}
