/*
 * Builds the argument-free navigation action from the callback request form to the completion
 * screen; the private constructor keeps the class from being created outside.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.callback

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.intellectsoft.experian.R

class LoanRequestCallbackFragmentDirections private constructor() {
  companion object {
    fun actionGoToCallbackCompleteFragment(): NavDirections = ActionOnlyNavDirections(R.id.goToCallbackCompleteFragment)
  }
}
