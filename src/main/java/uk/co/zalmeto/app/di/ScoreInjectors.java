/*
 * Builds the injectors for ScoreFrag, ScoreChangeFrag, ScoreUpdateFrag, ScoreInfluencerFrag and
 * CreditSummaryFrag. The constructor wires a chain of Providers, each one a lambda over c's
 * providers and the Providers assigned before it. register puts one AndroidInjector.Factory per
 * fragment class into the shared map. When a fragment is injected, its factory returns a method
 * reference to one of the private inject methods. That method sets the base Dagger injector first,
 * then the screen's fields, and calls get() on the chain at that moment.
 */
package uk.co.zalmeto.app.di;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import uk.co.zalmeto.app.di.platform.ProvideScoreServiceFactory;
import uk.co.zalmeto.app.di.platform.ScoreServiceFactory;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView;
import uk.co.zalmeto.app.utils.externallink.PresenterFactory;
import uk.co.zalmeto.app.vertical.score.ScoreFrag;
import uk.co.zalmeto.app.vertical.score.ScorePresenter;
import uk.co.zalmeto.app.vertical.score.banner.BannerManager;
import uk.co.zalmeto.app.vertical.score.content.ArticleSource;
import uk.co.zalmeto.app.vertical.score.content.ScoreContentPresenter;
import uk.co.zalmeto.app.vertical.score.upsell.UpsellViewModel;
import uk.co.zalmeto.app.vertical.scorechange.ScoreChangeFrag;
import uk.co.zalmeto.app.vertical.scorechange.ScoreChangeViewModelFactory;
import uk.co.zalmeto.app.vertical.scorechange.ScoreUpdateFrag;
import uk.co.zalmeto.app.vertical.scorechange.ScoreUpdateViewModelFactory;
import uk.co.zalmeto.app.vertical.scoreinfluencers.ScoreInfluencerFrag;
import uk.co.zalmeto.app.vertical.scoreinfluencers.ScoreInfluencerFragMembersInjector;
import uk.co.zalmeto.app.vertical.scoreinfluencers.ScoreInfluencerPresenter;
import uk.co.zalmeto.app.vertical.scoreinfluencers.ScoreInfluencerPresenterFactory;
import uk.co.zalmeto.app.vertical.scoreinfluencers.ScoreInfluencerPresenterMembersInjector;
import uk.co.zalmeto.app.vertical.summary.CreditSummaryFrag;
import uk.co.zalmeto.app.vertical.summary.CreditSummaryInjector;
import uk.co.zalmeto.app.vertical.summary.CreditSummaryPresenter;

/**
 * The score and credit summary screens' injectors, built on the application graph's bindings: the
 * score home, the score change and update details, the score factors and the credit summary.
 */
final class ScoreInjectors {

    private final AppComponent2 c;
    /**
     * Java runs field initializers before the constructor body, so this module is already set when
     * the constructor's lambdas capture it. One module serves both the upsell provider and the
     * article provider.
     */
    private final uk.co.zalmeto.app.di.platform.AppModule platformAppModule = new uk.co.zalmeto.app.di.platform.AppModule();

    private final Provider<UpsellViewModel> upsellViewModelProvider;
    /**
     * The lambda providers below cache nothing: every get() builds a new object. So each ScoreFrag
     * injection gets its own ScorePresenter, ScoreContentPresenter and ArticleSource.
     */
    private final Provider<ArticleSource> articleSourceProvider;
    private final Provider<ScoreContentPresenter> scoreContentPresenterProvider;
    private final Provider<ScorePresenter> scorePresenterProvider;
    private final Provider<CreditSummaryPresenter> creditSummaryPresenterProvider;

    ScoreInjectors(AppComponent2 c) {
        this.c = c;
        // A factory object rather than a lambda, handed the user data Provider itself rather than
        // a value.
        upsellViewModelProvider = new ProvideScoreServiceFactory(platformAppModule, c.userDataHelperProvider);
        // c's providers are read only inside get(), so nothing is resolved while the constructor
        // runs.
        articleSourceProvider = () -> ScoreServiceFactory.provideScoreService(platformAppModule, c.contentRepositoryProvider.get(),
                c.userDataHelperProvider.get(), c.ioSchedulerProvider.get(), c.mainSchedulerProvider.get());
        // This lambda reads articleSourceProvider, so that field must already be assigned. Each
        // lambda here reads only fields set above it, and moving an assignment below its user
        // would fail to compile.
        scoreContentPresenterProvider = () -> new ScoreContentPresenter(articleSourceProvider.get(), c.analyticsEventsProvider.get());
        // Each get() also creates a fresh external-link presenter through PresenterFactory, a new
        // BannerManager and a new ScoreContentPresenter.
        scorePresenterProvider = () -> new ScorePresenter(c.userDataHelperProvider.get(), scoreContentPresenterProvider.get(),
                upsellViewModelProvider.get(), c.analyticsEventsProvider.get(),
                PresenterFactory.<ExternalLinkView>newInstance(c.oneTimeCodeRepositoryProvider.get(), c.mainSchedulerProvider.get(),
                        c.splunkLoggerProvider.get(), c.appRestartStateProvider.get()),
                c.preferencesStoreProvider.get(), c.featureFlagProvider.get(), c.deeplinkRouterProvider.get(), new BannerManager());
        // Same PresenterFactory wiring as the score presenter, typed here for CreditSummaryFrag.
        creditSummaryPresenterProvider = () -> new CreditSummaryPresenter(c.userDataHelperProvider.get(), c.analyticsEventsProvider.get(),
                upsellViewModelProvider.get(), c.creditSummaryRepositoryProvider.get(), c.corvetteSdkProvider.get(),
                c.mainSchedulerProvider.get(), c.ioSchedulerProvider.get(),
                PresenterFactory.<CreditSummaryFrag>newInstance(c.oneTimeCodeRepositoryProvider.get(), c.mainSchedulerProvider.get(),
                        c.splunkLoggerProvider.get(), c.appRestartStateProvider.get()));
    }

    /**
     * Map.put replaces any factory already stored for one of these classes, so a later register
     * with the same key wins. Each stored Provider makes a new factory when asked. That factory
     * ignores the instance it is created for and returns a method reference, so the fragment
     * actually injected is the one later passed to inject.
     */
    void register(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(ScoreFrag.class, () -> (ScoreFragInjector.Builder) instance -> (ScoreFragInjector) this::injectScoreFrag);
        factories.put(ScoreChangeFrag.class, () -> (ScoreChangeFragInjector.Builder) instance -> (ScoreChangeFragInjector) this::injectScoreChangeFrag);
        factories.put(ScoreUpdateFrag.class, () -> (ScoreUpdateFragInjector.Builder) instance -> (ScoreUpdateFragInjector) this::injectScoreUpdateFrag);
        factories.put(ScoreInfluencerFrag.class, () -> (ScoreInfluencerFragInjector.Builder) instance -> (ScoreInfluencerFragInjector) this::injectScoreInfluencerFrag);
        factories.put(CreditSummaryFrag.class, () -> (CreditSummaryFragInjector.Builder) instance -> (CreditSummaryFragInjector) this::injectCreditSummaryFrag);
    }

    /**
     * The base injector goes in first, as in every method here. Each field value is fetched at
     * call time, so every call gets a new presenter.
     */
    private void injectScoreFrag(ScoreFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        uk.co.zalmeto.app.vertical.score.ScoreFragInjector.injectScorePresenter(instance, scorePresenterProvider.get());
        uk.co.zalmeto.app.vertical.score.ScoreFragInjector.injectUpsellController(instance, c.upsellViewProvider.get());
        uk.co.zalmeto.app.vertical.score.ScoreFragInjector.injectEventTracker(instance, c.analyticsEventsProvider.get());
        uk.co.zalmeto.app.vertical.score.ScoreFragInjector.injectAppRestartAppFlagRepository(instance, c.appRestartStateProvider.get());
    }

    private void injectScoreChangeFrag(ScoreChangeFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // The view model comes from a static create() with no arguments, so it takes nothing from
        // the graph.
        uk.co.zalmeto.app.vertical.scorechange.ScoreChangeFragInjector.injectViewModel(instance, ScoreChangeViewModelFactory.create());
    }

    private void injectScoreUpdateFrag(ScoreUpdateFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        uk.co.zalmeto.app.vertical.scorechange.ScoreUpdateFragInjector.injectViewModel(instance, ScoreUpdateViewModelFactory.create());
    }

    private void injectScoreInfluencerFrag(ScoreInfluencerFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // The repository is set on the presenter before the fragment receives it, so the fragment
        // never holds a presenter without one.
        ScoreInfluencerPresenter presenter = ScoreInfluencerPresenterFactory.newInstance();
        ScoreInfluencerPresenterMembersInjector.injectRepository(presenter, c.userDataHelperProvider.get());
        ScoreInfluencerFragMembersInjector.injectPresenter(instance, presenter);
    }

    private void injectCreditSummaryFrag(CreditSummaryFrag instance) {
        // Besides the base injector, five fields are set. The presenter is built anew through
        // creditSummaryPresenterProvider on every call.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        CreditSummaryInjector.injectAnalytics(instance, c.analyticsEventsProvider.get());
        CreditSummaryInjector.injectUpsellController(instance, c.upsellViewProvider.get());
        CreditSummaryInjector.injectSessionStore(instance, c.trackableProvider.get());
        CreditSummaryInjector.injectCreditSummaryPresenter(instance, creditSummaryPresenterProvider.get());
        CreditSummaryInjector.injectAppFlagRepository(instance, c.appRestartStateProvider.get());
    }
}
