/*
 * Lists the possible outcomes of the startup authentication gate. ForceUpgradeAction carries the
 * upgrade AuthResult, and NoAction says whether data should be refreshed.
 */
package uk.co.zalmeto.app.gate

import uk.co.zalmeto.app.utils.content.AuthResult

sealed class AuthAction {

    object NewUserAction : AuthAction()

    object QuickLoginAction : AuthAction()

    object ReauthAction : AuthAction()

    object RootedAction : AuthAction()

    class ForceUpgradeAction(val forceUpgrade: AuthResult) : AuthAction()

    class NoAction(val refresh: Boolean) : AuthAction()

    /**
     * The when covers every subtype, so adding a new action needs a new branch here before this
     * compiles.
     */
    override fun toString(): String {
        return when (this) {
            is RootedAction -> "Display rooted app"
            is ForceUpgradeAction -> "Display force upgrade $forceUpgrade"
            is NewUserAction -> "New user authentication"
            is ReauthAction -> "Full re-authentication"
            is QuickLoginAction -> "Quick login"
            is NoAction -> "No action required (refresh = $refresh)"
        }
    }
}
