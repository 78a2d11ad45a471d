/*
 * Reloads app data, and the Completable reports success or failure.
 */
package uk.co.zalmeto.app.data

import io.reactivex.Completable

interface AppRefresher {

    fun refresh(): Completable
}
