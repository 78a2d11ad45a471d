/*
 * Contract for checking and recording whether the incentive dialog was seen.
 */
package uk.co.zalmeto.app.utils.preferences

interface IncentiveState {
    fun isIncentiveDialogSeen(): Boolean
    fun markIncentiveDialogSeen()
}
