/*
 * Moves the FAQ list's single optional item id between a navigation Bundle and a value object, in
 * both directions.
 */
package uk.co.zalmeto.app.vertical.faq

import android.os.Bundle
import androidx.navigation.NavArgs

data class FaqListFragArgs(
  val itemId: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FaqListFragArgs {
      return ArgsParser.parse(bundle)
    }
  }

  private object ArgsParser {
    fun parse(bundle: Bundle): FaqListFragArgs {
      bundle.classLoader = FaqListFragArgs::class.java.classLoader
      // A missing key and a stored null both give null. toBundle always writes the key, even when
      // it is null, so a round trip keeps the value.
      val itemId: String?
      if (bundle.containsKey("itemId")) {
        itemId = bundle.getString("itemId")
      } else {
        itemId = null
      }
      return FaqListFragArgs(itemId)
    }
  }

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("itemId", this.itemId)
    return result
  }
}
