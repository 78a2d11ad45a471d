/*
 * Immutable pair of label and detail text attached to an account row.
 */
package uk.co.zalmeto.app.vertical.creditreport.accountsummary

data class AccountGroupItemExtra(val label: String,
                                 val detail: String)
