package uk.co.zalmeto.app.vertical.creditreport.accountsummary

import kotlin.collections.emptyList

/**
 * Immutable group of account rows with title, icon, subtitle and a no-accounts message; every
 * field has a default (empty strings, iconResId -1, empty list), so AccountGrouping() builds a
 * blank group.
 */
data class AccountGrouping(
              val title: String = "",
              val iconResId: Int = -1,
              val subtitle: String = "",
              val subtitleAmount: String = "",
              val accounts: List<AccountGroupItem> = emptyList(),
              val noAccountsMessage: String = "")
