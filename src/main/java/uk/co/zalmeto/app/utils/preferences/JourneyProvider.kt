/*
 * Contract for finding which AuthFlow journey the user is on.
 */
package uk.co.zalmeto.app.utils.preferences

import uk.co.zalmeto.app.utils.analytics2.AuthFlow

interface JourneyProvider {
    fun getJourney(): AuthFlow
}
