/*
 * Builds the navigation directions that the interstitial screens use. The private constructor
 * leaves the companion factories as the only entry point. Show setup carries no arguments. Restart
 * wraps a Flow, writes it into the bundle under "flow" and compares by that flow.
 */
package uk.co.zalmeto.app.auth.stages.corvette.interstitial

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.data.Flow

class InterstitialDirections private constructor() {
    companion object {
        fun createRestart(flow: Flow = Flow.FULL_LOGOUT): NavDirections = RestartAction(flow)

        fun createShowSetup(): NavDirections = ActionOnlyNavDirections(R.id.showSetup)
    }

    /**
     * Two restart actions with the same flow are equal and hash alike, because equals and hashCode
     * look only at flow.
     */
    private class RestartAction(private val flow: Flow = Flow.FULL_LOGOUT) : NavDirections {
        override fun getActionId() = R.id.restart

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The Flow class decides at runtime whether it is stored as a Parcelable or a
            // Serializable; if it is neither, the bundle is returned empty.
            if (Parcelable::class.java.isAssignableFrom(Flow::class.java)) {
                result.putParcelable("flow", this.flow as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Flow::class.java)) {
                result.putSerializable("flow", this.flow as Serializable)
            }
            return result
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RestartAction) return false

            if (flow != other.flow) return false

            return true
        }

        override fun hashCode(): Int {
            return flow.hashCode()
        }

        override fun toString(): String {
            return "Restart(flow=$flow)"
        }
    }
}
