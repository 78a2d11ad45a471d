/*
 * Contract that turns an app foreground or background state into one startup AuthAction.
 */
package uk.co.zalmeto.app.gate

import io.reactivex.Single
import uk.co.zalmeto.app.AppState

interface StartupActionSource {
    fun observeStartupAction(backgroundState: AppState): Single<AuthAction>
}
