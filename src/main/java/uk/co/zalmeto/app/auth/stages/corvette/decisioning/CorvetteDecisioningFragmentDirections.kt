/*
 * Builds the NavDirections for each exit from the decisioning screen. Three actions carry no
 * arguments and use ActionOnlyNavDirections with an action id. showTerms returns a ShowTerms
 * object whose arguments bundle holds its two flags under the keys showTerms and showMarketing.
 * The private constructor leaves the companion as the only entry point.
 */
package uk.co.zalmeto.app.auth.stages.corvette.decisioning

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.intellectsoft.experian.R

class CorvetteDecisioningFragmentDirections private constructor() {
    companion object Actions {
        fun showSetup(): NavDirections {
            return ActionOnlyNavDirections(R.id.showSetup)
        }

        fun showDuplicate(): NavDirections {
            return ActionOnlyNavDirections(R.id.showDuplicate)
        }

        fun showTerms(showTerms: Boolean, showMarketing: Boolean): NavDirections {
            return ShowTerms(showTerms, showMarketing)
        }

        fun showAgeRestriction(): NavDirections {
            return ActionOnlyNavDirections(R.id.showAgeRestriction)
        }
    }

    /**
     * Value equality over both flags lets two directions built with the same flags compare equal.
     */
    private class ShowTerms (
        val showTerms: Boolean,
        val showMarketing: Boolean
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.showTerms
        }

        override fun getArguments(): Bundle {
            return Bundle().apply {
                this.putBoolean("showTerms", this@ShowTerms.showTerms)
                putBoolean("showMarketing", this@ShowTerms.showMarketing)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ShowTerms

            if (showTerms != other.showTerms) return false
            if (showMarketing != other.showMarketing) return false

            return true
        }

        override fun hashCode(): Int {
            // Each flag counts as 1 or 0, so the hash is 31 times showTerms plus showMarketing.
            // True and false gives 31, and false and true gives 1.
            var result = if (showTerms) 1 else 0
            result = 31 * result + (if (showMarketing) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ShowTerms(showTerms=$showTerms, showMarketing=$showMarketing)"
        }
    }
}
