/*
 * Models a payment history change alert with the same six fields as AddOrRemoveAccountEvent,
 * parcelled in the same order and dispatched to its own visitor method. Because it is a data
 * class, equals, hashCode, toString and copy use only these six constructor properties, so two
 * events that differ only in inherited Event properties compare equal.
 */
package uk.co.zalmeto.corvettesdk.summary.model.event

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class PaymentHistoryChangeEvent(
    var startDt: Date = Date(),
    var detailUpdatedDt: Date = Date(),
    var accountType: String = "",
    var company: String = "",
    var name: String = "",
    var address: String = "") : Event(), Parcelable {

    override fun isAlert(): Boolean {
        return true
    }

    override fun accept(eventVisitor: EventVisitor) {
        eventVisitor.visitPaymentHistoryChange(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order identical to the constructor order used in createFromParcel, which reads
     * purely by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startDt)
        parcel.writeSerializable(detailUpdatedDt)
        parcel.writeString(accountType)
        parcel.writeString(company)
        parcel.writeString(name)
        parcel.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<PaymentHistoryChangeEvent> {

        override fun createFromParcel(parcel: Parcel): PaymentHistoryChangeEvent {
            return PaymentHistoryChangeEvent(
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentHistoryChangeEvent?> {
            return arrayOfNulls(size)
        }
    }
}
