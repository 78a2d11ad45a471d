/*
 * A parcelable pair of title and body strings. writeToParcel writes the title and then the body,
 * and SectionCreator reads them back in that same order.
 */
package uk.co.zalmeto.corvettesdk.summary.model.event

import android.os.Parcel
import android.os.Parcelable
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class Section(
    var title: String,
    var body: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
    }

    class SectionCreator : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            // The !! throws if a read returns null. The written values come from non-null
            // properties, so a matching write never produces one.
            return Section(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls<Section>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Section> = SectionCreator()
    }
}
