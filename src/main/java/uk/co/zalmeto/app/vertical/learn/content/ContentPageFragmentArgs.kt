/*
 * Parses the content page screen's navigation arguments: an optional page, a contentId key that
 * must be present, and an ignoreErrors flag that defaults to false. Example: a Bundle holding only
 * contentId = "abc" yields page null, contentId "abc" and ignoreErrors false.
 */
package uk.co.zalmeto.app.vertical.learn.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.app.vertical.entities.ContentPage

data class ContentPageFragmentArgs(
  val page: ContentPage?,
  val contentId: String?,
  val ignoreErrors: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ContentPageFragmentArgs {
      return ArgsParser.parse(bundle)
    }
  }

  private object ArgsParser {
    fun parse(bundle: Bundle): ContentPageFragmentArgs {
      bundle.classLoader = ContentPageFragmentArgs::class.java.classLoader
      val page: ContentPage?
      if (bundle.containsKey("page")) {
        // This type test makes every Bundle carrying a page key throw if ContentPage is neither
        // Parcelable nor Serializable, whatever the stored value is.
        if (Parcelable::class.java.isAssignableFrom(ContentPage::class.java) ||
            Serializable::class.java.isAssignableFrom(ContentPage::class.java)) {
          page = bundle.get("page") as ContentPage?
        } else {
          throw UnsupportedOperationException(ContentPage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        page = null
      }
      // The key must be present, but its value may be null, so contentId stays nullable.
      val contentId: String?
      if (bundle.containsKey("contentId")) {
        contentId = bundle.getString("contentId")
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      val ignoreErrors: Boolean
      if (bundle.containsKey("ignoreErrors")) {
        ignoreErrors = bundle.getBoolean("ignoreErrors")
      } else {
        ignoreErrors = false
      }
      return ContentPageFragmentArgs(page, contentId, ignoreErrors)
    }
  }
}
