/*
 * Carries one score change, from a required previous score and time to an optional new score and
 * time, as an event that can travel in an Android Parcel. writeToParcel and
 * ScoreChangeEventCreator.createFromParcel must handle the fields in the same order: the toScore
 * flag, toScore, toScoreDt, fromScore, then fromScoreDt. accept sends the event to the visitor's
 * visitScoreChange, and isAlert marks it as not an alert.
 */
package uk.co.zalmeto.corvettesdk.summary.model.event

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class ScoreChangeEvent(
    var toScore: Int? = null,
    var toScoreDt: Date? = null,
    var fromScore: Int = 0,
    var fromScoreDt: Date = Date()
) : Event() {

    override fun isAlert(): Boolean {
        return false
    }

    override fun accept(eventVisitor: EventVisitor) {
        eventVisitor.visitScoreChange(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1/0 flag tells whether toScore is present
        val toScore = this.toScore
        if (toScore != null) {
            parcel.writeInt(1)
            parcel.writeInt(toScore)
        } else {
            parcel.writeInt(0)
        }
        // writeSerializable accepts null, so the nullable date needs no presence flag of its own.
        parcel.writeSerializable(toScoreDt)
        parcel.writeInt(fromScore)
        parcel.writeSerializable(fromScoreDt)
    }

    class ScoreChangeEventCreator : Parcelable.Creator<ScoreChangeEvent> {
        override fun createFromParcel(parcel: Parcel): ScoreChangeEvent {
            // The arguments are read in the order they were written. For example, ints 1 then 720
            // give toScore 720, and a lone 0 gives null, so the next read is the date.
            return ScoreChangeEvent(
                toScore = if (parcel.readInt() != 0) parcel.readInt() else null,
                toScoreDt = parcel.readSerializable() as Date?,
                fromScore = parcel.readInt(),
                fromScoreDt = parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<ScoreChangeEvent?> {
            return arrayOfNulls<ScoreChangeEvent>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreChangeEvent> = ScoreChangeEventCreator()
    }
}
