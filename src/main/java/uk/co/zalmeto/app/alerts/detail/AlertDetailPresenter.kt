/*
 * Turns one Event into the state the alert detail screen reads: a header from the full page title,
 * one row per section, a subclass-made marker and a contact-us flag. bindEvent fills all of these.
 * It also pushes the formatted event date to the view through viewState. For an unread alert it
 * sends a viewed request and marks the cached summary entry read. Until bindEvent runs, the
 * getters return a null header and marker, no rows and false.
 */
package uk.co.zalmeto.app.alerts.detail

import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.WeakCallback
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.app.utils.getAlertWithId
import uk.co.zalmeto.corvettesdk.alerts.AlertViewer
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.capabilities.model.isAvailableForType
import uk.co.zalmeto.corvettesdk.summary.model.event.Event
import uk.co.zalmeto.corvettesdk.summary.model.event.EventReadType
import uk.co.zalmeto.corvettesdk.summary.model.event.Section
import uk.co.zalmeto.corvettesdk.utils.IsoDateUtils

abstract class AlertDetailPresenter<E : Event> : BasePresenter<AlertDetailView>() {

    @Inject
    lateinit var userDataHelper: UserDataHelper

    @Inject
    lateinit var alertsService: AlertViewer

    @Inject
    lateinit var scheduler: Scheduler

    interface ContactUsNavigator : uk.co.zalmeto.app.utils.base.view.View2 {
        fun navigateToContactUs()
    }

    class EventHeader(val title: String)

    class DetailRow(
        val title: String,
        val body: String?
    ) {
        /**
         * False for both a null body and an empty one.
         */
        fun hasBody(): Boolean {
            return !body.isNullOrEmpty()
        }
    }

    class Marker(
        val value: Int
    )

    private var header: EventHeader? = null
    private var details: List<DetailRow> = ArrayList()
    private var contactUsAvailable: Boolean = false
    private var marker: Marker? = null

    /**
     * Called once per bindEvent, after the header and rows are set.
     */
    protected abstract fun createMarker(): Marker

    private fun showEventDate(event: E) {
        viewState.notifyListener(ShowEventDateAction(event.eventDt))
    }

    private fun toHeader(event: E): EventHeader {
        return EventHeader(event.fullPageTitle)
    }

    /**
     * LinkedHashMap keeps the sections in order. A repeated title keeps its first position but
     * takes the later body, so (A,"x"),(B,"y"),(A,"z") gives rows A:"z", B:"y".
     */
    private fun toSectionMap(event: E): Map<String, String?> {
        return event.sections.fold(LinkedHashMap(),
            { map: MutableMap<String, String?>, section: Section ->
                map[section.title] = section.body
                map
            })
    }

    fun getHeader(): EventHeader? {
        return header
    }

    fun getDetails(): List<DetailRow> {
        return details
    }

    fun isContactUsAvailable(): Boolean {
        return contactUsAvailable
    }

    fun getMarker(): Marker? {
        return marker
    }

    fun showContactUs() {
        viewState.notifyListener(ShowContactUsAction)
    }

    /**
     * The request is sent only when all of these hold: a summary with a credit timeline exists, it
     * holds an alert with this id, the passed event is UNREAD and the id is non-empty. Otherwise
     * nothing happens.
     */
    fun markAlertRead(event: Event) {
        userDataHelper.getSummary()
            ?.creditTimeline
            ?.let { summary ->
                summary.getAlertWithId(event.alertId)
                    .let { eventInSummary ->
                        if (eventInSummary != null &&
                            event.isRead() == EventReadType.UNREAD &&
                            !event.alertId.isNullOrEmpty()
                        ) {
                            // Both handlers do nothing, so neither the result nor an error reaches
                            // the presenter or the view.
                            alertsService.markViewed(event.alertId)
                                .observeOn(scheduler)
                                .subscribe(MarkReadSuccessHandler, MarkReadErrorHandler)

                            // The in-memory summary is marked read right away,
                            // without waiting for the request to complete.
                            eventInSummary.setRead(EventReadType.READ)
                        }
                    }
            }
    }

    fun bindEvent(event: E) {
        showEventDate(event)

        header = toHeader(event)

        // Events that are not alerts, or have no id, are shown without any read marking.
        if (event.isAlert() && event.alertId != null) {
            markAlertRead(event)
        }

        details = toSectionMap(event).entries.map {
            val title = it.key
            val body = it.value

            DetailRow(title, body)
        }

        marker = createMarker()

        // Either capability is enough to offer contact-us.
        val contactUsByPhoneAvailable = userDataHelper.capabilities.isAvailableForType(
            CapabilitiesModel.Type.CONTACT_US_BY_PHONE
        )

        val contactUsOnlineAvailable = userDataHelper.capabilities.isAvailableForType(
            CapabilitiesModel.Type.CONTACT_US_ONLINE
        )

        contactUsAvailable = contactUsByPhoneAvailable || contactUsOnlineAvailable
    }

    private object ShowContactUsAction : WeakCallback.Listener<AlertDetailView> {
        override fun onValue(view: AlertDetailView) {
            view.navigateToContactUs()
        }
    }

    private object MarkReadSuccessHandler : Consumer<Boolean?> {
        override fun accept(result: Boolean?) {
        }
    }

    private object MarkReadErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }

    /**
     * Writes the formatted date into the view's currentQuery.
     */
    private class ShowEventDateAction(val date: Date)
        : WeakCallback.Listener<AlertDetailView> {
        override fun onValue(view: AlertDetailView) {
            view.currentQuery = formatDate(date)
        }
    }

    companion object {
        private val DATE_FORMATTER = SimpleDateFormat(
            "dd MMMM yyyy",
            Locale.UK
        )

        protected fun formatDate(date: Date): String {
            // The UTC zone is set before every format, so the printed day is the UTC calendar day,
            // as a two-digit day, English month name and four-digit year.
            DATE_FORMATTER.timeZone = IsoDateUtils.utcTimeZone
            return DATE_FORMATTER.format(date)
        }
    }
}
