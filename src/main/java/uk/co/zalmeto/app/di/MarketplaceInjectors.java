/*
 * Injects the marketplace fragments by hand, in the same shape as the auth injectors. register
 * stores nested lambdas whose injector method calls a private inject method here, and each inject
 * method sets c.androidInjector before anything else. The constructor only assigns providers, and
 * nothing is built until an inject method calls get. Each lambda's get builds everything beneath
 * it again. For example, one cards results injection makes a CardResultsViewModel, a
 * CardResultsPresenter and a CardsProductService. The three module objects are made once and serve
 * every fragment.
 */
package uk.co.zalmeto.app.di;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import uk.co.zalmeto.app.marketplace.search.di.BoostedLoansBannerSubcomponent;
import uk.co.zalmeto.app.marketplace.search.di.MarketplaceSearchSubcomponent;
import uk.co.zalmeto.app.marketplace.search.di.ProvideSearchFieldFactory;
import uk.co.zalmeto.app.marketplace.search.di.ProvideSearchFormFactory;
import uk.co.zalmeto.app.marketplace.search.di.ProvideSearchPresenterFactory;
import uk.co.zalmeto.app.marketplace.search.di.ProvideSearchServiceFactory;
import uk.co.zalmeto.app.marketplace.search.di.SearchFormModule;
import uk.co.zalmeto.app.marketplace.search.di.SearchFormViewModelFactory;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView;
import uk.co.zalmeto.app.utils.externallink.PresenterFactory;
import uk.co.zalmeto.app.vertical.marketplace.marketplace_webview.MarketplaceWebviewFragment;
import uk.co.zalmeto.app.vertical.marketplace.marketplace_webview.MarketplaceWebviewInjector;
import uk.co.zalmeto.app.vertical.marketplace.marketplace_webview.injection.MarketplaceWebviewFragmentMembersInjector;
import uk.co.zalmeto.app.vertical.marketplace.marketplace_webview.injection.MarketplaceWebviewProvidesFactory;
import uk.co.zalmeto.app.vertical.marketplace.marketplace_webview.injection.WebviewPresenterModule;
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionFrag;
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionFragInjector;
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionView;
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.injection.MarketplaceSectionFragMembersInjector;
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.injection.MarketplaceSectionInteractorProvidesFactory;
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.injection.MarketplaceSectionModuleProvidesFactory;
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.injection.SectionFactory;
import uk.co.zalmeto.app.vertical.marketplace.results.base.preapproved.PreapprovedFragment;
import uk.co.zalmeto.app.vertical.marketplace.results.cards.CardResultsPresenter;
import uk.co.zalmeto.app.vertical.marketplace.results.cards.CardResultsViewModel;
import uk.co.zalmeto.app.vertical.marketplace.results.cards.MarketplaceCardsResultsFields;
import uk.co.zalmeto.app.vertical.marketplace.results.cards.MarketplaceCardsResultsFragment;
import uk.co.zalmeto.app.vertical.marketplace.results.cards.di.CardsResultsPresenter;
import uk.co.zalmeto.app.vertical.marketplace.results.cards.di.NoCreditCardsPresenter;
import uk.co.zalmeto.app.vertical.marketplace.results.cards.noresults.NoCreditCardsFragment;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.LoanEligibilityFetcher;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.LoanResultsPresenter;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.MarketplaceLoansResultsFragment;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.MarketplaceLoansResultsFragmentSetters;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.callback.LoanCallbackViewModel;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.callback.LoanRequestCallbackCompleteFragment;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.callback.LoanRequestCallbackFragment;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.callback.LoanRequestCallbackFragmentSetters;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.di.LoanRequestCallbackCompletePresenter;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.di.LoanRequestCallbackPresenter;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.di.LoansResultsPresenter;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.di.NoLoansPresenter;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.noresults.NoLoansFragment;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.noresults.NoLoansFragmentSetters;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.noresults.NoLoansViewModel;
import uk.co.zalmeto.app.vertical.marketplace.search.form.BoostedLoansInfoBannerHelpFrag;
import uk.co.zalmeto.app.vertical.marketplace.search.form.BoostedLoansInfoBannerHelpFragSetters;
import uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceFormViewModel;
import uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceSearchFormFragment;
import uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceSearchFormFragmentSetters;
import uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceSearchFormPresenter;
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.DisplayRulesManager;
import uk.co.zalmeto.corvettesdk.forms.FormsFactory;
import uk.co.zalmeto.corvettesdk.forms.FormsService;
import uk.co.zalmeto.corvettesdk.productV2.CardsProductService;
import uk.co.zalmeto.corvettesdk.productV2.LoansV2;

/**
 * The marketplace's screens on the application graph: the section list, its web view, the search
 * form and its banner help, and the cards and loans results with their no-results, callback and
 * pre-approved pages. Each screen's presenters and view models are built here from the app-wide
 * bindings of {@link AppComponent2}, anew for every fragment.
 */
final class MarketplaceInjectors {

    private final AppComponent2 c;

    /**
     * Made once with this object and reused as the receivers of the factory calls in the inject
     * methods.
     */
    private final SectionFactory sectionFactory = new SectionFactory();
    private final WebviewPresenterModule webviewPresenterModule = new WebviewPresenterModule();
    private final SearchFormModule searchFormModule = new SearchFormModule();

    /**
     * Most are lambdas whose get calls new or a factory method, so they hand out a new object each
     * time and keep nothing between calls.
     */
    private final Provider<FormsService> formsServiceProvider;
    private final Provider<CardsProductService> cardsProductServiceProvider;
    private final Provider<LoansV2.LoansProductService> loansProductServiceProvider;
    private final Provider<CardResultsPresenter> cardResultsModelProvider;
    private final Provider<CardResultsViewModel> cardResultsViewModelProvider;
    private final Provider<LoanEligibilityFetcher> loanEligibilityFetcherProvider;
    private final Provider<LoanResultsPresenter> loanResultsPresenterProvider;
    private final Provider<LoanCallbackViewModel> loanCallbackViewModelProvider;
    /**
     * Both come from identical PresenterFactory.create calls and differ only in the view type they
     * are typed for.
     */
    private final Provider<ExternalLinkPresenter<MarketplaceSectionView>> sectionExternalLinkPresenterProvider;
    private final Provider<ExternalLinkPresenter<ExternalLinkView>> externalLinkPresenterProvider;
    private final Provider<MarketplaceSearchFormPresenter> searchFormPresenterProvider;

    MarketplaceInjectors(AppComponent2 c) {
        this.c = c;
        // The lambdas read the providers of c when get is called, not while this constructor runs.
        formsServiceProvider = () -> FormsFactory.newInstance(c.formsApiProvider.get(), c.splunkLoggerProvider.get());
        cardsProductServiceProvider = () -> new CardsProductService(c.cardsApiProvider.get());
        loansProductServiceProvider = () -> new LoansV2.LoansProductService(c.loansApiProvider.get());
        // The models' scheduler only times the minimum wait on the results page.
        cardResultsModelProvider = () -> new CardResultsPresenter(cardsProductServiceProvider.get(), c.leadSubmitterProvider.get(),
                c.computationSchedulerProvider.get(), c.userAgentProductProvider.get(), c.contentRepositoryProvider.get(),
                c.userDataHelperProvider.get());
        // One get builds three objects: the view model, a new presenter from
        // cardResultsModelProvider, and, through that presenter, a new CardsProductService.
        cardResultsViewModelProvider = () -> new CardResultsViewModel(cardResultsModelProvider.get(), c.ioSchedulerProvider.get(),
                c.mainSchedulerProvider.get(), c.userAgentProductProvider.get(), c.analyticsEventsProvider.get());
        // Used by both the loan results presenter and the callback view model. Each get of those
        // makes its own fetcher and product service, so the two screens share no fetcher through
        // these providers.
        loanEligibilityFetcherProvider = () -> new LoanEligibilityFetcher(loansProductServiceProvider.get(), c.leadSubmitterProvider.get(),
                c.computationSchedulerProvider.get(), c.userAgentProductProvider.get(), c.contentRepositoryProvider.get(),
                c.userDataHelperProvider.get());
        loanResultsPresenterProvider = () -> new LoanResultsPresenter(loanEligibilityFetcherProvider.get(), c.ioSchedulerProvider.get(),
                c.mainSchedulerProvider.get(), c.userAgentProductProvider.get(), c.featureFlagProvider.get(),
                c.userDataHelperProvider.get(), c.analyticsEventsProvider.get());
        // Takes main before io, the reverse of the loan results presenter above. Both are
        // Scheduler values, so only this call keeps them apart.
        loanCallbackViewModelProvider = () -> new LoanCallbackViewModel(loanEligibilityFetcherProvider.get(), c.mainSchedulerProvider.get(),
                c.ioSchedulerProvider.get(), c.analyticsEventsProvider.get());
        // Unlike the lambdas, these two calls read the providers of c now, during construction, so
        // those fields of c must already be assigned when this object is made.
        sectionExternalLinkPresenterProvider = PresenterFactory.create(c.oneTimeCodeRepositoryProvider, c.mainSchedulerProvider,
                c.splunkLoggerProvider, c.appRestartStateProvider);
        externalLinkPresenterProvider = PresenterFactory.create(c.oneTimeCodeRepositoryProvider, c.mainSchedulerProvider,
                c.splunkLoggerProvider, c.appRestartStateProvider);
        // Each get pairs a new search form presenter with a new external link presenter from the
        // provider above.
        searchFormPresenterProvider = () -> new MarketplaceSearchFormPresenter(c.analyticsEventsProvider.get(),
                externalLinkPresenterProvider.get());
    }

    /**
     * One factory per marketplace fragment, each through its subcomponent contract.
     */
    void register(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // The builder lambda ignores the fragment it is handed. The fragment reaches the inject
        // method as the argument of the injector's own single method, so every type cast to here
        // must keep one abstract method.
        factories.put(MarketplaceSectionFrag.class, () -> (MarketplaceSectionFragMembersInjector.Factory) instance -> (MarketplaceSectionFragMembersInjector) this::injectMarketplaceSectionFrag);
        factories.put(MarketplaceWebviewFragment.class, () -> (MarketplaceWebviewFragmentMembersInjector.Factory) instance -> (MarketplaceWebviewFragmentMembersInjector) this::injectMarketplaceWebviewFragment);
        factories.put(MarketplaceCardsResultsFragment.class, () -> (CardsResultsPresenter.Factory) instance -> (CardsResultsPresenter) this::injectMarketplaceCardsResultsFragment);
        factories.put(NoCreditCardsFragment.class, () -> (NoCreditCardsPresenter.Factory) instance -> (NoCreditCardsPresenter) this::injectNoCreditCardsFragment);
        factories.put(MarketplaceLoansResultsFragment.class, () -> (LoansResultsPresenter.Factory) instance -> (LoansResultsPresenter) this::injectMarketplaceLoansResultsFragment);
        factories.put(NoLoansFragment.class, () -> (NoLoansPresenter.Factory) instance -> (NoLoansPresenter) this::injectNoLoansFragment);
        factories.put(LoanRequestCallbackFragment.class, () -> (LoanRequestCallbackPresenter.Factory) instance -> (LoanRequestCallbackPresenter) this::injectLoanRequestCallbackFragment);
        factories.put(LoanRequestCallbackCompleteFragment.class, () -> (LoanRequestCallbackCompletePresenter.Factory) instance -> (LoanRequestCallbackCompletePresenter) this::injectLoanRequestCallbackCompleteFragment);
        factories.put(MarketplaceSearchFormFragment.class, () -> (MarketplaceSearchSubcomponent.Builder) instance -> (MarketplaceSearchSubcomponent) this::injectMarketplaceSearchFormFragment);
        factories.put(BoostedLoansInfoBannerHelpFrag.class, () -> (BoostedLoansBannerSubcomponent.Builder) instance -> (BoostedLoansBannerSubcomponent) this::injectBoostedLoansInfoBannerHelpFrag);
        // PreapprovedFragInjector is not imported, so the name resolves to a type in this package.
        factories.put(PreapprovedFragment.class, () -> (PreapprovedFragInjector.Builder) instance -> (PreapprovedFragInjector) this::injectPreapprovedFragment);
    }

    private void injectMarketplaceSectionFrag(MarketplaceSectionFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // The presenter factory is created on each injection with sectionFactory as its module. It
        // is given the interactor factory as a provider, so the presenter factory decides when the
        // interactor is built. The final get produces the presenter now.
        MarketplaceSectionFragInjector.injectPresenter(instance, MarketplaceSectionModuleProvidesFactory.create(sectionFactory,
                sectionExternalLinkPresenterProvider, c.oneTimeCodeRepositoryProvider, c.ioSchedulerProvider, c.mainSchedulerProvider,
                c.userDataHelperProvider, c.analyticsEventsProvider,
                MarketplaceSectionInteractorProvidesFactory.create(sectionFactory)).get());
        MarketplaceSectionFragInjector.injectTracker(instance, c.splunkLoggerProvider.get());
    }

    private void injectMarketplaceWebviewFragment(MarketplaceWebviewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // The router comes from a factory made on the spot over the shared webviewPresenterModule.
        MarketplaceWebviewInjector.setRouter(instance, MarketplaceWebviewProvidesFactory.create(webviewPresenterModule).get());
        MarketplaceWebviewInjector.setSdk(instance, c.corvetteSdkProvider.get());
        MarketplaceWebviewInjector.setSession(instance, c.splunkLoggerProvider.get());
        MarketplaceWebviewInjector.setSettings(instance, c.analyticsEventsProvider.get());
    }

    private void injectMarketplaceCardsResultsFragment(MarketplaceCardsResultsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // Only the view model is set. Its presenter and product service come with it through the
        // provider chain.
        MarketplaceCardsResultsFields.injectViewModel(instance, cardResultsViewModelProvider.get());
    }

    /**
     * Nothing beyond the android injector is injected here.
     */
    private void injectNoCreditCardsFragment(NoCreditCardsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
    }

    private void injectMarketplaceLoansResultsFragment(MarketplaceLoansResultsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // Each injection gets a new loan results presenter, and through it a new eligibility
        // fetcher.
        MarketplaceLoansResultsFragmentSetters.setLoanFilter(instance, loanResultsPresenterProvider.get());
        MarketplaceLoansResultsFragmentSetters.setSessionStore(instance, c.featureFlagProvider.get());
    }

    private void injectNoLoansFragment(NoLoansFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // The listener is made with new directly, so it gets no bindings from the graph.
        NoLoansFragmentSetters.setNoLoansListener(instance, new NoLoansViewModel());
        NoLoansFragmentSetters.setNoLoansModel(instance, c.splunkLoggerProvider.get());
        NoLoansFragmentSetters.setSessionStore(instance, c.featureFlagProvider.get());
    }

    private void injectLoanRequestCallbackFragment(LoanRequestCallbackFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // A new callback view model on every injection, with its own fetcher and product service.
        LoanRequestCallbackFragmentSetters.setLoanTypeSwitchMap(instance, loanCallbackViewModelProvider.get());
    }

    /**
     * Nothing beyond the android injector is injected here.
     */
    private void injectLoanRequestCallbackCompleteFragment(LoanRequestCallbackCompleteFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
    }

    private void injectMarketplaceSearchFormFragment(MarketplaceSearchFormFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // One rules manager per form: the view model registers the questions' rules in it and the
        // page manager evaluates them.
        Provider<DisplayRulesManager> displayRulesManagerProvider = DoubleCheck.provider(ProvideSearchFormFactory.create(searchFormModule));
        // DoubleCheck.provider makes displayRulesManagerProvider return the same manager on every
        // get. The view model factory and the search presenter factory are both handed this
        // provider, so they share one manager; a bare factory would give them separate ones. The
        // other factories are passed as providers, and the closing get builds the view model now.
        MarketplaceFormViewModel viewModel = SearchFormViewModelFactory.create(searchFormModule,
                ProvideSearchFieldFactory.create(searchFormModule, formsServiceProvider),
                ProvideSearchServiceFactory.create(searchFormModule, c.mainSchedulerProvider),
                displayRulesManagerProvider,
                ProvideSearchPresenterFactory.create(searchFormModule, displayRulesManagerProvider),
                c.externalLinkOpenerProvider, c.ioSchedulerProvider, c.mainSchedulerProvider, c.analyticsEventsProvider,
                c.userDataHelperProvider).get();
        MarketplaceSearchFormFragmentSetters.setSearchFormModel(instance, viewModel);
    }

    private void injectBoostedLoansInfoBannerHelpFrag(BoostedLoansInfoBannerHelpFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // Each banner help fragment gets its own new search form presenter, along with that
        // presenter's own external link presenter.
        BoostedLoansInfoBannerHelpFragSetters.setBannerListener(instance, searchFormPresenterProvider.get());
    }

    /**
     * Nothing beyond the android injector is injected for the pre-approved page.
     */
    private void injectPreapprovedFragment(PreapprovedFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
    }
}
