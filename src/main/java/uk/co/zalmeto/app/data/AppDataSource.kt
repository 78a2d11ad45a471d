/*
 * Supplies the app data that a refresh applies to stored user data.
 */
package uk.co.zalmeto.app.data

import io.reactivex.Single

interface AppDataSource {

    fun loadAppData(): Single<AppData>
}
