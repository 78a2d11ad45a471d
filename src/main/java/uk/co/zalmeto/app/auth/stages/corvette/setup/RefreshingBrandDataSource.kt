/*
 * Brand data source backed by the app data source: the brand argument is ignored, so every brand
 * gets the result of loadAppData().
 */
package uk.co.zalmeto.app.auth.stages.corvette.setup

import io.reactivex.Single
import uk.co.zalmeto.app.data.AppData
import uk.co.zalmeto.app.data.AppDataSource
import uk.co.zalmeto.corvettesdk.ping.PingRepository

class RefreshingBrandDataSource(private val refreshAppDataModel: AppDataSource,
                                pingService: PingRepository) : BrandDataSource {

    override fun fetchBrandAppData(brand: String): Single<AppData>
            = refreshAppDataModel.loadAppData()
}
