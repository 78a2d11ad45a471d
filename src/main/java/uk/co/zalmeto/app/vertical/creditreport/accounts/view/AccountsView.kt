/*
 * Declares the screen contract for loading and content states, rendering account sections, and
 * selecting a tab by its index.
 */
package uk.co.zalmeto.app.vertical.creditreport.accounts.view

import uk.co.zalmeto.app.utils.base.view.View2
import uk.co.zalmeto.app.vertical.creditreport.accountsummary.Account as AccountSection

interface AccountsView : View2 {
    fun showLoading()

    fun showContent()

    fun showAccountGroups(groups: List<AccountSection>)

    fun showTab(tabIdx: Int)
}
