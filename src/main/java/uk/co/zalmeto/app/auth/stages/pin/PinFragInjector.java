/*
 * Static setters that each write one dependency straight into one of PinFrag's package-visible
 * @Inject fields. The two Lazy setters store providers rather than presenters, so no presenter is
 * built until readArguments or onPresenterReady calls get().
 */
package uk.co.zalmeto.app.auth.stages.pin;

import dagger.Lazy;

import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;

public final class PinFragInjector {
    public static void setAppUtils(PinFrag pinFrag, AnalyticsTracker analyticsTracker) {
        pinFrag.appUtils = analyticsTracker;
    }

    public static void setAnalytics(PinFrag pinFrag, AnalyticsEvents analyticsEvents) {
        pinFrag.analytics = analyticsEvents;
    }

    public static void setPinPresenterProvider(PinFrag pinFrag, Lazy<PinLoginPresenter> presenter) {
        pinFrag.pinPresenterProvider = presenter;
    }

    public static void setPresenterProvider(PinFrag pinFrag, Lazy<PinSetupPresenter> presenter) {
        pinFrag.presenterProvider = presenter;
    }

    public static void setUserState(PinFrag pinFrag, UserDataHelper userDataHelper) {
        pinFrag.userState = userDataHelper;
    }
}
