/*
 * Contract for fetching app data for a brand as one asynchronous result.
 */
package uk.co.zalmeto.app.auth.stages.corvette.setup

import io.reactivex.Single
import uk.co.zalmeto.app.data.AppData

interface BrandDataSource {
    fun fetchBrandAppData(brand: String): Single<AppData>
}
