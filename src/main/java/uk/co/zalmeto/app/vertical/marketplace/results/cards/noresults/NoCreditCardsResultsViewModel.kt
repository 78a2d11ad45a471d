/*
 * Holds the three bullet texts and the details-click handler that the no-results card layout binds
 * to.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards.noresults

import uk.co.zalmeto.app.utils.UiText

data class NoCreditCardsResultsViewModel(
        val firstBulletText: UiText,
        val secondBulletText: UiText,
        val thirdBulletText: UiText,
        val viewDetailsClickHandler: () -> Unit
)
