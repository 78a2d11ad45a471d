/*
 * Contract for reading named boolean feature flags and refreshing the configuration behind them.
 */
package uk.co.zalmeto.app.utils.featureflags

interface FeatureFlagProvider {
    fun isEnabled(featureName: String): Boolean

    fun fetchConfig()
}
