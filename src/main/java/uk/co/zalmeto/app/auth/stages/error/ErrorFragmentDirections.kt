/*
 * Supplies the one argument-free action that leaves the error screen. The fragment navigates with
 * it after setting the retry flag.
 */
package uk.co.zalmeto.app.auth.stages.error

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.intellectsoft.experian.R

class ErrorFragmentDirections private constructor() {
    companion object {
        fun dismissAction(): NavDirections = ActionOnlyNavDirections(R.id.dismiss)
    }
}
