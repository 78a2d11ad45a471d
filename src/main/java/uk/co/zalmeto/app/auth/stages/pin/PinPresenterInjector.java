/*
 * Static setters for the six @Inject fields of BasePinPresenter, each writing one argument into
 * one field. They take the base type, so they work for either PIN presenter subclass, and
 * PinPresenterFactory calls all six after constructing a PinLoginPresenter. setScheduler fills the
 * base scheduler field, which is separate from PinSetupPresenter's ioScheduler.
 */
package uk.co.zalmeto.app.auth.stages.pin;

import io.reactivex.Scheduler;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.stages.pin.service.PinService;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class PinPresenterInjector {
    public static void setService(BasePinPresenter basePinPresenter, PinService pinService) {
        basePinPresenter.service = pinService;
    }

    public static void setScheduler(BasePinPresenter basePinPresenter, Scheduler scheduler) {
        basePinPresenter.scheduler = scheduler;
    }

    public static void setDataSource(BasePinPresenter basePinPresenter, AuthPreferences authPreferences) {
        basePinPresenter.dataSource = authPreferences;
    }

    public static void setSdkClient(BasePinPresenter basePinPresenter, SplunkLogger splunkLogger) {
        basePinPresenter.sdkClient = splunkLogger;
    }

    public static void setAppUtils(BasePinPresenter basePinPresenter, AnalyticsTracker analyticsTracker) {
        basePinPresenter.appUtils = analyticsTracker;
    }

    public static void setAnalytics(BasePinPresenter basePinPresenter, AnalyticsEvents analyticsEvents) {
        basePinPresenter.analytics = analyticsEvents;
    }
}
