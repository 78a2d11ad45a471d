/*
 * Events from an interval source: countdown seconds, start and finish.
 */
package uk.co.zalmeto.app.utils

sealed class TickEvent {
    class Countdown(val seconds: Int): TickEvent()
    object Started: TickEvent()
    object Finished: TickEvent()
}
