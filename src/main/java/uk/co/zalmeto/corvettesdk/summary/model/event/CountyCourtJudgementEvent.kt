/*
 * Models a county court judgement alert that is sent through a Parcel and dispatched to an
 * EventVisitor. The fields are written in one order in writeToParcel and read back by position in
 * the same order by CREATOR, so both lists must change together.
 */
package uk.co.zalmeto.corvettesdk.summary.model.event

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
class CountyCourtJudgementEvent(
    var infoDt: Date = Date(),
    var source: String = "",
    var caseNumber: String = "",
    var amount: BigDecimal = 0.toBigDecimal(),
    var name: String = "",
    var address: String = "") : Event() {

    override fun isAlert(): Boolean {
        return true
    }

    override fun accept(eventVisitor: EventVisitor) {
        eventVisitor.visitCountyCourtJudgement(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(infoDt)
        parcel.writeString(source)
        parcel.writeString(caseNumber)
        // BigDecimal travels as a Serializable, which keeps its scale, so an amount of 12.50 comes
        // back as 12.50 rather than 12.5.
        parcel.writeSerializable(amount)
        parcel.writeString(name)
        parcel.writeString(address)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild it.
     */
    companion object CREATOR : Parcelable.Creator<CountyCourtJudgementEvent> {

        override fun createFromParcel(parcel: Parcel): CountyCourtJudgementEvent {
            return CountyCourtJudgementEvent(
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CountyCourtJudgementEvent?> {
            return arrayOfNulls(size)
        }
    }
}
