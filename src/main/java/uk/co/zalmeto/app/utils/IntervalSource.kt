/*
 * Supplies a timed stream of TickEvent values from a delay, period and unit.
 */
package uk.co.zalmeto.app.utils

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

interface IntervalSource {
    fun intervalRange(initialDelay: Long, period: Long, timeUnit: TimeUnit): Observable<TickEvent>
}
