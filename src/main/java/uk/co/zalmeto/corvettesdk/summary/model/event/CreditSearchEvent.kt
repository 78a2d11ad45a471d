/*
 * Models a credit search alert that can be parcelled and visited. writeToParcel emits the search
 * date and then four strings, and createFromParcel reads them back by position into the
 * constructor, so both sides must keep the same order and count.
 */
package uk.co.zalmeto.corvettesdk.summary.model.event

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
class CreditSearchEvent(
    var searchDt: Date = Date(),
    var searchedBy: String = "",
    var appType: String = "",
    var name: String = "",
    var address: String = "") : Event() {

    override fun isAlert(): Boolean {
        return true
    }

    override fun accept(eventVisitor: EventVisitor) {
        eventVisitor.visitCreditSearch(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(searchDt)
        parcel.writeString(searchedBy)
        parcel.writeString(appType)
        parcel.writeString(name)
        parcel.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<CreditSearchEvent> {

        override fun createFromParcel(parcel: Parcel): CreditSearchEvent {
            // Each readString() is asserted non-null. That holds because writeToParcel only writes
            // the non-null String properties; a missing value would throw here.
            return CreditSearchEvent(
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CreditSearchEvent?> {
            return arrayOfNulls(size)
        }
    }
}
