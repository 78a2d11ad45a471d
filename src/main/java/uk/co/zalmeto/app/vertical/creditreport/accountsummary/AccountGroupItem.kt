/*
 * Immutable row for one account, holding balance, last-updated date and status as text, a
 * current-use number with its show flag, and extra label-detail pairs.
 */
package uk.co.zalmeto.app.vertical.creditreport.accountsummary

data class AccountGroupItem(
        val name: String,
        val balance: String,
        val lastUpdated: String,
        val status: String,
        val showCurrentUse: Boolean,
        val currentUse: Int,
        val extraDetails: List<AccountGroupItemExtra>)
