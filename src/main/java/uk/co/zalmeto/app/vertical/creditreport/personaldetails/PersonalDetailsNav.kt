/*
 * Builds the two navigation targets the personal-details screen uses: a content page looked up by
 * key, or settings.
 */
package uk.co.zalmeto.app.vertical.creditreport.personaldetails

import androidx.navigation.NavDirections
import uk.co.zalmeto.app.AppNavDirections

class PersonalDetailsNav {
    companion object {
        fun routeFor(key: String): NavDirections {
            // Only the key varies; the other two arguments are always null and false.
            return AppNavDirections.actionContentPage(null, key, false)
        }

        fun defaultRoute(): NavDirections {
            return AppNavDirections.actionSettings()
        }
    }
}
