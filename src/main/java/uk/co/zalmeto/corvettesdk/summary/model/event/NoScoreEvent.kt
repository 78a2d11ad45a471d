/*
 * Models a non-alert period without a score, bounded by two optional dates, that can be parcelled
 * and visited. Both dates are written and read as nullable Serializables, in the order toDt then
 * fromDt.
 */
package uk.co.zalmeto.corvettesdk.summary.model.event

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
class NoScoreEvent(
    var toDt: Date? = Date(),
    var fromDt: Date? = Date()) : Event() {

    override fun isAlert(): Boolean {
        return false
    }

    override fun accept(eventVisitor: EventVisitor) {
        eventVisitor.visitNoScore(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(toDt)
        parcel.writeSerializable(fromDt)
    }

    companion object CREATOR : Parcelable.Creator<NoScoreEvent> {

        override fun createFromParcel(parcel: Parcel): NoScoreEvent {
            // The casts are to Date?, so a null written by writeToParcel comes back as null
            // instead of failing the cast.
            return NoScoreEvent(
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?)
        }

        override fun newArray(size: Int): Array<NoScoreEvent?> {
            return arrayOfNulls(size)
        }
    }
}
