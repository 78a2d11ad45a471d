/*
 * Provides member injection for the alert timeline fragment and four alert detail fragments, using
 * providers read from c. register adds one entry per fragment class to the shared factories map.
 * Each entry is a lambda chain ending in a component whose inject call is one of the private
 * inject methods here. Every fragment first receives c.androidInjector and then a newly created
 * presenter. The detail presenters share injectAlertDetailPresenter for their settings, alerts and
 * scheduler, while the timeline presenter receives only a session.
 */
package uk.co.zalmeto.app.di;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import uk.co.zalmeto.app.alerts.detail.AlertDetailPresenter;
import uk.co.zalmeto.app.alerts.detail.AlertsStateBinder;
import uk.co.zalmeto.app.features.alerts.di.AddOrRemoveAccountComponent;
import uk.co.zalmeto.app.features.alerts.di.AlertTimelineComponent;
import uk.co.zalmeto.app.features.alerts.di.CountyCourtJudgmentComponent;
import uk.co.zalmeto.app.features.alerts.di.CreditSearchComponent;
import uk.co.zalmeto.app.features.alerts.di.PaymentHistoryChangeComponent;
import uk.co.zalmeto.app.vertical.alerts.add_or_remove_account.AddOrRemoveAccountFrag;
import uk.co.zalmeto.app.vertical.alerts.add_or_remove_account.AddOrRemoveAccountFragInjector;
import uk.co.zalmeto.app.vertical.alerts.add_or_remove_account.AddOrRemoveAccountPresenter;
import uk.co.zalmeto.app.vertical.alerts.add_or_remove_account.AddOrRemoveAccountPresenterFactory;
import uk.co.zalmeto.app.vertical.alerts.ccj.CountyCourtJudgmentFrag;
import uk.co.zalmeto.app.vertical.alerts.ccj.CountyCourtJudgmentFragInjector;
import uk.co.zalmeto.app.vertical.alerts.ccj.CountyCourtJudgmentPresenter;
import uk.co.zalmeto.app.vertical.alerts.ccj.CountyCourtJudgmentPresenterFactory;
import uk.co.zalmeto.app.vertical.alerts.credit_search.CreditSearchFrag;
import uk.co.zalmeto.app.vertical.alerts.credit_search.CreditSearchFragInjector;
import uk.co.zalmeto.app.vertical.alerts.credit_search.CreditSearchPresenter;
import uk.co.zalmeto.app.vertical.alerts.credit_search.CreditSearchPresenterFactory;
import uk.co.zalmeto.app.vertical.alerts.payment_history_change.PaymentHistoryChangeFrag;
import uk.co.zalmeto.app.vertical.alerts.payment_history_change.PaymentHistoryChangeFragInjector;
import uk.co.zalmeto.app.vertical.alerts.payment_history_change.PaymentHistoryChangePresenter;
import uk.co.zalmeto.app.vertical.alerts.payment_history_change.PaymentHistoryChangePresenterFactory;
import uk.co.zalmeto.app.vertical.alerts.timeline.AlertTimelineFragment;
import uk.co.zalmeto.app.vertical.alerts.timeline.AlertTimelineFragmentInjector;
import uk.co.zalmeto.app.vertical.alerts.timeline.AlertTimelineModelFactory;
import uk.co.zalmeto.app.vertical.alerts.timeline.AlertTimelineModelInjector;
import uk.co.zalmeto.app.vertical.alerts.timeline.AlertTimelinePresenter;
import uk.co.zalmeto.corvettesdk.alerts.AlertViewer;
import uk.co.zalmeto.corvettesdk.alerts.AlertsFactory;
import uk.co.zalmeto.corvettesdk.alerts.AlertsMembersInjector;
import uk.co.zalmeto.corvettesdk.summary.model.event.Event;

/**
 * The alerts screens' injectors, built on the application graph's bindings: the alert timeline
 * and the detail screen of each kind of alert.
 */
final class AlertsInjectors {

    private final AppComponent2 c;

    /**
     * Built once in the constructor, but nothing is cached. Every get calls
     * AlertsFactory.newInstance and injects the logger again.
     */
    private final Provider<AlertViewer> alertViewerProvider;

    AlertsInjectors(AppComponent2 c) {
        this.c = c;
        // The lambda reads c's providers at each get, not at construction, so they are first used
        // at the first detail injection.
        alertViewerProvider = () -> {
            AlertViewer alertViewer = AlertsFactory.newInstance(c.alertsApiProvider.get());
            // The logger is set before the viewer is returned, so this provider hands out no
            // viewer without it.
            AlertsMembersInjector.injectMember(alertViewer, c.splunkLoggerProvider.get());
            return alertViewer;
        };
    }

    /**
     * Each value is a Provider whose get returns a Builder. The Builder ignores its instance
     * argument and returns a component that is a method reference to an inject method. Map.put
     * replaces any earlier entry for the same class.
     */
    void register(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // Example: for an AlertTimelineFragment, get yields a Builder, the Builder yields a
        // component, and that component's inject runs injectAlertTimelineFragment on the fragment.
        factories.put(AlertTimelineFragment.class, () -> (AlertTimelineComponent.Builder) instance -> (AlertTimelineComponent) this::injectAlertTimelineFragment);
        factories.put(AddOrRemoveAccountFrag.class, () -> (AddOrRemoveAccountComponent.Builder) instance -> (AddOrRemoveAccountComponent) this::injectAddOrRemoveAccountFrag);
        factories.put(CountyCourtJudgmentFrag.class, () -> (CountyCourtJudgmentComponent.Builder) instance -> (CountyCourtJudgmentComponent) this::injectCountyCourtJudgmentFrag);
        factories.put(CreditSearchFrag.class, () -> (CreditSearchComponent.Builder) instance -> (CreditSearchComponent) this::injectCreditSearchFrag);
        factories.put(PaymentHistoryChangeFrag.class, () -> (PaymentHistoryChangeComponent.Builder) instance -> (PaymentHistoryChangeComponent) this::injectPaymentHistoryChangeFrag);
    }

    /**
     * The detail presenters' own fields, set after construction as their members injector would.
     */
    private <E extends Event, P extends AlertDetailPresenter<E>> P injectAlertDetailPresenter(P presenter) {
        // Each call takes fresh values from the three providers and returns the same presenter it
        // was given, so callers can fill and assign it in one expression.
        AlertsStateBinder.setSettings(presenter, c.userDataHelperProvider.get());
        AlertsStateBinder.setAlerts(presenter, alertViewerProvider.get());
        AlertsStateBinder.setScheduler(presenter, c.mainSchedulerProvider.get());
        return presenter;
    }

    private void injectAlertTimelineFragment(AlertTimelineFragment instance) {
        // The fragment's AndroidInjector is set first, the same step that every inject method here
        // begins with.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // The presenter is set on the fragment only after its session is injected, so the fragment
        // never receives a presenter without one.
        AlertTimelinePresenter presenter = AlertTimelineModelFactory.newInstance();
        AlertTimelineModelInjector.injectSession(presenter, c.userDataHelperProvider.get());
        AlertTimelineFragmentInjector.injectModel(instance, presenter);
        AlertTimelineFragmentInjector.injectPreferences(instance, c.analyticsEventsProvider.get());
    }

    private void injectAddOrRemoveAccountFrag(AddOrRemoveAccountFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // create builds the presenter, and injectAlertDetailPresenter fills it before the fragment
        // receives it.
        AddOrRemoveAccountPresenter presenter = injectAlertDetailPresenter(AddOrRemoveAccountPresenterFactory.create());
        AddOrRemoveAccountFragInjector.injectPresenter(instance, presenter);
    }

    private void injectCountyCourtJudgmentFrag(CountyCourtJudgmentFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // Follows the same order as the other detail screens: the android injector first, then the
        // filled presenter.
        CountyCourtJudgmentPresenter presenter = injectAlertDetailPresenter(CountyCourtJudgmentPresenterFactory.create());
        CountyCourtJudgmentFragInjector.injectPresenter(instance, presenter);
    }

    private void injectCreditSearchFrag(CreditSearchFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // The presenter comes from create and is filled by the shared helper before injection.
        CreditSearchPresenter presenter = injectAlertDetailPresenter(CreditSearchPresenterFactory.create());
        CreditSearchFragInjector.injectPresenter(instance, presenter);
    }

    private void injectPaymentHistoryChangeFrag(PaymentHistoryChangeFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // Each injection builds a new presenter and a new AlertViewer, so no presenter is shared
        // between fragments.
        PaymentHistoryChangePresenter presenter = injectAlertDetailPresenter(PaymentHistoryChangePresenterFactory.create());
        PaymentHistoryChangeFragInjector.injectPresenter(instance, presenter);
    }
}
