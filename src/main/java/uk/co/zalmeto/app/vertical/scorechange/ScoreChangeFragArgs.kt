/*
 * Turns a navigation Bundle into a ScoreChangeFragArgs holding one required ScoreChangeEvent.
 * fromBundle accepts only a present, non-null "scoreChange" entry and throws
 * IllegalArgumentException otherwise.
 */
package uk.co.zalmeto.app.vertical.scorechange

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreChangeEvent

data class ScoreChangeFragArgs(
    val scoreChange: ScoreChangeEvent
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScoreChangeFragArgs {
      // The class loader is set before any read so that a Parcelable value can be unmarshalled
      // with this app's classes.
      bundle.setClassLoader(ScoreChangeFragArgs::class.java.classLoader)
      val __scoreChange : ScoreChangeEvent?
      if (bundle.containsKey("scoreChange")) {
        // The check looks at the declared class, not the stored value, so it gives the same answer
        // on every call.
        if (Parcelable::class.java.isAssignableFrom(ScoreChangeEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(ScoreChangeEvent::class.java)) {
          __scoreChange = bundle.get("scoreChange") as ScoreChangeEvent?
        } else {
          throw UnsupportedOperationException(ScoreChangeEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected, so scoreChange in the result is
        // never null.
        if (__scoreChange == null) {
          throw IllegalArgumentException("Argument \"scoreChange\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scoreChange\" is missing and does not have an android:defaultValue")
      }
      return ScoreChangeFragArgs(__scoreChange)
    }
  }
}
