/*
 * Holds one score reading and the time it was taken, as a parcelable event that accept sends to
 * visitScoreUpdate. writeToParcel writes score and then scoreDt, and ScoreUpdateEventCreator reads
 * them back in that same order, so both sides must change together.
 */
package uk.co.zalmeto.corvettesdk.summary.model.event

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
class ScoreUpdateEvent(
    var score: Int = 0,
    var scoreDt: Date = Date()
) : Event() {

    override fun isAlert(): Boolean {
        return false
    }

    override fun accept(eventVisitor: EventVisitor) {
        eventVisitor.visitScoreUpdate(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(score)
        parcel.writeSerializable(scoreDt)
    }

    class ScoreUpdateEventCreator : Parcelable.Creator<ScoreUpdateEvent> {
        override fun createFromParcel(parcel: Parcel): ScoreUpdateEvent {
            // The arguments are positional: the first int is score and the next serializable is
            // scoreDt. The cast to a non-null Date holds because scoreDt is never null when it is
            // written.
            return ScoreUpdateEvent(parcel.readInt(), parcel.readSerializable() as Date)
        }

        override fun newArray(size: Int): Array<ScoreUpdateEvent?> {
            return arrayOfNulls<ScoreUpdateEvent>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreUpdateEvent> = ScoreUpdateEventCreator()
    }
}
