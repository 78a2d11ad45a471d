/*
 * Wires by hand the member injection for the eight credit report fragments, on the providers of
 * the application component c. The constructor builds the providers once. The report source and
 * summariser are wrapped in DoubleCheck.provider, so each exists once per ReportInjectors object.
 * register maps each fragment class to a builder whose injector calls the matching private inject
 * method. Every inject method sets the fragment's androidInjector first, then a presenter that
 * comes either from a provider or from new, and every presenter given a CreditReportSource gets
 * the same scoped one.
 */
package uk.co.zalmeto.app.di;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import uk.co.zalmeto.app.di.platform.CreditReportFactory;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView;
import uk.co.zalmeto.app.utils.externallink.PresenterFactory;
import uk.co.zalmeto.app.vertical.creditreport.CreditReportFrag;
import uk.co.zalmeto.app.vertical.creditreport.CreditReportFragInjector;
import uk.co.zalmeto.app.vertical.creditreport.CreditReportPresenter;
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource;
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSummarizer;
import uk.co.zalmeto.app.vertical.creditreport.accounts.AccountsSection;
import uk.co.zalmeto.app.vertical.creditreport.accounts.view.AccountsFragInjector;
import uk.co.zalmeto.app.vertical.creditreport.accounts.view.CreditReportAccountsFragment;
import uk.co.zalmeto.app.vertical.creditreport.adverse_events.AdverseEventsFrag;
import uk.co.zalmeto.app.vertical.creditreport.adverse_events.AdverseEventsFragInjector;
import uk.co.zalmeto.app.vertical.creditreport.adverse_events.AdverseEventsPresenter;
import uk.co.zalmeto.app.vertical.creditreport.boost.YourExperianBoostFrag;
import uk.co.zalmeto.app.vertical.creditreport.boost.YourExperianBoostFragInjector;
import uk.co.zalmeto.app.vertical.creditreport.boost.YourExperianBoostPresenter;
import uk.co.zalmeto.app.vertical.creditreport.connections.ConnectionsFrag;
import uk.co.zalmeto.app.vertical.creditreport.connections.ConnectionsFragInjector;
import uk.co.zalmeto.app.vertical.creditreport.connections.ConnectionsPresenter;
import uk.co.zalmeto.app.vertical.creditreport.di.AdverseEventsFragComponent;
import uk.co.zalmeto.app.vertical.creditreport.di.ConnectionsFragComponent;
import uk.co.zalmeto.app.vertical.creditreport.di.CreditReportFragComponent;
import uk.co.zalmeto.app.vertical.creditreport.di.QueriesAndDisputesFragComponent;
import uk.co.zalmeto.app.vertical.creditreport.di.YourExperianBoostFragComponent;
import uk.co.zalmeto.app.vertical.creditreport.injection.ProvidesCreditReportFactory;
import uk.co.zalmeto.app.vertical.creditreport.injection.ProvidesServiceFactory;
import uk.co.zalmeto.app.vertical.creditreport.injection.ProvidesSettingsFactory;
import uk.co.zalmeto.app.vertical.creditreport.injection.RecentSearchesInjector;
import uk.co.zalmeto.app.vertical.creditreport.injection.RecentSearchesModule;
import uk.co.zalmeto.app.vertical.creditreport.personaldetails.PersonalDetailsFrag;
import uk.co.zalmeto.app.vertical.creditreport.personaldetails.PersonalDetailsFragInjector;
import uk.co.zalmeto.app.vertical.creditreport.personaldetails.PersonalDetailsPresenter;
import uk.co.zalmeto.app.vertical.creditreport.personaldetails.di.PersonalDetailsFragComponent;
import uk.co.zalmeto.app.vertical.creditreport.personaldetails.di.PersonalDetailsPresenterFactory;
import uk.co.zalmeto.app.vertical.creditreport.personaldetails.di.PersonalDetailsPresenterFactory2;
import uk.co.zalmeto.app.vertical.creditreport.presentation.factory.AccountsNavigatorFactory;
import uk.co.zalmeto.app.vertical.creditreport.presentation.factory.CreditReportAccountsFragComponent;
import uk.co.zalmeto.app.vertical.creditreport.presentation.factory.CreditReportAccountsPresenterFactory;
import uk.co.zalmeto.app.vertical.creditreport.queries.QueriesAndDisputesFrag;
import uk.co.zalmeto.app.vertical.creditreport.queries.QueriesAndDisputesFragInjector;
import uk.co.zalmeto.app.vertical.creditreport.queries.QueriesAndDisputesPresenter;
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.presenter.RecentSearchesContract;
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.view.RecentSearchesFragment;
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.view.RecentSearchesFragmentInjector;
import uk.co.zalmeto.corvettesdk.report.ReportFactory;

/**
 * The credit report screens' injectors, built on the application graph's bindings: the report
 * itself, its accounts, recent searches and the section screens.
 */
final class ReportInjectors {

    private final AppComponent2 c;
    /**
     * Used only by CreditReportFactory, to build the summariser.
     */
    private final uk.co.zalmeto.app.di.platform.AppModule platformAppModule = new uk.co.zalmeto.app.di.platform.AppModule();
    /**
     * Its class shares a simple name with the CreditReportPresenterFactory used in the
     * constructor, hence the full name here. It serves as the module for the accounts presenter
     * and navigator factories.
     */
    private final uk.co.zalmeto.app.vertical.creditreport.presentation.factory.CreditReportPresenterFactory accountsModule =
            new uk.co.zalmeto.app.vertical.creditreport.presentation.factory.CreditReportPresenterFactory();
    /**
     * One module instance backs the settings, service and presenter factories of the recent
     * searches chain.
     */
    private final RecentSearchesModule recentSearchesModule = new RecentSearchesModule();
    private final PersonalDetailsPresenterFactory personalDetailsModule = new PersonalDetailsPresenterFactory();

    // The report is fetched once and kept (in UserDataHelper), so one source serves every screen.
    private final Provider<CreditReportSource> creditReportSourceProvider;
    /**
     * Also scoped with DoubleCheck, so every CreditReportPresenter from this object shares one
     * summariser.
     */
    private final Provider<CreditReportSummarizer> creditReportSummarizerProvider;
    /**
     * Not scoped: the credit report presenter, the accounts section and the boost presenter are
     * each given this provider or a product of its get().
     */
    private final Provider<ExternalLinkPresenter<ExternalLinkView>> externalLinkPresenterProvider;
    /**
     * A lambda that makes a new CreditReportPresenter on every get(), pulling each dependency at
     * that moment.
     */
    private final Provider<CreditReportPresenter> creditReportPresenterProvider;
    private final Provider<AccountsSection> accountsSectionProvider;
    private final Provider<RecentSearchesContract> recentSearchesPresenterProvider;
    private final Provider<PersonalDetailsPresenter> personalDetailsPresenterProvider;

    /**
     * Assignment order follows use: creditReportSourceProvider must be assigned before the
     * accounts, recent searches and personal details factories take it, and Java rejects reading
     * the blank final field any earlier.
     */
    ReportInjectors(AppComponent2 c) {
        this.c = c;
        // The ::get reference evaluates create(...) once, here, and adapts that factory to
        // Provider<CreditReportSource>; the DoubleCheck below wraps it.
        Provider<CreditReportSource> creditReportRepositoryProvider = uk.co.zalmeto.app.vertical.creditreport.CreditReportPresenterFactory.create(
                ReportFactory.create(c.reportApiProvider, c.splunkLoggerProvider), c.corvetteSdkProvider, c.userDataHelperProvider)::get;
        // DoubleCheck.provider builds the source on the first get() and returns that same object
        // on every later get(), from any thread.
        creditReportSourceProvider = DoubleCheck.provider(creditReportRepositoryProvider);
        creditReportSummarizerProvider = DoubleCheck.provider(CreditReportFactory.create(platformAppModule));
        externalLinkPresenterProvider = PresenterFactory.create(c.oneTimeCodeRepositoryProvider, c.mainSchedulerProvider,
                c.splunkLoggerProvider, c.appRestartStateProvider);
        creditReportPresenterProvider = () -> new CreditReportPresenter(c.mainSchedulerProvider.get(), c.ioSchedulerProvider.get(),
                c.userDataHelperProvider.get(), c.analyticsEventsProvider.get(), externalLinkPresenterProvider.get(),
                creditReportSummarizerProvider.get(), creditReportSourceProvider.get());
        // Receives the scoped source provider itself, not a source, so the accounts factory
        // decides when to read it.
        accountsSectionProvider = CreditReportAccountsPresenterFactory.create(accountsModule, c.ioSchedulerProvider,
                c.analyticsEventsProvider, c.mainSchedulerProvider, c.userDataHelperProvider, creditReportSourceProvider,
                externalLinkPresenterProvider, AccountsNavigatorFactory.create(accountsModule));
        // The module takes the main scheduler first and the io scheduler second.
        recentSearchesPresenterProvider = ProvidesCreditReportFactory.create(recentSearchesModule, c.mainSchedulerProvider,
                c.ioSchedulerProvider, c.analyticsEventsProvider, creditReportSourceProvider, c.userDataHelperProvider,
                ProvidesServiceFactory.create(recentSearchesModule, ProvidesSettingsFactory.create(recentSearchesModule)));
        // Scheduler order here is io then main, the reverse of the recent searches factory above.
        personalDetailsPresenterProvider = PersonalDetailsPresenterFactory2.create(personalDetailsModule, creditReportSourceProvider,
                c.ioSchedulerProvider, c.mainSchedulerProvider, c.analyticsEventsProvider, c.userDataHelperProvider);
    }

    /**
     * Same registration shape as the auth screens. Each fragment class maps to a provider of a
     * builder that ignores its argument and returns an injector bound to the private method below,
     * with the casts giving each lambda its target interface. RecentSearchesFragment uses a
     * Factory type, the others a component Builder.
     */
    void register(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(CreditReportFrag.class, () -> (CreditReportFragComponent.Builder) instance -> (CreditReportFragComponent) this::injectCreditReportFrag);
        factories.put(CreditReportAccountsFragment.class, () -> (CreditReportAccountsFragComponent.Builder) instance -> (CreditReportAccountsFragComponent) this::injectCreditReportAccountsFragment);
        factories.put(RecentSearchesFragment.class, () -> (RecentSearchesInjector.Factory) instance -> (RecentSearchesInjector) this::injectRecentSearchesFragment);
        factories.put(PersonalDetailsFrag.class, () -> (PersonalDetailsFragComponent.Builder) instance -> (PersonalDetailsFragComponent) this::injectPersonalDetailsFrag);
        factories.put(AdverseEventsFrag.class, () -> (AdverseEventsFragComponent.Builder) instance -> (AdverseEventsFragComponent) this::injectAdverseEventsFrag);
        factories.put(ConnectionsFrag.class, () -> (ConnectionsFragComponent.Builder) instance -> (ConnectionsFragComponent) this::injectConnectionsFrag);
        factories.put(QueriesAndDisputesFrag.class, () -> (QueriesAndDisputesFragComponent.Builder) instance -> (QueriesAndDisputesFragComponent) this::injectQueriesAndDisputesFrag);
        factories.put(YourExperianBoostFrag.class, () -> (YourExperianBoostFragComponent.Builder) instance -> (YourExperianBoostFragComponent) this::injectYourExperianBoostFrag);
    }

    /**
     * Each injection gets a new CreditReportPresenter from the lambda provider, but the source and
     * summariser inside it are the shared scoped ones.
     */
    private void injectCreditReportFrag(CreditReportFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        CreditReportFragInjector.injectPresenter(instance, creditReportPresenterProvider.get());
        CreditReportFragInjector.injectSdk(instance, c.corvetteSdkProvider.get());
        CreditReportFragInjector.injectUtils(instance, c.analyticsEventsProvider.get());
        CreditReportFragInjector.injectReportSource(instance, c.splunkLoggerProvider.get());
    }

    /**
     * The accounts section comes from the unscoped factory provider, so get() is called anew for
     * each fragment injection.
     */
    private void injectCreditReportAccountsFragment(CreditReportAccountsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        AccountsFragInjector.injectListener(instance, accountsSectionProvider.get());
        AccountsFragInjector.injectSdk(instance, c.corvetteSdkProvider.get());
        AccountsFragInjector.injectUtils(instance, c.analyticsEventsProvider.get());
        AccountsFragInjector.injectReportSource(instance, c.splunkLoggerProvider.get());
    }

    /**
     * The presenter comes from the recent searches chain built in the constructor.
     */
    private void injectRecentSearchesFragment(RecentSearchesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        RecentSearchesFragmentInjector.injectPresenter(instance, recentSearchesPresenterProvider.get());
    }

    /**
     * The personal details presenter comes from its factory provider, which was given the scoped
     * source provider.
     */
    private void injectPersonalDetailsFrag(PersonalDetailsFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        PersonalDetailsFragInjector.injectViewModel(instance, personalDetailsPresenterProvider.get());
    }

    /**
     * This and the next two section screens build their presenter with new on each injection, all
     * over the one scoped CreditReportSource. The argument order is source, io scheduler, main
     * scheduler, analytics.
     */
    private void injectAdverseEventsFrag(AdverseEventsFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        AdverseEventsFragInjector.injectViewModel(instance, new AdverseEventsPresenter(creditReportSourceProvider.get(),
                c.ioSchedulerProvider.get(), c.mainSchedulerProvider.get(), c.analyticsEventsProvider.get()));
    }

    private void injectConnectionsFrag(ConnectionsFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        ConnectionsFragInjector.injectViewModel(instance, new ConnectionsPresenter(creditReportSourceProvider.get(),
                c.ioSchedulerProvider.get(), c.mainSchedulerProvider.get(), c.analyticsEventsProvider.get()));
    }

    private void injectQueriesAndDisputesFrag(QueriesAndDisputesFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        QueriesAndDisputesFragInjector.injectPresenter(instance, new QueriesAndDisputesPresenter(creditReportSourceProvider.get(),
                c.ioSchedulerProvider.get(), c.mainSchedulerProvider.get(), c.analyticsEventsProvider.get()));
    }

    /**
     * Same construction as the three section screens above, plus an external link presenter taken
     * from the unscoped provider.
     */
    private void injectYourExperianBoostFrag(YourExperianBoostFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        YourExperianBoostFragInjector.injectViewModel(instance, new YourExperianBoostPresenter(creditReportSourceProvider.get(),
                c.ioSchedulerProvider.get(), c.mainSchedulerProvider.get(), c.analyticsEventsProvider.get(),
                externalLinkPresenterProvider.get()));
    }
}
