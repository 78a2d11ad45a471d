/*
 * Backs IncentiveState with a stored boolean. It reads false until marked, and nothing in this
 * class clears it again.
 */
package uk.co.zalmeto.app.utils.preferences

class StoredIncentiveState(private val storageHelper: PreferencesStore) : IncentiveState {

    override fun isIncentiveDialogSeen(): Boolean =
        storageHelper.getBoolean("has_seen_incentive_dialog", false)

    override fun markIncentiveDialogSeen() =
        storageHelper.putBoolean("has_seen_incentive_dialog", true)
}
