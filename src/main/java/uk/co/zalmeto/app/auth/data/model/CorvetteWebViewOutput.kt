package uk.co.zalmeto.app.auth.data.model

import java.io.Serializable

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * The status that is received when logging in Corvette.
 * When logged in, this will also provide the Corvette Credentials.
 */
@DoNotObfuscate
data class CorvetteWebViewOutput(
    val corvetteCredentials: CorvetteCredentials?,
    val status: String,
    val termsAndConditionsInfo: TermsAndConditionsInfo
) : Serializable {
    /**
     * The version is fixed so that serialized instances still load after compatible changes to the
     * class.
     */
    companion object {
        private const val serialVersionUID = 1L
    }
}
