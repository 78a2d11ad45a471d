/*
 * Builds navigation directions to a content page for a given reference, through a companion object
 * so callers need no instance.
 */
package uk.co.zalmeto.app.vertical.creditreport.queries

import androidx.navigation.NavDirections
import uk.co.zalmeto.app.AppNavDirections

class QueriesNavigation {

    companion object Navigator {

        fun buildDirections(referenceId: String): NavDirections {
            return AppNavDirections.actionContentPage(null, referenceId, false)
        }

    }

}
