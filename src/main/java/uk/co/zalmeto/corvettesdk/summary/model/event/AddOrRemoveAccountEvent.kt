/*
 * Models an alert about an account being added or removed, passed between Android components as a
 * Parcelable. writeToParcel and createFromParcel must stay in step: values go out and come back in
 * one fixed order, dates as Serializable and text as strings. accept hands the instance to the
 * matching EventVisitor method.
 */
package uk.co.zalmeto.corvettesdk.summary.model.event

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
class AddOrRemoveAccountEvent(
    var startDt: Date = Date(),
    var detailUpdatedDt: Date = Date(),
    var accountType: String = "",
    var company: String = "",
    var name: String = "",
    var address: String = "") : Event() {

    override fun isAlert(): Boolean {
        return true
    }

    override fun accept(eventVisitor: EventVisitor) {
        eventVisitor.visitAddOrRemoveAccount(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the read order in createFromParcel, which fills the constructor
        // purely by position. Swapping two writeString calls would silently swap those values
        // after a round trip.
        parcel.writeSerializable(startDt)
        parcel.writeSerializable(detailUpdatedDt)
        parcel.writeString(accountType)
        parcel.writeString(company)
        parcel.writeString(name)
        parcel.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<AddOrRemoveAccountEvent> {

        override fun createFromParcel(parcel: Parcel): AddOrRemoveAccountEvent {
            return AddOrRemoveAccountEvent(
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddOrRemoveAccountEvent?> {
            return arrayOfNulls(size)
        }
    }

}
