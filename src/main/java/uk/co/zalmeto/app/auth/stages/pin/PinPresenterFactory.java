/*
 * Dagger Factory that builds a PinLoginPresenter in two steps. It first constructs the presenter
 * with session tokens, PinLogin state and the I/O scheduler. It then fills the inherited
 * BasePinPresenter fields through PinPresenterInjector. Each get() asks every provider once and
 * returns a new presenter, with nothing cached in the factory.
 */
package uk.co.zalmeto.app.auth.stages.pin;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.data.SessionTokens;
import uk.co.zalmeto.app.auth.stages.pin.di.PinLogin;
import uk.co.zalmeto.app.auth.stages.pin.service.PinService;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class PinPresenterFactory implements Factory<PinLoginPresenter> {
    private final Provider<SessionTokens> dataProvider;
    private final Provider<PinLogin> stateProvider;
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<PinService> serviceProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<AuthPreferences> sourceProvider;
    private final Provider<SplunkLogger> sdkProvider;
    private final Provider<AnalyticsTracker> utilsProvider;
    private final Provider<AnalyticsEvents> analyticsProvider;

    /**
     * The two Provider<Scheduler> parameters come in order main, then I/O; since they share a
     * type, swapping them at a call site still compiles but puts each scheduler in the other's
     * place.
     */
    public PinPresenterFactory(Provider<SessionTokens> dataProvider, Provider<PinLogin> stateProvider, Provider<Scheduler> mainSchedulerProvider, Provider<PinService> serviceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AuthPreferences> sourceProvider, Provider<SplunkLogger> sdkProvider, Provider<AnalyticsTracker> utilsProvider, Provider<AnalyticsEvents> analyticsProvider) {
        this.dataProvider = dataProvider;
        this.stateProvider = stateProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.serviceProvider = serviceProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.sourceProvider = sourceProvider;
        this.sdkProvider = sdkProvider;
        this.utilsProvider = utilsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PinLoginPresenter get() {
        // The I/O scheduler goes to the constructor and the main scheduler to the base scheduler
        // field, so keep these two providers in their places.
        PinLoginPresenter pinLoginPresenter = newInstance(this.dataProvider.get(), this.stateProvider.get(), this.ioSchedulerProvider.get());
        // Fields are set only after the constructor returns, so the PinLoginPresenter constructor
        // sees these inherited fields as null.
        PinPresenterInjector.setService(pinLoginPresenter, this.serviceProvider.get());
        PinPresenterInjector.setScheduler(pinLoginPresenter, this.mainSchedulerProvider.get());
        PinPresenterInjector.setDataSource(pinLoginPresenter, this.sourceProvider.get());
        PinPresenterInjector.setSdkClient(pinLoginPresenter, this.sdkProvider.get());
        PinPresenterInjector.setAppUtils(pinLoginPresenter, this.utilsProvider.get());
        PinPresenterInjector.setAnalytics(pinLoginPresenter, this.analyticsProvider.get());
        return pinLoginPresenter;
    }

    /**
     * Static shortcut with exactly the constructor's parameter order, including main before I/O
     * scheduler.
     */
    public static PinPresenterFactory create(Provider<SessionTokens> dataProvider, Provider<PinLogin> stateProvider, Provider<Scheduler> mainSchedulerProvider, Provider<PinService> serviceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AuthPreferences> sourceProvider, Provider<SplunkLogger> sdkProvider, Provider<AnalyticsTracker> utilsProvider, Provider<AnalyticsEvents> analyticsProvider) {
        return new PinPresenterFactory(dataProvider, stateProvider, mainSchedulerProvider, serviceProvider, ioSchedulerProvider, sourceProvider, sdkProvider, utilsProvider, analyticsProvider);
    }

    public static PinLoginPresenter newInstance(SessionTokens sessionTokens, PinLogin pinLogin, Scheduler scheduler) {
        return new PinLoginPresenter(sessionTokens, pinLogin, scheduler);
    }
}
