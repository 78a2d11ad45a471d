/*
 * Reads the learn screen's optional content page argument from a navigation Bundle; when the key
 * is absent the page is null.
 */
package uk.co.zalmeto.app.vertical.learn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.app.vertical.entities.ContentPage

data class LearnFragmentArgs(
  val contentPage: ContentPage? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LearnFragmentArgs {
      return ArgsParser.parse(bundle)
    }
  }

  private object ArgsParser {
    fun parse(bundle: Bundle): LearnFragmentArgs {
      // The Bundle needs the app's class loader to rebuild a Parcelable or Serializable
      // ContentPage from its stored form.
      bundle.classLoader = LearnFragmentArgs::class.java.classLoader
      val contentPage: ContentPage?
      if (bundle.containsKey("contentPage")) {
        // The check looks at the type, not the value. If ContentPage were neither Parcelable nor
        // Serializable, every Bundle holding the key would throw, even when the stored value is
        // null.
        if (Parcelable::class.java.isAssignableFrom(ContentPage::class.java) ||
            Serializable::class.java.isAssignableFrom(ContentPage::class.java)) {
          contentPage = bundle.get("contentPage") as ContentPage?
        } else {
          throw UnsupportedOperationException(ContentPage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        contentPage = null
      }
      return LearnFragmentArgs(contentPage)
    }
  }
}
