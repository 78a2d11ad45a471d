package uk.co.zalmeto.app.gate

import uk.co.zalmeto.app.utils.content.AuthResult

/**
 * The result of the startup gate, telling the caller which screen or flow comes next.
 */
sealed class AuthAction {

    object NewUser : AuthAction()

    object QuickLogin : AuthAction()

    object Reauth : AuthAction()

    object Rooted : AuthAction()

    class ForceUpgrade(val forceUpgrade: AuthResult) : AuthAction()

    /**
     * refresh says whether the data should be reloaded even though no auth flow is needed.
     */
    class NoAction(val refresh: Boolean) : AuthAction()

    /**
     * Readable labels for logging. The when is exhaustive over the sealed subclasses.
     */
    override fun toString(): String {
        return when (this) {
            is Rooted -> "Display rooted app"
            is ForceUpgrade -> "Display force upgrade $forceUpgrade"
            is NewUser -> "New user authentication"
            is Reauth -> "Full re-authentication"
            is QuickLogin -> "Quick login"
            is NoAction -> "No action required (refresh = $refresh)"
        }
    }
}
