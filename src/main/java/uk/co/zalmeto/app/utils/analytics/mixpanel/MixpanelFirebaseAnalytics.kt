/*
 * Implements AnalyticsTracker over a MixpanelAPI and a FirebaseAnalytics instance, echoing some
 * calls to the injected AnalyticsLogger. Alias, flush, super properties and People properties
 * reach only Mixpanel, and setSuperProperties reaches only Firebase user properties. trackAction,
 * identifyUser, trackEventWithProperties and reset reach both. Property maps go to Mixpanel as
 * maps and to Firebase as Bundles built by toBundle.
 */
package uk.co.zalmeto.app.utils.analytics.mixpanel

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import javax.inject.Inject
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker
import uk.co.zalmeto.app.utils.analytics.logging.AnalyticsLogger

/**
 * Tracks events and user analytics
 */
class MixpanelFirebaseAnalytics @Inject constructor(
        private val mixpanelApi: MixpanelAPI,
        private val firebaseApi: FirebaseAnalytics,
        private val logUtil: AnalyticsLogger
) : AnalyticsTracker {

    /**
     * Converts map to a bundle
     */
    @SuppressWarnings("ComplexMethod")
    private fun toBundle(map: Map<String, Any?>) = Bundle().apply {
        // Only String, Int, Float, Double and Boolean values are copied. Any other value,
        // including null and Long, is left out of the Bundle and only logged to Timber.
        map.forEach {
            when (val value = it.value) {
                is String -> putString(it.key, value)
                is Int -> putInt(it.key, value)
                is Float -> putFloat(it.key, value)
                is Double -> putDouble(it.key, value)
                is Boolean -> putBoolean(it.key, value)
                else -> timber.log.Timber.tag("Firebase").d("Missing conversion for $it")
            }
        }
    }

    /**
     * Calls Mixpanel alias with userId and a null second argument. Firebase is not called here.
     */
    override fun trackScreen(userId: String) {
        mixpanelApi.alias(userId, null)
    }

    /**
     * The same userId becomes the Mixpanel distinct id, the People profile id and the Firebase
     * user id.
     */
    override fun trackAction(userId: String) {
        mixpanelApi.identify(userId)
        mixpanelApi.getPeople().identify(userId)
        firebaseApi.setUserId(userId)
    }

    override fun trackSuperProperties(properties: Map<String, Any>, once: Boolean) {
        if (once) {
            mixpanelApi.registerSuperPropertiesOnceMap(properties)
            logUtil.logEvent("Mixpanel and Firebase", "Super - Once", properties)
        } else {
            mixpanelApi.registerSuperPropertiesMap(properties)
            logUtil.logEvent("Mixpanel and Firebase", "Super", properties)
        }
    }

    override fun identifyUser(event: String) {
        mixpanelApi.track(event)
        firebaseApi.logEvent(event, null)
        logUtil.logEvent("Mixpanel and Firebase", event)
    }

    /**
     * Each entry is sent as its own People call. When once is true, setOnce keeps any existing
     * value; otherwise set overwrites it. The log line is written once for the whole map.
     */
    override fun trackPeopleProperties(properties: Map<String, Any>, once: Boolean) {
        properties.entries.forEach { entry ->
            if (once) {
                mixpanelApi.getPeople().setOnce(entry.key, entry.value)
            } else {
                mixpanelApi.getPeople().set(entry.key, entry.value)
            }
        }
        logUtil.logEvent("Mixpanel and Firebase", "People" + (if (once) " - Once" else ""), properties)
    }

    override fun trackEventWithProperties(event: String, params: Map<String, Any>) {
        mixpanelApi.trackMap(event, params)
        firebaseApi.logEvent(event, toBundle(params))
        logUtil.logEvent("Mixpanel and Firebase", event, params)
    }

    override fun flush() {
        mixpanelApi.flush()
    }

    /**
     * Values are stringified with toString(). The whole map is logged once per entry, with each
     * log labelled by that entry's value.
     */
    override fun setSuperProperties(properties: Map<String, Any>) {
        properties.entries.forEach { entry ->
            firebaseApi.setUserProperty(entry.key, entry.value.toString())
            logUtil.logEvent("Mixpanel and Firebase", "User property - ${entry.value}", properties)
        }
    }

    override fun reset() {
        mixpanelApi.reset()
        firebaseApi.resetAnalyticsData()
    }
}
