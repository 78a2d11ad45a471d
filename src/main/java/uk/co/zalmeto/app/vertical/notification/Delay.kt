/*
 * Pairs a delay amount with its time unit; both fields are mutable.
 */
package uk.co.zalmeto.app.vertical.notification

import java.util.concurrent.TimeUnit

data class Delay(var time: Long, var timeUnit: TimeUnit)
