/*
 * Builds the navigation action that opens decisioning from the Corvette web view.
 * actionShowDecisioning is the only way to create the private action. When the navigation library
 * asks for arguments, the action packs its three values into a bundle under fixed keys, and
 * actions compare by value.
 */
package uk.co.zalmeto.app.auth.stages.corvette.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.data.model.CorvetteWebViewOutput
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteIdaasCredentials

class WebViewDirections {
    /**
     * Private, so callers must go through actionShowDecisioning and only see the NavDirections
     * type.
     */
    private class ActionShowDecisioning(
            val corvetteIdaasCredentials: CorvetteIdaasCredentials,
            val webViewOutput: CorvetteWebViewOutput,
            val registration: Boolean
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried before Serializable. The checks test the declared
            // CorvetteIdaasCredentials type, so a type implementing neither fails on every
            // getArguments call, not when the action is built.
            if (Parcelable::class.java.isAssignableFrom(CorvetteIdaasCredentials::class.java)) {
                // Uses the same key that CorvetteWebViewFragmentArgs reads its credentials from.
                result.putParcelable("corvette_idaas_credentials", this.corvetteIdaasCredentials as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CorvetteIdaasCredentials::class.java)) {
                result.putSerializable("corvette_idaas_credentials", this.corvetteIdaasCredentials as Serializable)
            } else {
                throw UnsupportedOperationException(CorvetteIdaasCredentials::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // The output goes through the same Parcelable-then-Serializable choice under its own
            // key.
            if (Parcelable::class.java.isAssignableFrom(CorvetteWebViewOutput::class.java)) {
                result.putParcelable("web_view_output", this.webViewOutput as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CorvetteWebViewOutput::class.java)) {
                result.putSerializable("web_view_output", this.webViewOutput as Serializable)
            } else {
                throw UnsupportedOperationException(CorvetteWebViewOutput::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putBoolean("registration", this.registration)
            return result
        }

        override fun getActionId(): Int {
            // The id must match an action in the navigation graph, or navigate rejects it.
            return R.id.showDecisioning
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionShowDecisioning

            if (corvetteIdaasCredentials != other.corvetteIdaasCredentials) return false
            if (webViewOutput != other.webViewOutput) return false
            if (registration != other.registration) return false

            return true
        }

        override fun hashCode(): Int {
            var result = corvetteIdaasCredentials.hashCode()
            result = 31 * result + webViewOutput.hashCode()
            // For example, hashes of 10 and 20 with registration false give 31 * (31 * 10 + 20) +
            // 0 = 10230.
            result = 31 * result + (if (registration) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ShowDecisioning(corvetteIdaasCredentials=$corvetteIdaasCredentials, webViewOutput=$webViewOutput, registration=$registration)"
        }
    }

    companion object {
        fun actionShowDecisioning(corvetteIdaasCredentials: CorvetteIdaasCredentials, webViewOutput: CorvetteWebViewOutput, registration: Boolean): NavDirections {
            return ActionShowDecisioning(corvetteIdaasCredentials, webViewOutput, registration)
        }
    }
}
