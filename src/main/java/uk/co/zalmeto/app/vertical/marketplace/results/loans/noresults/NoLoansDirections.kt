/*
 * Supplies the navigation action from the no-loans screen to the COVID tooltip destination, as an
 * action that carries no arguments.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.noresults

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import net.intellectsoft.experian.R

class NoLoansDirections {
    companion object {
        fun covidTooltipAction(): NavDirections = ActionOnlyNavDirections(R.id.action_noLoansFragment_to_marketplaceLoansCovidTooltip)
    }
}
