package uk.co.zalmeto.app.vertical.creditreport.personaldetails

import androidx.navigation.NavDirections
import uk.co.zalmeto.app.AppDirections

class PersonalDetailsNav {
    companion object {
        /**
         * The key is passed unchanged as the Cifas information destination's argument.
         */
        fun routeFor(key: String): NavDirections {
            return AppDirections.cifasInformation(key)
        }

        fun defaultRoute(): NavDirections {
            return AppDirections.personalSettings()
        }
    }
}
