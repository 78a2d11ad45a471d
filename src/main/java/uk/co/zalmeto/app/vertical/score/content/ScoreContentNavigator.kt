package uk.co.zalmeto.app.vertical.score.content

import uk.co.zalmeto.app.vertical.entities.ContentPage

/**
 * Is responsible for handling the navigation actions.
 */

interface ScoreContentNavigator {

    /**
     * The presenter always passes null as the title.
     */
    fun openPage(page: ContentPage?, title: String?)

    fun openSeeAll()
}
