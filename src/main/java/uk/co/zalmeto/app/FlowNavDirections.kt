/*
 * Builds navigation directions for logout, error and restart actions: callers use the companion
 * factories, and each returns a NavDirections whose action id and argument bundle the navigation
 * controller reads. The action classes are private, so these factories are the only way to get
 * them.
 */
package uk.co.zalmeto.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.data.Flow

/**
 * With a private constructor, the companion object is the only entry point.
 */
class FlowNavDirections private constructor() {

    private data class FullLogoutAction(
        val flow: Flow = Flow.FULL_LOGOUT
    ) : NavDirections {

        override fun getActionId(): Int = R.id.fullLogout

        override fun getArguments(): Bundle = Bundle().apply {
            // The type check runs on every call, and Parcelable wins if Flow implements both; a
            // Flow that is neither yields an empty bundle with no "flow" key.
            if (Parcelable::class.java.isAssignableFrom(Flow::class.java)) {
                putParcelable("flow", this@FullLogoutAction.flow as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Flow::class.java)) {
                putSerializable("flow", this@FullLogoutAction.flow as Serializable)
            }
        }

        override fun toString(): String = "FullLogout(flow=$flow)"
    }

    private data class SessionLogoutAction(
        val flow: Flow = Flow.SESSION_LOGOUT
    ) : NavDirections {

        override fun getActionId(): Int = R.id.sessionLogout

        override fun getArguments(): Bundle = Bundle().apply {
            // This repeats the FullLogoutAction logic, so the same key and fallback order apply
            // here.
            if (Parcelable::class.java.isAssignableFrom(Flow::class.java)) {
                putParcelable("flow", this@SessionLogoutAction.flow as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Flow::class.java)) {
                putSerializable("flow", this@SessionLogoutAction.flow as Serializable)
            }
        }

        override fun toString(): String = "SessionLogout(flow=$flow)"
    }

    private data class ShowErrorAction(
        val errorCode: Int
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_global_showError

        override fun getArguments(): Bundle = Bundle().apply {
            // A primitive int is stored as given, so zero or negative codes pass through
            // unchanged.
            putInt("errorCode", this@ShowErrorAction.errorCode)
        }

        override fun toString(): String = "ActionGlobalShowError(errorCode=$errorCode)"
    }

    companion object {

        fun showError(errorCode: Int): NavDirections = ShowErrorAction(errorCode)

        /**
         * Only the action id is carried, with no arguments.
         */
        fun restartIdaas(): NavDirections = ActionOnlyNavDirections(R.id.action_restart_idaas)

        fun fullLogout(flow: Flow): NavDirections = FullLogoutAction(flow)

        fun sessionLogout(flow: Flow): NavDirections = SessionLogoutAction(flow)

    }
}
