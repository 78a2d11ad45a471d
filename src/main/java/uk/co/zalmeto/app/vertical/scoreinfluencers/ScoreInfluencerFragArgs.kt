/*
 * Reads the optional posClicked flag from a Bundle with getBoolean when the key is present.
 */
package uk.co.zalmeto.app.vertical.scoreinfluencers

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScoreInfluencerFragArgs(
    val posClicked: Boolean = true
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScoreInfluencerFragArgs {
      bundle.setClassLoader(ScoreInfluencerFragArgs::class.java.classLoader)
      val __posClicked : Boolean
      if (bundle.containsKey("posClicked")) {
        __posClicked = bundle.getBoolean("posClicked")
      } else {
        // An absent key gives true, which matches the constructor default.
        __posClicked = true
      }
      return ScoreInfluencerFragArgs(__posClicked)
    }
  }
}
