/*
 * Abstract base for summary events, holding shared display properties, a nullable read state, a
 * visitor hook and an alert flag that subclasses override. Subclasses must supply the Parcelable
 * methods.
 */
package uk.co.zalmeto.corvettesdk.summary.model.event

import android.os.Parcelable
import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
abstract class Event(
    open var eventDt: Date = Date(),
    open var alertId: String = "",
    @JvmField protected var isRead: EventReadType? = EventReadType.UNKNOWN,
    open var summaryText: String = "",
    open var sections: List<Section> = emptyList(),
    open var listTitle: String = "",
    open var fullPageTitle: String = "") : Parcelable {

    fun getIsRead(): EventReadType = isRead() ?: EventReadType.UNKNOWN

    open fun isRead(): EventReadType? {
        return isRead
    }

    open fun setRead(isRead: EventReadType?) {
        this.isRead = isRead
    }

    /**
     * The default does nothing, so a subclass that does not override it is skipped by every
     * visitor.
     */
    open fun accept(eventVisitor: EventVisitor) {
    }

    open fun isAlert(): Boolean {
        return false
    }
}
