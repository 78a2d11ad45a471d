/*
 * Stateful contract for score actions that exposes a dismiss callback.
 */
package uk.co.zalmeto.app.vertical.score.navigation

import uk.co.zalmeto.app.itemlist.Stateful

interface ScoreActions : Stateful {
    val dismissAction: () -> Unit
}
