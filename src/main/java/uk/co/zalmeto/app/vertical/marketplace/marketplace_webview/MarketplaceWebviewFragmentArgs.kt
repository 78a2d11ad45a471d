/*
 * Rebuilds navigation arguments from a Bundle. fromBundle requires a non-null "model" entry and
 * throws IllegalArgumentException when the key is missing or its value is null.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplace_webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MarketplaceWebviewFragmentArgs(
  val model: MarketplaceWebviewFragment.MarketplaceWebviewModel
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MarketplaceWebviewFragmentArgs {
      // Sets the class loader first so the app's own model class can be unmarshalled from the
      // bundle.
      bundle.setClassLoader(MarketplaceWebviewFragmentArgs::class.java.getClassLoader())
      val __model : MarketplaceWebviewFragment.MarketplaceWebviewModel?
      if (bundle.containsKey("model")) {
        // This test depends only on the model's class, so for a given build it always passes or
        // always throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(MarketplaceWebviewFragment.MarketplaceWebviewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(MarketplaceWebviewFragment.MarketplaceWebviewModel::class.java)) {
          __model = bundle.get("model") as MarketplaceWebviewFragment.MarketplaceWebviewModel?
        } else {
          throw UnsupportedOperationException(MarketplaceWebviewFragment.MarketplaceWebviewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      return MarketplaceWebviewFragmentArgs(__model)
    }
  }
}
