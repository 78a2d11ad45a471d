/*
 * Wraps a Date as a timeline Event that is never an alert, ignores visitors and is shown as a
 * month and year. It travels through a Parcel as a single serialized Date.
 */
package uk.co.zalmeto.app.vertical.score

import android.os.Parcel
import android.os.Parcelable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import uk.co.zalmeto.corvettesdk.summary.model.event.Event
import uk.co.zalmeto.corvettesdk.summary.model.event.EventVisitor
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate
import uk.co.zalmeto.corvettesdk.utils.IsoDateUtils

@DoNotObfuscate
class DateEvent(val date: Date) : Event() {

    /**
     * Does nothing, so any visitor walking an event list skips this entry.
     */
    override fun accept(eventVisitor: EventVisitor) {
    }

    override fun isAlert(): Boolean {
        return false
    }

    fun getDateAsString(): String {
        // One formatter is shared by every instance, and its time zone is set to UTC on each call.
        // The same Date therefore prints the same month whatever the device zone. For example,
        // 23:30 on the last day of a month in a zone ahead of UTC formats as that month.
        SIMPLE_DATE_FORMAT.timeZone = IsoDateUtils.utcTimeZone
        return SIMPLE_DATE_FORMAT.format(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the date is written, and createFromParcel reads it back as the one serialized
        // value, so the two must stay in step.
        parcel.writeSerializable(date)
    }

    companion object {
        private val DATE_FORMAT = "MMMM yyyy"
        private val SIMPLE_DATE_FORMAT = SimpleDateFormat(DATE_FORMAT, Locale.UK)

        @JvmField
        val CREATOR: Parcelable.Creator<DateEvent> = DateEventCreator()
    }

    class DateEventCreator : Parcelable.Creator<DateEvent> {
        override fun createFromParcel(parcel: Parcel): DateEvent {
            // The cast throws if the parcel did not hold a Date at this position.
            return DateEvent(parcel.readSerializable() as Date)
        }

        override fun newArray(size: Int): Array<DateEvent?> {
            return arrayOfNulls(size)
        }
    }
}
