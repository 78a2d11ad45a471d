/*
 * Holds a layout resource and a title, and writes them to a Parcel so they can travel as a
 * navigation argument.
 */
package uk.co.zalmeto.app.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.LayoutRes

data class NonInteractiveFragData(
    @LayoutRes val layout: Int,
    val title: String
) : Parcelable {

    class ParcelCreator : Parcelable.Creator<NonInteractiveFragData> {
        override fun createFromParcel(input: Parcel): NonInteractiveFragData? {
            // Reads back in the same order writeToParcel wrote: the int first, then the string.
            // The `!!` throws if the title arrives as null.
            return NonInteractiveFragData(input.readInt(), input.readString()!!)
        }

        override fun newArray(size: Int): Array<NonInteractiveFragData?>? {
            return arrayOfNulls<NonInteractiveFragData>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The order here must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(layout)
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonInteractiveFragData> = ParcelCreator()
    }
}
