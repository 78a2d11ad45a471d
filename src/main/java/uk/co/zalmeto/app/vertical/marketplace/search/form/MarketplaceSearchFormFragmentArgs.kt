/*
 * Navigation arguments for the search form. They carry one vertical type, default loans, written
 * to and read from a Bundle under the key "verticalType".
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.corvettesdk.forms.FormModel

data class MarketplaceSearchFormFragmentArgs(
    val verticalType: FormModel.VerticalType = FormModel.VerticalType.loans,
) : NavArgs {
    /**
     * Stores the value as Parcelable or as Serializable, whichever the type implements. If it is
     * neither, the key is left out, and fromBundle then reads the arguments as loans.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FormModel.VerticalType::class.java)) {
            result.putParcelable("verticalType", this.verticalType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FormModel.VerticalType::class.java)) {
            result.putSerializable("verticalType", this.verticalType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): MarketplaceSearchFormFragmentArgs {
            // Sets the class loader before reading so the stored Parcelable or Serializable value
            // can be resolved.
            bundle.classLoader = MarketplaceSearchFormFragmentArgs::class.java.classLoader
            val verticalType: FormModel.VerticalType?
            if (bundle.containsKey("verticalType")) {
                if (Parcelable::class.java.isAssignableFrom(FormModel.VerticalType::class.java) ||
                    Serializable::class.java.isAssignableFrom(FormModel.VerticalType::class.java)
                ) {
                    verticalType =
                        bundle.get(
                            "verticalType",
                        ) as FormModel.VerticalType?
                } else {
                    throw UnsupportedOperationException(
                        FormModel.VerticalType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (verticalType == null) {
                    throw IllegalArgumentException("Argument \"verticalType\" is marked as non-null but was passed a null value.")
                }
            } else {
                verticalType = FormModel.VerticalType.loans
            }
            return MarketplaceSearchFormFragmentArgs(verticalType)
        }
    }
}
