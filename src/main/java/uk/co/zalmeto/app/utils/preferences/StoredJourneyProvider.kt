/*
 * Reads the stored journey string. Both a missing key and a value that fromValue rejects fall back
 * to LOGIN.
 */
package uk.co.zalmeto.app.utils.preferences

import uk.co.zalmeto.app.utils.analytics2.AuthFlow

class StoredJourneyProvider(private val storageHelper: PreferencesStore) : JourneyProvider {

    override fun getJourney(): AuthFlow =
        AuthFlow.fromValue(storageHelper.getString("journey", AuthFlow.LOGIN.value)) ?:
        AuthFlow.LOGIN
}
