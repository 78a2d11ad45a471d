/*
 * Declares pin login: an entered pin and a PinMode yield one PinLoginResult.
 */
package uk.co.zalmeto.app.auth.stages.pin.di

import io.reactivex.Single
import uk.co.zalmeto.app.auth.stages.pin.PinMode

interface PinLogin {
    fun login(enteredPin: String, pinMode: PinMode): Single<PinLoginResult>
}
