/*
 * Builds the analytics tracker as a MixpanelFirebaseAnalytics, giving it a Mixpanel instance and
 * the Firebase Analytics instance, both obtained from the given context, plus the AnalyticsLogger
 * passed in.
 */
package uk.co.zalmeto.app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.app.utils.analytics.logging.AnalyticsLogger;
import uk.co.zalmeto.app.utils.analytics.mixpanel.MixpanelFirebaseAnalytics;

/**
 * The analytics tracker: events go to both analytics services.
 */
public class AnalyticsModule {

    AnalyticsTracker provideAnalytics(Context context, AnalyticsLogger store) {
        return new MixpanelFirebaseAnalytics(MixpanelAPI.getInstance(context, "MIXPANEL_TOKEN"),
                FirebaseAnalytics.getInstance(context), store);
    }
}
