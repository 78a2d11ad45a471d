package uk.co.zalmeto.app.utils

import java.util.Calendar
import uk.co.zalmeto.app.vertical.score.DateEvent
import uk.co.zalmeto.app.vertical.score.EventSummaryVisitor
import uk.co.zalmeto.corvettesdk.summary.model.CreditTimeline
import uk.co.zalmeto.corvettesdk.summary.model.event.Event

fun List<Event>?.hasAlerts(): Boolean {
    // Only alerts that carry an alertId count, since those are the ones getAlertWithId can find.
    return this?.any { it.isAlert() && it.alertId != null } == true
}

/**
 * Insert a [DateEvent] before the first event and before every event
 * that starts a new month
 */
fun List<Event>?.withDateSeparators(): List<Event> {
    // Given events in March, March, April, the result is Date(March), e1, e2, Date(April), e3;
    // null or empty input gives an empty list.
    return mutableListOf<Event>().apply {
        this@withDateSeparators?.forEachIndexed { index, item ->
            if (index == 0) {
                add(DateEvent(item.eventDt))
            }
            add(item)

            // A separator is added only when the next event falls in a different month from this
            // one.
            this@withDateSeparators?.getOrNull(index + 1)?.let {
                if (!isSameMonth(item, it)) {
                    add(DateEvent(it.eventDt))
                }
            }
        }
    }
}

/**
 * Find alert given its [alertId]
 */
fun CreditTimeline.getAlertWithId(alertId: String): Event? {
    return alerts.firstOrNull { it.isAlert() && it.alertId == alertId }
}

fun isSameMonth(event1: Event, event2: Event): Boolean {
    val currentCalendar = Calendar.getInstance().also { cal ->
        cal.time = event1.eventDt
    }
    val otherCalendar = Calendar.getInstance().also { cal ->
        cal.time = event2.eventDt
    }
    // The year is compared too, so March 2020 and March 2021 are different months.
    return currentCalendar[Calendar.MONTH] == otherCalendar[Calendar.MONTH] &&
            currentCalendar[Calendar.YEAR] == otherCalendar[Calendar.YEAR]
}

/**
 * Get sorted list of [CreditTimeline] alerts
 */
fun CreditTimeline.getSortedListOfAlerts(shouldAddMonthSections: Boolean = false): List<Event> {
    return alerts.sortAlerts(shouldAddMonthSections)
}

/**
 * Get latest alert of [CreditTimeline]
 */
fun CreditTimeline.getLatestAlert(): Event? {
    // Uses no separators, so the first element is always a real alert.
    return getSortedListOfAlerts().firstOrNull()
}

/**
 * Sort alerts by event date, newest first; alerts with the same date keep the order of their summaries
 */
fun List<Event>?.sortAlerts(isSeparatorsRequired: Boolean): List<Event> {
    if (this == null) return emptyList()

    // The first sort orders by summary; the second sort is stable, so events with equal dates keep
    // that summary order.
    val alerts = sortedWith(compareBy { EventSummaryVisitor(it).summary })
        .sortedWith(compareByDescending { it.eventDt })

    // Separators are added only to a non-empty list, so an empty result stays empty.
    return if (isSeparatorsRequired && alerts.isNotEmpty()) alerts.withDateSeparators() else alerts
}
