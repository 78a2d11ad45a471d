/*
 * Turns a two-tick RxJava interval into TickEvents: after the initial delay it emits a Countdown
 * holding the period in whole seconds, then one period later it emits Started and the stream
 * completes.
 */
package uk.co.zalmeto.app.utils

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class IntervalSourceImpl: IntervalSource {

    override fun intervalRange(
        initialDelay: Long,
        period: Long,
        timeUnit: TimeUnit
    ): Observable<TickEvent> {
        return Observable.intervalRange(0, 2, initialDelay, period, timeUnit).map(
            IntervalMapper(
                timeUnit,
                period
            )
        )
    }

    class IntervalMapper(private val timeUnit: TimeUnit, private val period: Long) :
        Function<Long, TickEvent> {
        override fun apply(tick: Long): TickEvent {
            return when (tick) {
                // toSeconds truncates, so a period of 2500 in MILLISECONDS gives Countdown(2), and
                // anything under one second gives Countdown(0).
                0L -> TickEvent.Countdown(timeUnit.toSeconds(period).toInt())
                1L -> TickEvent.Started
                else -> TickEvent.Finished
            }
        }
    }


}
