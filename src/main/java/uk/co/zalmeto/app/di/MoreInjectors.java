/*
 * Builds the More tab's fragments and the screens reached from it by hand-written injection
 * against the application graph held in AppComponent2. The constructor turns a few of the graph's
 * providers into local providers. register puts one injector factory per fragment class into the
 * shared map, and each factory's injector calls one private inject method. Every inject method
 * first hands the fragment the graph's AndroidInjector, then builds a fresh presenter, view model
 * or repository, fills its members from the graph's providers and only then sets it on the
 * fragment.
 */
package uk.co.zalmeto.app.di;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import uk.co.zalmeto.app.di.platform.ProvideScoreServiceFactory;
import uk.co.zalmeto.app.di.platform.ScoreServiceFactory;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView;
import uk.co.zalmeto.app.utils.externallink.PresenterFactory;
import uk.co.zalmeto.app.vertical.contact.ContactPresenter;
import uk.co.zalmeto.app.vertical.contact.ContactPresenterFactory;
import uk.co.zalmeto.app.vertical.contact.ContactPresenterInjector;
import uk.co.zalmeto.app.vertical.contact.ContactUsFrag;
import uk.co.zalmeto.app.vertical.faq.FaqAnswerFrag;
import uk.co.zalmeto.app.vertical.faq.FaqListFrag;
import uk.co.zalmeto.app.vertical.faq.FaqListFragInjector;
import uk.co.zalmeto.app.vertical.faq.FaqListPresenter;
import uk.co.zalmeto.app.vertical.faq.FaqListPresenterFactory;
import uk.co.zalmeto.app.vertical.faq.FaqListPresenterInjector;
import uk.co.zalmeto.app.vertical.faq.FaqRepository;
import uk.co.zalmeto.app.vertical.faq.FaqRepositoryFactory;
import uk.co.zalmeto.app.vertical.faq.FaqRepositoryInjector;
import uk.co.zalmeto.app.vertical.faq.contract.FaqAnswerContract;
import uk.co.zalmeto.app.vertical.faq.contract.FaqListContract;
import uk.co.zalmeto.app.vertical.learn.LearnFragment;
import uk.co.zalmeto.app.vertical.learn.LearnFragmentInjector;
import uk.co.zalmeto.app.vertical.learn.LearnPresenter;
import uk.co.zalmeto.app.vertical.learn.LearnPresenterFactory;
import uk.co.zalmeto.app.vertical.learn.LearnPresenterInjector;
import uk.co.zalmeto.app.vertical.learn.content.ContentPageFragment;
import uk.co.zalmeto.app.vertical.learn.content.ContentPageFragmentInjector;
import uk.co.zalmeto.app.vertical.more.MoreFrag;
import uk.co.zalmeto.app.vertical.more.MorePresenter;
import uk.co.zalmeto.app.vertical.more.MorePresenterFactory;
import uk.co.zalmeto.app.vertical.more.MorePresenterInjector;
import uk.co.zalmeto.app.vertical.privacy_policy.PrivacyPolicyConfig;
import uk.co.zalmeto.app.vertical.privacy_policy.PrivacyPolicyConfigFactory;
import uk.co.zalmeto.app.vertical.privacy_policy.PrivacyPolicyConfigInjector;
import uk.co.zalmeto.app.vertical.privacy_policy.PrivacyPolicyFrag;
import uk.co.zalmeto.app.vertical.privacy_policy.PrivacyPolicyViewModel;
import uk.co.zalmeto.app.vertical.privacy_policy.PrivacyPolicyViewModelFactory;
import uk.co.zalmeto.app.vertical.privacy_policy.PrivacyPolicyViewModelInjector;
import uk.co.zalmeto.app.vertical.score.content.ArticleSource;
import uk.co.zalmeto.app.vertical.score.upsell.UpsellViewModel;
import uk.co.zalmeto.app.vertical.settings.SettingsFragment;
import uk.co.zalmeto.app.vertical.settings.SettingsFragmentMembersInjector;
import uk.co.zalmeto.app.vertical.settings.SettingsPresenter;
import uk.co.zalmeto.app.vertical.settings.SettingsPresenterFactory;
import uk.co.zalmeto.app.vertical.settings.SettingsPresenterMembersInjector;
import uk.co.zalmeto.app.vertical.terms_and_conditions.TermsAndConditionsFrag;
import uk.co.zalmeto.app.vertical.terms_and_conditions.TermsAndConditionsFragInjector;
import uk.co.zalmeto.app.vertical.terms_and_conditions.TermsAndConditionsPresenter;
import uk.co.zalmeto.app.vertical.terms_and_conditions.TermsAndConditionsPresenterFactory;
import uk.co.zalmeto.app.vertical.terms_and_conditions.TermsAndConditionsPresenterInjector;
import uk.co.zalmeto.app.vertical.terms_and_conditions.TermsAndConditionsSource;
import uk.co.zalmeto.app.detail.ViewModelInjector;
import uk.co.zalmeto.app.vertical.terms_and_conditions.TermsAndConditionsSourceFactory;
import uk.co.zalmeto.app.vertical.terms_and_conditions.TermsAndConditionsSourceInjector;

/**
 * The More tab and the pages it opens: settings, contact us, the FAQ, terms and conditions, the
 * privacy policy, Learn and its content pages, written out on the application graph the way
 * Dagger's generated subcomponents would be.
 */
final class MoreInjectors {

    /**
     * Graph whose provider fields the inject methods read each time they run, not copied at
     * construction; only the provider objects passed into factories in the constructor are fixed
     * when this class is built.
     */
    private final AppComponent2 c;
    /**
     * A new module object for this class alone, shared by the upsell and article providers below,
     * so it is never the instance another injector class creates.
     */
    private final uk.co.zalmeto.app.di.platform.AppModule platformAppModule = new uk.co.zalmeto.app.di.platform.AppModule();

    /**
     * Given the graph's user data provider object at construction, so that field of c must already
     * be non-null then; whether each get returns a new or a shared object is left to
     * ProvideScoreServiceFactory.
     */
    private final Provider<UpsellViewModel> upsellViewModelProvider;
    /**
     * This class's own external link factory, receiving four provider objects of c, which must be
     * set when the constructor runs; MoreFrag's presenter takes one get of it per injection.
     */
    private final Provider<ExternalLinkPresenter<ExternalLinkView>> externalLinkPresenterProvider;
    /**
     * A plain lambda, not a generated factory: each get reads the content, user data and both
     * scheduler providers from c at that moment and calls provideScoreService again, caching
     * nothing, so every LearnFragment injection asks for a source of its own.
     */
    private final Provider<ArticleSource> articleSourceProvider;

    /**
     * Reads the application graph's providers, so it is built once they are set (after
     * initializeShared).
     */
    MoreInjectors(AppComponent2 c) {
        this.c = c;
        upsellViewModelProvider = new ProvideScoreServiceFactory(platformAppModule, c.userDataHelperProvider);
        externalLinkPresenterProvider = PresenterFactory.create(c.oneTimeCodeRepositoryProvider, c.mainSchedulerProvider,
                c.splunkLoggerProvider, c.appRestartStateProvider);
        // The lambda captures the graph object itself, so the four providers it uses only need to
        // be set by the time a LearnFragment is injected, not when this constructor runs.
        articleSourceProvider = () -> ScoreServiceFactory.provideScoreService(platformAppModule,
                c.contentRepositoryProvider.get(), c.userDataHelperProvider.get(), c.ioSchedulerProvider.get(),
                c.mainSchedulerProvider.get());
    }

    /**
     * One factory per injected fragment of the More tab, each through its subcomponent contract.
     */
    void register(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // Each entry is a Provider that yields a new Builder lambda on every get. The Builder's
        // create ignores the instance it is given and returns an injector whose inject is the
        // matching private method, so the fragment filled is the one later passed to inject.
        // Map.put replaces any factory already keyed by the same class, so a later registration
        // for a class wins over this one.
        factories.put(MoreFrag.class, () -> (MoreFragInjector.Builder) instance -> (MoreFragInjector) this::injectMoreFrag);
        factories.put(SettingsFragment.class, () -> (SettingsFragInjector.Builder) instance -> (SettingsFragInjector) this::injectSettingsFragment);
        factories.put(ContactUsFrag.class, () -> (ContactUsFragInjector.Builder) instance -> (ContactUsFragInjector) this::injectContactUsFrag);
        // The two FAQ screens go through their contracts' Binder types instead of a Builder, with
        // the same shape: the Binder receives the instance and returns the contract, whose single
        // method is the inject method.
        factories.put(FaqListFrag.class, () -> (FaqListContract.FaqListBinder) instance -> (FaqListContract) this::injectFaqListFrag);
        factories.put(FaqAnswerFrag.class, () -> (FaqAnswerContract.FaqAnswerBinder) instance -> (FaqAnswerContract) this::injectFaqAnswerFrag);
        factories.put(TermsAndConditionsFrag.class, () -> (TermsFragInjector.Builder) instance -> (TermsFragInjector) this::injectTermsAndConditionsFrag);
        factories.put(PrivacyPolicyFrag.class, () -> (PrivacyPolicyFragInjector.Builder) instance -> (PrivacyPolicyFragInjector) this::injectPrivacyPolicyFrag);
        factories.put(LearnFragment.class, () -> (LearnFragInjector.Builder) instance -> (LearnFragInjector) this::injectLearnFragment);
        factories.put(ContentPageFragment.class, () -> (ContentPageFragInjector.Builder) instance -> (ContentPageFragInjector) this::injectContentPageFragment);
    }

    private void injectMoreFrag(MoreFrag instance) {
        // The AndroidInjector is set first here and in every inject method below, so the fragment
        // holds the graph's injector before any of its other members are set.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // The presenter is built anew for each MoreFrag: three values come through newInstance and
        // three more through MorePresenterInjector before it reaches the fragment, so the fragment
        // never holds a presenter with those members unset.
        MorePresenter presenter = MorePresenterFactory.newInstance(c.userDataHelperProvider.get(),
                upsellViewModelProvider.get(), c.customTabLauncherProvider.get());
        MorePresenterInjector.injectStore(presenter, c.notificationSettingsProvider.get());
        MorePresenterInjector.injectHandler(presenter, c.analyticsEventsProvider.get());
        MorePresenterInjector.injectRetainer(presenter, externalLinkPresenterProvider.get());
        uk.co.zalmeto.app.vertical.more.MoreFragInjector.setAnalytics(instance, c.upsellViewProvider.get());
        uk.co.zalmeto.app.vertical.more.MoreFragInjector.setNavigator(instance, c.logOutDialogProvider.get());
        uk.co.zalmeto.app.vertical.more.MoreFragInjector.setPresenter(instance, presenter);
        uk.co.zalmeto.app.vertical.more.MoreFragInjector.setTracker(instance, c.trackableProvider.get());
        // A separate get on the user data provider from the one passed to the presenter; fragment
        // and presenter share one object only if that provider returns the same one each time.
        uk.co.zalmeto.app.vertical.more.MoreFragInjector.setPreferences(instance, c.userDataHelperProvider.get());
        uk.co.zalmeto.app.vertical.more.MoreFragInjector.setSession(instance, c.corvetteSdkProvider.get());
        uk.co.zalmeto.app.vertical.more.MoreFragInjector.setResultStore(instance, c.splunkLoggerProvider.get());
    }

    private void injectSettingsFragment(SettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // SettingsPresenter takes no constructor arguments; its three dependencies are all set by
        // field injection straight after newInstance, and the presenter is handed to the fragment
        // last.
        SettingsPresenter presenter = SettingsPresenterFactory.newInstance();
        SettingsPresenterMembersInjector.injectSubscriptionRepository(presenter, c.notificationSettingsProvider.get());
        SettingsPresenterMembersInjector.injectAuthRepository(presenter, c.authPreferencesProvider.get());
        SettingsPresenterMembersInjector.injectPreferenceStore(presenter, c.analyticsEventsProvider.get());
        SettingsFragmentMembersInjector.injectPresenter(instance, presenter);
    }

    private void injectContactUsFrag(ContactUsFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // The presenter gets user data through newInstance and six more members through
        // ContactPresenterInjector, all before injectPresenter; the tracker comes after, since it
        // only touches the fragment.
        ContactPresenter presenter = ContactPresenterFactory.newInstance(c.userDataHelperProvider.get());
        ContactPresenterInjector.injectMainScheduler(presenter, c.mainSchedulerProvider.get());
        ContactPresenterInjector.injectIoScheduler(presenter, c.ioSchedulerProvider.get());
        ContactPresenterInjector.injectReasonsApi(presenter, c.contactReasonsRepositoryProvider.get());
        ContactPresenterInjector.injectCasesApi(presenter, c.caseRepositoryProvider.get());
        ContactPresenterInjector.injectStorage(presenter, c.analyticsEventsProvider.get());
        ContactPresenterInjector.injectConfigRepository(presenter, c.contentRepositoryProvider.get());
        uk.co.zalmeto.app.vertical.contact.ContactUsFragInjector.injectPresenter(instance, presenter);
        uk.co.zalmeto.app.vertical.contact.ContactUsFragInjector.injectTracker(instance, c.splunkLoggerProvider.get());
    }

    private void injectFaqListFrag(FaqListFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // A new FaqRepository for every FaqListFrag, filled with the content repository and both
        // schedulers, then given to a new presenter; no other screen sees this repository.
        FaqRepository repository = FaqRepositoryFactory.create();
        FaqRepositoryInjector.injectClient(repository, c.contentRepositoryProvider.get());
        FaqRepositoryInjector.injectMainScheduler(repository, c.mainSchedulerProvider.get());
        FaqRepositoryInjector.injectIoScheduler(repository, c.ioSchedulerProvider.get());
        FaqListPresenter presenter = FaqListPresenterFactory.create();
        FaqListPresenterInjector.injectRepository(presenter, repository);
        FaqListPresenterInjector.injectUserStatus(presenter, c.userDataHelperProvider.get());
        FaqListFragInjector.injectPresenter(instance, presenter);
    }

    private void injectFaqAnswerFrag(FaqAnswerFrag instance) {
        // FaqAnswerFrag takes nothing from the graph beyond its AndroidInjector.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
    }

    private void injectTermsAndConditionsFrag(TermsAndConditionsFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // Same chain as the FAQ list: a new source holding the content repository, then a new
        // presenter holding that source.
        TermsAndConditionsSource source = TermsAndConditionsSourceFactory.create();
        TermsAndConditionsSourceInjector.injectApiService(source, c.contentRepositoryProvider.get());
        TermsAndConditionsPresenter presenter = TermsAndConditionsPresenterFactory.create();
        TermsAndConditionsPresenterInjector.injectSource(presenter, source);
        // The schedulers go in through ViewModelInjector, the same setters the privacy policy view
        // model uses, io before main.
        ViewModelInjector.setIoScheduler(presenter, c.ioSchedulerProvider.get());
        ViewModelInjector.setMainScheduler(presenter, c.mainSchedulerProvider.get());
        TermsAndConditionsFragInjector.injectPresenter(instance, presenter);
    }

    private void injectPrivacyPolicyFrag(PrivacyPolicyFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // Config gets the content repository, the view model gets the config and both schedulers,
        // and the fragment receives the view model only once all three are set.
        PrivacyPolicyConfig config = PrivacyPolicyConfigFactory.newInstance();
        PrivacyPolicyConfigInjector.injectRepository(config, c.contentRepositoryProvider.get());
        PrivacyPolicyViewModel viewModel = PrivacyPolicyViewModelFactory.newInstance();
        PrivacyPolicyViewModelInjector.injectConfig(viewModel, config);
        ViewModelInjector.setIoScheduler(viewModel, c.ioSchedulerProvider.get());
        ViewModelInjector.setMainScheduler(viewModel, c.mainSchedulerProvider.get());
        uk.co.zalmeto.app.vertical.privacy_policy.PrivacyPolicyFragInjector.injectViewModel(instance, viewModel);
    }

    private void injectLearnFragment(LearnFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        LearnPresenter presenter = LearnPresenterFactory.create();
        // articleSourceProvider.get runs the constructor's lambda, so each LearnFragment's
        // presenter holds the result of a new provideScoreService call, while the image loader
        // comes straight from the graph.
        LearnPresenterInjector.setContentRepository(presenter, articleSourceProvider.get());
        LearnPresenterInjector.setScheduler(presenter, c.mainSchedulerProvider.get());
        LearnFragmentInjector.setPresenter(instance, presenter);
        LearnFragmentInjector.setImageLoader(instance, c.imageLoaderProvider.get());
    }

    private void injectContentPageFragment(ContentPageFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // ContentPageFragment has no presenter: its five dependencies go straight onto the
        // fragment, with the io scheduler as its observe scheduler and the main one as its UI
        // scheduler.
        ContentPageFragmentInjector.setHelper(instance, c.preferencesStoreProvider.get());
        ContentPageFragmentInjector.setRepository(instance, c.contentRepositoryProvider.get());
        ContentPageFragmentInjector.setImageLoader(instance, c.imageLoaderProvider.get());
        ContentPageFragmentInjector.setObserveScheduler(instance, c.ioSchedulerProvider.get());
        ContentPageFragmentInjector.setUiScheduler(instance, c.mainSchedulerProvider.get());
    }
}
