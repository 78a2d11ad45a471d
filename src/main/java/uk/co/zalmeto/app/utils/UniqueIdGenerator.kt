/*
 * Hands out increasing ids, from 1, distinct even across threads, within one process.
 */
package uk.co.zalmeto.app.utils

import java.util.concurrent.atomic.AtomicLong

object UniqueIdGenerator {
    private val counter = AtomicLong()

    fun nextId(): Long {
        return counter.incrementAndGet()
    }
}
