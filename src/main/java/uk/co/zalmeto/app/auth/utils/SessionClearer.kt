/*
 * Clears the session by wiping everything held in the auth preferences.
 */
package uk.co.zalmeto.app.auth.utils

import javax.inject.Inject
import uk.co.zalmeto.app.auth.data.AuthPreferences

class SessionClearer @Inject constructor(private val dataManager: AuthPreferences) {

    fun clearSession() = dataManager.clearAll()
}
