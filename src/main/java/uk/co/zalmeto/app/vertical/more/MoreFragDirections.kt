/*
 * Builds the navigation actions that lead out of the More screen, each a NavDirections naming an
 * action id from R.id. The private constructor leaves only the companion functions in use.
 */
package uk.co.zalmeto.app.vertical.more

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.intellectsoft.experian.R

class MoreFragDirections private constructor() {
    /**
     * The only action with an argument: getArguments packs itemId into a new Bundle under the key
     * itemId on each call, null included.
     */
    private data class ActionMoreFragmentToFaqListDest(
        val itemId: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_moreFragment_to_faqListDest

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("itemId", this.itemId)
            return result
        }
    }

    companion object {
        fun showcaseAction(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFrag_to_showcaseFragment)

        fun contactUsAction(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFragment_to_contactUsFrag)

        fun faqListAction(itemId: String?): NavDirections = ActionMoreFragmentToFaqListDest(itemId)

        fun privacyPolicyAction(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFragment_to_privacyPolicyFrag)

        fun settingsAction(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFragment_to_settingsFragment)

        fun termsAction(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFragment_to_termsAndConditionsDest)
    }
}
