/*
 * Immutable value bundling a header, type label, account groups, disclaimer text and a view-online
 * flag.
 */
package uk.co.zalmeto.app.vertical.creditreport.accountsummary

data class Account(
        val header: AccountTypeHeader,
        val typeLabel: String,
        val groups: List<AccountGrouping>,
        val disclaimerText: String,
        val shouldShowViewOnline: Boolean)
