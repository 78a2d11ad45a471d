/*
 * Backs feature flags with Firebase Remote Config. On construction it applies a minimum fetch
 * interval taken from the build config and loads defaults from an XML resource, both
 * asynchronously, so flags read before any fetch see those defaults. fetchConfig fetches and
 * activates new values in the background, and any failure is only logged, both locally and to the
 * Splunk logger.
 */
package uk.co.zalmeto.app.utils.featureflags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import net.intellectsoft.experian.R
import timber.log.Timber
import uk.co.zalmeto.app.BuildConfig
import uk.co.zalmeto.corvettesdk.flow.ErrorCategory
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import javax.inject.Inject

class RemoteConfigFeatureFlags @Inject constructor(
        private val splunk: SplunkLogger,
        private val remoteConfig: FirebaseRemoteConfig
) : FeatureFlagProvider {

    private val remoteConfigSettings = remoteConfigSettings {
        minimumFetchIntervalInSeconds = BuildConfig.REMOTE_CONFIG_MIN_FETCH_INTERVAL_SECONDS
    }

    init {
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun reportError(message: String) {
        val errorMessage = "Unable to fetch and activate remote config: $message"
        Timber.tag("FeatureFlag").i(errorMessage)
        splunk.logError(errorMessage, ErrorCategory.FeatureFlags)
    }

    override fun isEnabled(featureName: String): Boolean {
        return remoteConfig.getBoolean(featureName)
    }

    override fun fetchConfig() {
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            when {
                // The exception is checked first, so a failed task that carries an exception
                // reports that exception's message rather than the generic text.
                it.exception != null -> reportError("Errored with exception: ${it.exception?.message ?: "Unknown exception"}")
                it.isCanceled -> reportError("Cancelled")
                !it.isSuccessful -> reportError("Unsuccessful")
            }
        }
    }
}
