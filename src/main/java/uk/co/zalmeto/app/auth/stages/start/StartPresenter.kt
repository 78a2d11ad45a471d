/*
 * Chooses the start destination for a flow and invokes one navigator callback.
 */
package uk.co.zalmeto.app.auth.stages.start

import uk.co.zalmeto.app.auth.data.Flow

interface StartPresenter {
    fun route(delegate: StartNavigator, startingFlow: Flow)
}
