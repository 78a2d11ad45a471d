/*
 * Turns a ping into a reachability flag: completion gives true and any error gives false, so the
 * Single never fails.
 */
package uk.co.zalmeto.app.gate

import io.reactivex.Single
import uk.co.zalmeto.corvettesdk.ping.PingRepository

class PingReachability(private val service: PingRepository) : ServiceReachability {

    override fun checkReachable(): Single<Boolean> {
        return service.ping()
                .toSingleDefault(true)
                .onErrorReturnItem(false)
    }
}
