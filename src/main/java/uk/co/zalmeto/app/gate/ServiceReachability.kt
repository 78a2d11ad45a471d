/*
 * Reports whether the backend can currently be reached.
 */
package uk.co.zalmeto.app.gate

import io.reactivex.Single

interface ServiceReachability {

    fun checkReachable(): Single<Boolean>
}
