/*
 * Wires the application's object graph by hand in the shape of a Dagger component. Each field is a
 * Provider built from a module factory or a lambda, and wrapping one in DoubleCheck makes its
 * first instance the one every later get returns. The constructor assigns providers in three
 * passes, then builds a DispatchingAndroidInjector from a class-keyed map of injector factories,
 * so a provider must exist before anything captures it. inject fills the application object, and
 * the same dispatcher later injects each registered activity and fragment through the private
 * inject methods. A nested inner class acts as both builder and component for the review prompt.
 */
package uk.co.zalmeto.app.di;

import android.app.Application;
import android.content.Context;

import com.contentful.java.cda.CDAClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import okhttp3.Call;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import uk.co.zalmeto.app.AppInjector;
import uk.co.zalmeto.app.ExperianApp;
import uk.co.zalmeto.app.auth.ConnectionSpecProvider;
import uk.co.zalmeto.app.auth.IdaasModule;
import uk.co.zalmeto.app.auth.IdaasRootActivity;
import uk.co.zalmeto.app.auth.IdaasRootActivityInjector;
import uk.co.zalmeto.app.auth.StartStageProvider;
import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.data.SessionTokens;
import uk.co.zalmeto.app.auth.data.model.EndpointConfig;
import uk.co.zalmeto.app.auth.injection.OnboardingFragmentInjector;
import uk.co.zalmeto.app.auth.injection.SplashAnimFragInjector;
import uk.co.zalmeto.app.auth.injection.IdaasStartFragmentInjector;
import uk.co.zalmeto.app.auth.injection.modules.AppConfigFactory;
import uk.co.zalmeto.app.auth.injection.modules.AppDataFactory;
import uk.co.zalmeto.app.auth.injection.modules.AuthModule;
import uk.co.zalmeto.app.auth.injection.modules.AuthUtilsFactory;
import uk.co.zalmeto.app.auth.injection.modules.NetworkModule;
import uk.co.zalmeto.app.auth.injection.modules.OkHttpClientFactory;
import uk.co.zalmeto.app.auth.injection.modules.RetrofitFactory;
import uk.co.zalmeto.app.auth.stages.onboarding.OnboardingFragment;
import uk.co.zalmeto.app.auth.stages.onboarding.OnboardingPresenter;
import uk.co.zalmeto.app.auth.stages.onboarding.OnboardingPresenterFactory;
import uk.co.zalmeto.app.auth.stages.onboarding.OnboardingPresenterInjector;
import uk.co.zalmeto.app.auth.stages.splashanim.SplashAnimFrag;
import uk.co.zalmeto.app.auth.stages.start.IdaasStartFragment;
import uk.co.zalmeto.app.auth.stages.start.IdaasStartFragmentBinder;
import uk.co.zalmeto.app.auth.stages.start.StartPresenter;
import uk.co.zalmeto.app.auth.utils.ConfirmLeaveDialog;
import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.deeplink.DeeplinkHandler;
import uk.co.zalmeto.app.di.platform.AuthDataStoreFactory;
import uk.co.zalmeto.app.di.platform.AuthStageFactory;
import uk.co.zalmeto.app.di.platform.ComponentModule;
import uk.co.zalmeto.app.di.platform.ContextHelperFactory;
import uk.co.zalmeto.app.di.platform.CorvetteSessionFactory;
import uk.co.zalmeto.app.di.platform.FlagFactory;
import uk.co.zalmeto.app.di.platform.PlatformModule;
import uk.co.zalmeto.app.di.platform.ProvideApplicationFactory;
import uk.co.zalmeto.app.di.platform.ProvideCacheStoreFactory;
import uk.co.zalmeto.app.di.platform.ProvideConfigStringFactory;
import uk.co.zalmeto.app.di.platform.ProvideContextFactory;
import uk.co.zalmeto.app.di.platform.ProvideEncryptedStoreFactory;
import uk.co.zalmeto.app.di.platform.ProvideRecordStoreFactory;
import uk.co.zalmeto.app.di.platform.ProvideRepositoryFactory;
import uk.co.zalmeto.app.di.platform.ProvideSessionFactory;
import uk.co.zalmeto.app.di.platform.ProvideStorageFactory;
import uk.co.zalmeto.app.di.platform.ProvideTokenStoreFactory;
import uk.co.zalmeto.app.di.platform.ProviderStateFactory;
import uk.co.zalmeto.app.di2.MainFactory;
import uk.co.zalmeto.app.di2.ModelFactory;
import uk.co.zalmeto.app.gate.AppRestartState;
import uk.co.zalmeto.app.gate.DeviceCheck;
import uk.co.zalmeto.app.gate.ForceUpgradeWatcher;
import uk.co.zalmeto.app.gate.LoginRequirement;
import uk.co.zalmeto.app.gate.ServiceReachability;
import uk.co.zalmeto.app.gate.StartupActionSource;
import uk.co.zalmeto.app.gate.StartupStateChecker;
import uk.co.zalmeto.app.gate.UserUpdatedFlagRepository;
import uk.co.zalmeto.app.main.DeeplinkRouter;
import uk.co.zalmeto.app.main.MainActivity;
import uk.co.zalmeto.app.main.MainPresenter;
import uk.co.zalmeto.app.main.TabController;
import uk.co.zalmeto.app.main.ViewModelFactory;
import uk.co.zalmeto.app.notifications.NotificationSettings;
import uk.co.zalmeto.app.review.prompt.ReviewPromptPresenter;
import uk.co.zalmeto.app.review.prompt.ReviewPrompter;
import uk.co.zalmeto.app.review.prompt.di.PrimaryReviewFactory;
import uk.co.zalmeto.app.review.prompt.di.ReviewControllerFactory;
import uk.co.zalmeto.app.review.prompt.di.ReviewFilterFactory;
import uk.co.zalmeto.app.review.prompt.di.ReviewPromptComponent;
import uk.co.zalmeto.app.review.prompt.di.ReviewPromptModule;
import uk.co.zalmeto.app.review.prompt.di.ReviewSummaryFactory;
import uk.co.zalmeto.app.review.prompt.di.SecondaryReviewFactory;
import uk.co.zalmeto.app.review.prompt.di.SessionConfigFactory;
import uk.co.zalmeto.app.review.prompt.di.TertiaryReviewFactory;
import uk.co.zalmeto.app.utils.SplunkAnalytics;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.app.utils.analytics.logging.AnalyticsLogger;
import uk.co.zalmeto.app.utils.analytics2.ScreenListener;
import uk.co.zalmeto.app.utils.content.TipsSource;
import uk.co.zalmeto.app.utils.di.providers.HelperProvider;
import uk.co.zalmeto.app.utils.di.providers.ManagerProvider;
import uk.co.zalmeto.app.utils.di.providers.SettingsProvider;
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider;
import uk.co.zalmeto.app.utils.preferences.IncentiveState;
import uk.co.zalmeto.app.utils.preferences.PreferencesStore;
import uk.co.zalmeto.app.utils.preferences.TipRepository;
import uk.co.zalmeto.app.vertical.notification.NotificationSender;
import uk.co.zalmeto.app.vertical.notification.UpsellWelcomePushScheduler;
import uk.co.zalmeto.app.vertical.upgrade.ForceUpgradeRepository;
import uk.co.zalmeto.app.vertical.upgrade.ForceUpgradeRepositoryFactory;
import uk.co.zalmeto.corvettesdk.capabilities.CapabilitiesFactory;
import uk.co.zalmeto.corvettesdk.capabilities.CapabilitiesRepository;
import uk.co.zalmeto.corvettesdk.di.ApiModule;
import uk.co.zalmeto.corvettesdk.di.ProvideCapabilitiesApiFactory;
import uk.co.zalmeto.corvettesdk.di.ProvideCallFactoryFactory;
import uk.co.zalmeto.corvettesdk.di.ProvideComputationSchedulerFactory;
import uk.co.zalmeto.corvettesdk.di.ProvideConnectionSpecFactory;
import uk.co.zalmeto.corvettesdk.di.ProvideEndpointConfigFactory;
import uk.co.zalmeto.corvettesdk.di.ProvideIoSchedulerFactory;
import uk.co.zalmeto.corvettesdk.di.ProvideMainThreadSchedulerFactory;
import uk.co.zalmeto.corvettesdk.di.ProvideMoshiConverterFactory;
import uk.co.zalmeto.corvettesdk.di.ProvideMoshiFactory;
import uk.co.zalmeto.corvettesdk.di.ProvidePingApiFactory;
import uk.co.zalmeto.corvettesdk.di.ProvideRetrofitFactory;
import uk.co.zalmeto.corvettesdk.di.ProvideStringFactory;
import uk.co.zalmeto.corvettesdk.di.SchedulerProvider;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;
import uk.co.zalmeto.corvettesdk.ping.Ping;
import uk.co.zalmeto.corvettesdk.ping.PingFactory;
import uk.co.zalmeto.corvettesdk.ping.PingRepository;

/**
 * The application's graph, written out the way Dagger's generated component would be: the
 * modules' factories joined by providers, app-wide state held once, and one injector factory per
 * activity and fragment that is injected through dagger.android.
 */
public final class AppComponent2 implements AppComponent {

    /**
     * The only module the caller supplies, through Builder. Every other module below is created
     * with the component, lives as long as it, and is shared by every factory that takes it.
     */
    private final PlatformModule platformModule;
    private final AppModule appModule = new AppModule();
    /**
     * Three different classes named AppModule are in use, told apart only by package: appModule
     * comes from this package, platformAppModule from the platform package, and mainModule from
     * di2.
     */
    private final uk.co.zalmeto.app.di.platform.AppModule platformAppModule = new uk.co.zalmeto.app.di.platform.AppModule();
    private final uk.co.zalmeto.app.di2.AppModule mainModule = new uk.co.zalmeto.app.di2.AppModule();
    private final AnalyticsModule analyticsModule = new AnalyticsModule();
    /**
     * Not the same class as analyticsModule above. analyticsModule feeds the tracker, while
     * eventsModule feeds the logger, screen listener and events providers in initialize.
     */
    private final uk.co.zalmeto.app.utils.di.providers.AnalyticsModule eventsModule = new uk.co.zalmeto.app.utils.di.providers.AnalyticsModule();
    private final ComponentModule componentModule = new ComponentModule();
    private final SchedulerProvider schedulerProvider = new SchedulerProvider();
    private final ApiModule apiModule = new ApiModule();
    private final uk.co.zalmeto.corvettesdk.di.NetworkModule sdkNetworkModule = new uk.co.zalmeto.corvettesdk.di.NetworkModule();
    private final NetworkModule idaasNetworkModule = new NetworkModule();
    private final AuthModule authModule = new AuthModule();
    private final IdaasModule idaasModule = new IdaasModule();

    // Platform
    Provider<Application> applicationProvider;
    /**
     * These fields are package-private, so other classes in this package can reach them, including
     * the injector helpers that this component passes itself to. Each one stays null until the
     * constructor's initialize methods assign it.
     */
    Provider<Context> appContextProvider;
    Provider<String> clientIdProvider;
    Provider<String> userAgentProductProvider;
    Provider<Boolean> debugLoggingAllowedProvider;

    // Schedulers
    Provider<Scheduler> ioSchedulerProvider;
    Provider<Scheduler> mainSchedulerProvider;
    Provider<Scheduler> computationSchedulerProvider;

    // Storage and analytics
    Provider<PreferencesStore> preferencesStoreProvider;
    Provider<UserDataHelper> userDataHelperProvider;
    Provider<AuthPreferences> authPreferencesProvider;
    Provider<TipRepository> tipRepositoryProvider;
    Provider<IncentiveState> incentiveStateProvider;
    Provider<NotificationSettings> notificationSettingsProvider;
    Provider<UserUpdatedFlagRepository> userUpdatedFlagRepositoryProvider;
    Provider<AppRestartState> appRestartStateProvider;
    Provider<AnalyticsLogger> analyticsLoggerProvider;
    Provider<AnalyticsTracker> analyticsTrackerProvider;
    Provider<ScreenListener> screenListenerProvider;
    Provider<AnalyticsEvents> analyticsEventsProvider;
    Provider<SplunkLogger> splunkLoggerProvider;
    Provider<FirebaseRemoteConfig> remoteConfigProvider;
    Provider<FeatureFlagProvider> featureFlagProvider;

    // Service API
    Provider<String> corvetteSdkBaseUrlProvider;
    /**
     * Holds the service API's EndpointConfig, a different type from the identity service's
     * EndpointConfig imported at the top. Most API-side and session providers are built on it.
     */
    Provider<uk.co.zalmeto.corvettesdk.EndpointConfig> corvetteSdkProvider;
    Provider<ConnectionSpec> connectionSpecProvider;
    Provider<Call.Factory> callFactoryProvider;
    Provider<MoshiConverterFactory> moshiConverterFactoryProvider;
    Provider<Retrofit> retrofitProvider;
    Provider<Ping.Api> pingApiProvider;
    Provider<PingRepository> pingRepositoryProvider;
    Provider<CapabilitiesRepository> capabilitiesRepositoryProvider;

    // Identity service
    Provider<EndpointConfig> idaasConfigProvider;
    Provider<SessionTokens> sessionTokensProvider;
    Provider<ConnectionSpec> idaasConnectionSpecsProvider;
    Provider<OkHttpClient> idaasOkHttpClientProvider;
    Provider<Retrofit> idaasRetrofitProvider;
    Provider<String> corvetteWebviewBaseUrlProvider;

    // Content
    Provider<CDAClient> cdaClientProvider;
    Provider<ContentRepository> contentRepositoryProvider;
    Provider<TipsSource> tipsSourceProvider;

    // Start-up gate and the main screen
    Provider<DeviceCheck> deviceCheckProvider;
    Provider<ForceUpgradeRepository> forceUpgradeRepositoryProvider;
    Provider<ForceUpgradeWatcher> forceUpgradeWatcherProvider;
    Provider<StartupStateChecker> startupStateCheckerProvider;
    Provider<ServiceReachability> serviceReachabilityProvider;
    Provider<LoginRequirement> loginRequirementProvider;
    Provider<StartupActionSource> startupActionSourceProvider;
    Provider<TabController> tabControllerProvider;
    Provider<DeeplinkHandler> deeplinkHandlerProvider;
    Provider<DeeplinkRouter> deeplinkRouterProvider;
    Provider<MainPresenter> mainPresenterProvider;
    Provider<ReviewPrompter> reviewPrompterProvider;
    Provider<NotificationSender> notificationSenderProvider;
    Provider<UpsellWelcomePushScheduler> upsellWelcomePushSchedulerProvider;
    Provider<ConfirmLeaveDialog> confirmLeaveDialogProvider;
    Provider<StartPresenter> startPresenterProvider;

    // The service API's interfaces and the repositories on them, shared by the screens
    Provider<com.squareup.moshi.Moshi> moshiProvider;
    Provider<uk.co.zalmeto.corvettesdk.alerts.Alerts.Api> alertsApiProvider;
    Provider<uk.co.zalmeto.corvettesdk.pin.NativePin.Api> nativePinApiProvider;
    Provider<uk.co.zalmeto.corvettesdk.report.Report.Api> reportApiProvider;
    Provider<uk.co.zalmeto.corvettesdk.summary.Summary$Api> summaryApiProvider;
    Provider<uk.co.zalmeto.corvettesdk.creditsummary.CreditSummary.Api> creditSummaryApiProvider;
    Provider<uk.co.zalmeto.corvettesdk.customerdetails.CustomerDetails.Api> customerDetailsApiProvider;
    Provider<uk.co.zalmeto.corvettesdk.productV2.CardsV2.Api> cardsApiProvider;
    Provider<uk.co.zalmeto.corvettesdk.productV2.LoansV2.Api> loansApiProvider;
    Provider<uk.co.zalmeto.corvettesdk.customeronboarding.CustomerOnboard.Api> customerOnboardApiProvider;
    Provider<uk.co.zalmeto.corvettesdk.contact.ContactReasons$Api> contactReasonsApiProvider;
    Provider<uk.co.zalmeto.corvettesdk.contact.Cases$Api> casesApiProvider;
    Provider<uk.co.zalmeto.corvettesdk.forms.FormsApi> formsApiProvider;
    Provider<uk.co.zalmeto.corvettesdk.leads.Leads.Api> leadsApiProvider;
    Provider<uk.co.zalmeto.corvettesdk.billing.BillingPaymentMethods.Api> billingPaymentMethodsApiProvider;
    Provider<uk.co.zalmeto.corvettesdk.redirect.OneTimeCodes.Api> oneTimeCodesApiProvider;
    Provider<uk.co.zalmeto.corvettesdk.summary.SummaryLoader> summaryLoaderProvider;
    Provider<uk.co.zalmeto.corvettesdk.contact.ContactReasonsRepository> contactReasonsRepositoryProvider;
    Provider<uk.co.zalmeto.corvettesdk.contact.CaseRepository> caseRepositoryProvider;
    Provider<uk.co.zalmeto.corvettesdk.creditsummary.CreditSummaryRepository> creditSummaryRepositoryProvider;
    Provider<uk.co.zalmeto.corvettesdk.customeronboarding.CustomerOnboarder> customerOnboarderProvider;
    Provider<uk.co.zalmeto.corvettesdk.redirect.OneTimeCodeRepository> oneTimeCodeRepositoryProvider;
    Provider<uk.co.zalmeto.corvettesdk.leads.LeadSubmitter> leadSubmitterProvider;
    Provider<uk.co.zalmeto.corvettesdk.billing.PaymentMethodsRepository> paymentMethodsRepositoryProvider;

    // The app's data, refresh and session, shared by the screens
    Provider<uk.co.zalmeto.app.data.AppDataSource> appDataSourceProvider;
    Provider<uk.co.zalmeto.app.data.AppRefresher> appRefresherProvider;
    Provider<uk.co.zalmeto.app.notifications.session.SessionCleaner> sessionCleanerProvider;
    Provider<uk.co.zalmeto.app.navigation.UpsellLinkFetcher> upsellLinkFetcherProvider;
    Provider<uk.co.zalmeto.app.navigation.UpsellView> upsellViewProvider;
    Provider<uk.co.zalmeto.app.utils.customtab.CustomTabLauncher> customTabLauncherProvider;
    Provider<uk.co.zalmeto.app.utils.externallink.ExternalLinkOpener> externalLinkOpenerProvider;
    Provider<uk.co.zalmeto.app.utils.image.ImageLoader> imageLoaderProvider;
    Provider<uk.co.zalmeto.app.utils.tracking.Trackable> trackableProvider;
    Provider<uk.co.zalmeto.app.utils.preferences.JourneyProvider> journeyProvider;
    Provider<uk.co.zalmeto.app.vertical.more.LogOutDialog> logOutDialogProvider;

    /**
     * The keys are the concrete activity and fragment classes. dagger.android looks up the
     * injected object's own class in this map, so a class that was never registered gets no
     * injector, and injecting it through androidInjector fails. The map is filled in
     * initializeInjectors before androidInjector is built from it.
     */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();
    /**
     * Assigned last in the constructor. The injector lambdas registered earlier read it only when
     * an injection actually runs, which is after construction, so they never see it unset.
     */
    final DispatchingAndroidInjector<Object> androidInjector;

    /**
     * The order of these calls matters. initializeShared passes providers from initialize, such as
     * retrofitProvider and splunkLoggerProvider, and the dispatcher needs the finished
     * injectorFactories map. Running them in another order would hand factories null provider
     * references.
     */
    private AppComponent2(PlatformModule platformModule) {
        this.platformModule = platformModule;
        initialize();
        initializeShared();
        initializeInjectors();
        // The second map, for string-keyed factories, is empty, so lookup is only ever by class.
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories,
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The only way to get a component, because the constructor is private. Builder enforces that a
     * PlatformModule is given.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Factories made with create keep the Provider reference they are passed at this moment, so
     * each provider must be assigned before it is passed on, or the factory would hold null.
     * Lambdas such as mainPresenterProvider read the fields only when get is called, so for them
     * the order of assignment does not matter.
     */
    private void initialize() {
        applicationProvider = ProvideApplicationFactory.create(platformModule);
        appContextProvider = ProvideContextFactory.create(platformModule, applicationProvider);
        clientIdProvider = ProvideConfigStringFactory.create(platformModule);
        userAgentProductProvider = uk.co.zalmeto.app.di.platform.ProvideBaseUrlFactory.create(platformModule);
        // In this class the flag is only passed to the service API's call factory.
        debugLoggingAllowedProvider = FlagFactory.create(platformAppModule);

        ioSchedulerProvider = ProvideIoSchedulerFactory.create(schedulerProvider);
        mainSchedulerProvider = ProvideMainThreadSchedulerFactory.create(schedulerProvider);
        computationSchedulerProvider = new ProvideComputationSchedulerFactory(schedulerProvider);

        // DoubleCheck makes one preference store per component. The tip, incentive and
        // notification providers below, and later the push scheduler and journey provider, all
        // read this same instance.
        preferencesStoreProvider = DoubleCheck.provider(ProvideStorageFactory.create(platformAppModule, appContextProvider));
        userDataHelperProvider = DoubleCheck.provider(ProvideSessionFactory.create(platformAppModule));
        authPreferencesProvider = DoubleCheck.provider(AuthDataStoreFactory.create(platformAppModule, appContextProvider));
        tipRepositoryProvider = DoubleCheck.provider(ProvideCacheStoreFactory.create(platformAppModule, preferencesStoreProvider));
        incentiveStateProvider = DoubleCheck.provider(ProvideRecordStoreFactory.create(platformAppModule, preferencesStoreProvider));
        notificationSettingsProvider = DoubleCheck.provider(ContextHelperFactory.create(platformAppModule, preferencesStoreProvider, appContextProvider));
        userUpdatedFlagRepositoryProvider = DoubleCheck.provider(ProvideRepositoryFactory.create(platformAppModule));
        appRestartStateProvider = DoubleCheck.provider(ProviderStateFactory.create(platformAppModule));
        analyticsLoggerProvider = DoubleCheck.provider(SettingsProvider.create(eventsModule));
        // One tracker per component. The screen listener and events providers below, the
        // application object, and every onboarding presenter all receive this same instance
        // through the cached provider.
        analyticsTrackerProvider = DoubleCheck.provider(ContextStoreFactory.create(analyticsModule, appContextProvider, analyticsLoggerProvider));
        screenListenerProvider = DoubleCheck.provider(HelperProvider.create(eventsModule, analyticsTrackerProvider));
        analyticsEventsProvider = DoubleCheck.provider(ManagerProvider.create(eventsModule, analyticsTrackerProvider, screenListenerProvider));
        // The lambda reads applicationProvider and analyticsLoggerProvider only on its first call,
        // and DoubleCheck keeps the logger it makes. Most repositories, feature flags and the
        // startup gate share that one logger.
        splunkLoggerProvider = DoubleCheck.provider(() -> new SplunkAnalytics(applicationProvider.get(), analyticsLoggerProvider.get()));
        remoteConfigProvider = DoubleCheck.provider(RemoteConfigFactory.create(appModule));
        // The feature flags sit on the cached remote config and logger. The tab controller,
        // deeplink handler, main activity, session cleaner and review controller all read this one
        // instance.
        featureFlagProvider = DoubleCheck.provider(RemoteConfigHelperFactory.create(appModule, splunkLoggerProvider, remoteConfigProvider));

        corvetteSdkBaseUrlProvider = ProvideStringFactory.create(sdkNetworkModule);
        // The endpoint config is built from the base URL string. The call factory also takes that
        // URL directly, alongside the config.
        corvetteSdkProvider = DoubleCheck.provider(ProvideEndpointConfigFactory.create(apiModule, corvetteSdkBaseUrlProvider));
        connectionSpecProvider = ProvideConnectionSpecFactory.create(sdkNetworkModule);
        // One Call.Factory per component, combining the endpoint config, the connection spec and
        // the debug-logging flag. The service API's Retrofit is built on it.
        callFactoryProvider = DoubleCheck.provider(ProvideCallFactoryFactory.create(sdkNetworkModule, corvetteSdkProvider,
                connectionSpecProvider, corvetteSdkBaseUrlProvider, debugLoggingAllowedProvider));
        moshiConverterFactoryProvider = DoubleCheck.provider(ProvideMoshiConverterFactory.create(apiModule, ProvideMoshiFactory.create(apiModule)));
        // The single Retrofit for the service API. The ping and capabilities APIs here, and every
        // Api interface in initializeShared, are created from this one instance, so they share its
        // call factory, converter and IO scheduler.
        retrofitProvider = DoubleCheck.provider(ProvideRetrofitFactory.create(apiModule, callFactoryProvider, corvetteSdkProvider,
                moshiConverterFactoryProvider, ioSchedulerProvider));
        pingApiProvider = DoubleCheck.provider(ProvidePingApiFactory.create(apiModule, retrofitProvider));
        pingRepositoryProvider = DoubleCheck.provider(PingFactory.create(pingApiProvider, splunkLoggerProvider));
        // Only the capabilities Api is cached. The repository provider itself is not wrapped in
        // DoubleCheck, so this component keeps no single repository instance; the app data source
        // below receives the provider itself.
        capabilitiesRepositoryProvider = CapabilitiesFactory.create(
                DoubleCheck.provider(ProvideCapabilitiesApiFactory.create(apiModule, retrofitProvider)),
                splunkLoggerProvider, corvetteSdkProvider);

        // A second network stack for the identity service, with its own config, session tokens,
        // connection specs and OkHttpClient. Its Retrofit still reuses the service API's Moshi
        // converter factory and IO scheduler.
        idaasConfigProvider = DoubleCheck.provider(AppConfigFactory.create(idaasNetworkModule));
        sessionTokensProvider = DoubleCheck.provider(AppDataFactory.create(idaasNetworkModule));
        idaasConnectionSpecsProvider = ConnectionSpecProvider.create(idaasModule);
        idaasOkHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(idaasNetworkModule, idaasConnectionSpecsProvider));
        idaasRetrofitProvider = DoubleCheck.provider(RetrofitFactory.create(idaasNetworkModule, idaasConfigProvider,
                idaasOkHttpClientProvider, moshiConverterFactoryProvider, ioSchedulerProvider));
        corvetteWebviewBaseUrlProvider = uk.co.zalmeto.app.auth.SdkSessionProvider.create(idaasModule, corvetteSdkProvider);

        // The content chain runs from the CDAClient to the content repository, which works on the
        // IO scheduler, to the tips source. All three are cached. The content repository also
        // backs the force-upgrade repository below.
        cdaClientProvider = DoubleCheck.provider(CdaClientFactory.create(appModule));
        contentRepositoryProvider = DoubleCheck.provider(ContentRepositoryFactory.create(appModule, cdaClientProvider, ioSchedulerProvider));
        tipsSourceProvider = DoubleCheck.provider(ProvideEncryptedStoreFactory.create(platformAppModule, contentRepositoryProvider));

        // The startup gate providers are not wrapped in DoubleCheck, so this component does not
        // cache them. They do, however, read the cached stores, such as auth preferences, user
        // data, restart state and the updated-flag repository.
        deviceCheckProvider = SessionFactory.create(appModule);
        forceUpgradeRepositoryProvider = ForceUpgradeRepositoryFactory.create(contentRepositoryProvider, userDataHelperProvider);
        forceUpgradeWatcherProvider = UpgradeCoordinatorFactory.create(appModule, forceUpgradeRepositoryProvider,
                ioSchedulerProvider, mainSchedulerProvider);
        startupStateCheckerProvider = AuthStageFactory.create(platformAppModule, authPreferencesProvider, corvetteSdkProvider,
                appContextProvider);
        serviceReachabilityProvider = PingServiceFactory.create(appModule, pingRepositoryProvider);
        loginRequirementProvider = CorvetteSessionFactory.create(platformAppModule, corvetteSdkProvider, userDataHelperProvider);
        // Joins all the gate checks into one source: device check, force-upgrade watcher, startup
        // state, service reachability, login requirement, restart state and updated flag, plus the
        // logger. The main presenter draws on this source whenever it is created.
        startupActionSourceProvider = AggregateStateFactory.create(appModule, deviceCheckProvider, forceUpgradeWatcherProvider,
                startupStateCheckerProvider, serviceReachabilityProvider, loginRequirementProvider, appRestartStateProvider,
                userUpdatedFlagRepositoryProvider, splunkLoggerProvider);
        // Cached, so the tab controller the main presenter receives is the same object across
        // every presenter this component creates.
        tabControllerProvider = DoubleCheck.provider(MainFactory.create(mainModule, userDataHelperProvider, featureFlagProvider,
                analyticsEventsProvider));
        deeplinkHandlerProvider = DoubleCheck.provider(ModelFactory.create(mainModule, userDataHelperProvider, featureFlagProvider));
        deeplinkRouterProvider = DoubleCheck.provider(ViewModelFactory.create(analyticsEventsProvider));
        // A fresh MainPresenter on every get, built from the fields' values at call time. Its
        // cached dependencies are shared, while startupActionSourceProvider supplies a source this
        // component does not cache.
        mainPresenterProvider = () -> new MainPresenter(tabControllerProvider.get(), notificationSettingsProvider.get(),
                analyticsEventsProvider.get(), incentiveStateProvider.get(), userDataHelperProvider.get(),
                startupActionSourceProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(),
                mainSchedulerProvider.get(), deeplinkHandlerProvider.get());
        // ReviewPromptComponentBuilder::new lets the factory make review components whenever it
        // needs one. Each builder is an inner instance, so its presenter draws on this component's
        // providers. The prompter itself is not cached here.
        reviewPrompterProvider = ProvideTokenStoreFactory.create(componentModule, ReviewPromptComponentBuilder::new);
        // Uncached, so each get makes a new sender. The push scheduler below, however, is cached
        // and keeps the one sender it received on first use.
        notificationSenderProvider = () -> new NotificationSender(appContextProvider.get());
        upsellWelcomePushSchedulerProvider = DoubleCheck.provider(() -> new UpsellWelcomePushScheduler(appContextProvider.get(),
                notificationSenderProvider.get(), preferencesStoreProvider.get(), userDataHelperProvider.get(),
                notificationSettingsProvider.get()));
        confirmLeaveDialogProvider = AuthUtilsFactory.create(authModule);
        startPresenterProvider = StartStageProvider.create(idaasModule, authPreferencesProvider);
    }

    /**
     * The service API's interfaces and repositories, and the app's data and session, that the
     * screens share.
     */
    private void initializeShared() {
        // Uncached and separate from the ProvideMoshiFactory created inline for the converter in
        // initialize, so this Moshi is not the instance that converter was built with.
        moshiProvider = uk.co.zalmeto.corvettesdk.di.ProvideMoshiFactory.create(apiModule);
        // Each Api interface is created once from the service API's cached retrofitProvider, then
        // kept by DoubleCheck. The repositories below wrap these shared instances.
        alertsApiProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.di.ProvideAlertsApiFactory.create(apiModule, retrofitProvider));
        nativePinApiProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.di.ProvideNativePinApiFactory.create(apiModule, retrofitProvider));
        reportApiProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.di.ProvideReportApiFactory.create(apiModule, retrofitProvider));
        summaryApiProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.di.ProvideSummaryApiFactory.create(apiModule, retrofitProvider));
        creditSummaryApiProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.di.ProvideCreditSummaryApiFactory.create(apiModule, retrofitProvider));
        customerDetailsApiProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.di.ProvideCustomerDetailsApiFactory.create(apiModule, retrofitProvider));
        cardsApiProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.di.ProvideCardsV2ApiFactory.create(apiModule, retrofitProvider));
        loansApiProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.di.ProvideLoansApiFactory.create(apiModule, retrofitProvider));
        customerOnboardApiProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.di.ProvideCustomerOnboardApiFactory.create(apiModule, retrofitProvider));
        contactReasonsApiProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.di.ProvideContactReasonsApiFactory.create(apiModule, retrofitProvider));
        casesApiProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.di.ProvideCasesApiFactory.create(apiModule, retrofitProvider));
        formsApiProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.di.ProvideFormsApiFactory.create(apiModule, retrofitProvider));
        leadsApiProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.di.ProvideLeadsApiFactory.create(apiModule, retrofitProvider));
        billingPaymentMethodsApiProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.di.ProvideBillingPaymentMethodsApiFactory.create(apiModule, retrofitProvider));
        oneTimeCodesApiProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.di.ProvideOneTimeCodesApiFactory.create(apiModule, retrofitProvider));
        // The summary loader is cached. It feeds the app data source together with the
        // capabilities and contact-reason repositories.
        summaryLoaderProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.summary.SummaryLoaderFactory.create(summaryApiProvider, splunkLoggerProvider));
        contactReasonsRepositoryProvider = DoubleCheck.provider(uk.co.zalmeto.corvettesdk.contact.ContactReasonsRepositoryFactory.create(contactReasonsApiProvider));
        // Case, credit-summary and lead repositories come from lambdas, so every get makes a new
        // repository around the same cached Api.
        caseRepositoryProvider = () -> new uk.co.zalmeto.corvettesdk.contact.CaseRepository(casesApiProvider.get());
        creditSummaryRepositoryProvider = () -> new uk.co.zalmeto.corvettesdk.creditsummary.CreditSummaryRepository(creditSummaryApiProvider.get(), splunkLoggerProvider.get());
        customerOnboarderProvider = uk.co.zalmeto.corvettesdk.customeronboarding.CustomerOnboardFactory.create(customerOnboardApiProvider, splunkLoggerProvider);
        oneTimeCodeRepositoryProvider = uk.co.zalmeto.corvettesdk.redirect.RedirectFactory.create(oneTimeCodesApiProvider, splunkLoggerProvider);
        leadSubmitterProvider = () -> new uk.co.zalmeto.corvettesdk.leads.LeadSubmitter(leadsApiProvider.get());
        paymentMethodsRepositoryProvider = uk.co.zalmeto.corvettesdk.billing.BillingPaymentMethodsFactory.create(billingPaymentMethodsApiProvider, splunkLoggerProvider);

        // A single app data source per component. The refresher below is not cached, so each main
        // activity injection gets a new refresher around this shared source.
        appDataSourceProvider = DoubleCheck.provider(uk.co.zalmeto.app.di.platform.ProvideTrackerFactory.create(platformAppModule,
                summaryLoaderProvider, capabilitiesRepositoryProvider, contactReasonsRepositoryProvider, corvetteSdkProvider));
        appRefresherProvider = uk.co.zalmeto.app.di.platform.ProvideOrchestratorFactory.create(platformAppModule, userDataHelperProvider,
                appDataSourceProvider, ioSchedulerProvider, mainSchedulerProvider);
        // The session cleaner receives the review prompter provider itself rather than a prompter,
        // along with the stores, analytics and feature flags.
        sessionCleanerProvider = DoubleCheck.provider(uk.co.zalmeto.app.di.platform.SessionProviderFactory.create(platformAppModule,
                corvetteSdkProvider, userDataHelperProvider, preferencesStoreProvider, notificationSettingsProvider,
                analyticsEventsProvider, featureFlagProvider, reviewPrompterProvider));
        // These link providers are built with constructors instead of create and are not cached.
        // Each get of upsellViewProvider therefore asks upsellLinkFetcherProvider for its fetcher
        // again.
        upsellLinkFetcherProvider = new uk.co.zalmeto.app.di.platform.ProvideRedirectHandlerFactory(platformAppModule,
                oneTimeCodeRepositoryProvider, mainSchedulerProvider, splunkLoggerProvider);
        upsellViewProvider = new uk.co.zalmeto.app.di.platform.ProvideRedirectActionFactory(platformAppModule, userDataHelperProvider,
                upsellLinkFetcherProvider, screenListenerProvider);
        customTabLauncherProvider = new uk.co.zalmeto.app.di.platform.ProvideProgressDisplayFactory(platformAppModule,
                oneTimeCodeRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, appContextProvider);
        externalLinkOpenerProvider = DoubleCheck.provider(uk.co.zalmeto.app.di.platform.RedirectRepositoryFactory.create(platformAppModule,
                oneTimeCodeRepositoryProvider, appRestartStateProvider, ioSchedulerProvider, mainSchedulerProvider));
        // Calls the static provide method on every get, rather than caching its result here.
        imageLoaderProvider = () -> uk.co.zalmeto.app.di.platform.ThreadUtilsFactory.provideThreadUtils(platformAppModule);
        trackableProvider = ReportStoreFactory.create(appModule);
        // Cached, and built on the shared preference store on its first call.
        journeyProvider = DoubleCheck.provider(() -> new uk.co.zalmeto.app.utils.preferences.StoredJourneyProvider(preferencesStoreProvider.get()));
        logOutDialogProvider = MoreFactory.create(appModule);
    }

    /**
     * One factory per injected activity and fragment, each through its subcomponent contract.
     */
    private void initializeInjectors() {
        // Each entry is a Provider of an AndroidInjector.Factory. The factory's create ignores the
        // instance it receives and returns an injector that forwards the injected object to the
        // matching private method. The nested casts give the lambdas each screen's own builder and
        // injector interface types.
        injectorFactories.put(MainActivity.class, () -> (MainActivityInjector.Builder) instance -> (MainActivityInjector) this::injectMainActivity);
        injectorFactories.put(IdaasRootActivity.class, () -> (uk.co.zalmeto.app.auth.injection.IdaasRootActivityInjector.IdaasRootActivityInjectorBuilder) instance -> (uk.co.zalmeto.app.auth.injection.IdaasRootActivityInjector) this::injectIdaasRootActivity);
        injectorFactories.put(IdaasStartFragment.class, () -> (IdaasStartFragmentInjector.IdaasStartFragmentInjectorBuilder) instance -> (IdaasStartFragmentInjector) this::injectIdaasStartFragment);
        injectorFactories.put(SplashAnimFrag.class, () -> (SplashAnimFragInjector.SplashAnimFragInjectorBuilder) instance -> (SplashAnimFragInjector) this::injectSplashAnimFrag);
        injectorFactories.put(OnboardingFragment.class, () -> (OnboardingFragmentInjector.OnboardingFragmentInjectorBuilder) instance -> (OnboardingFragmentInjector) this::injectOnboardingFragment);
        // The helper classes receive this component and register their own screens in the same
        // map. Because it is a HashMap, registering a class that is already present replaces the
        // earlier factory.
        new AuthInjectors(this).register(injectorFactories);
        new ShellInjectors(this).register(injectorFactories);
        new MoreInjectors(this).register(injectorFactories);
        new MarketplaceInjectors(this).register(injectorFactories);
        new ScoreInjectors(this).register(injectorFactories);
        new ReportInjectors(this).register(injectorFactories);
        new AlertsInjectors(this).register(injectorFactories);
    }

    /**
     * Must be called on a fully constructed component. Each get here creates the
     * DoubleCheck-wrapped objects on first use, including the analytics tracker, the push
     * scheduler and the ping repository with its whole Retrofit chain. The dispatcher is handed
     * over first.
     */
    @Override
    public void inject(ExperianApp app) {
        AppInjector.injectObservable(app, androidInjector);
        AppInjector.injectPreferencesHelper(app, analyticsTrackerProvider.get());
        AppInjector.injectHelper(app, userDataHelperProvider.get());
        AppInjector.injectCorvetteSdk(app, corvetteSdkProvider.get());
        AppInjector.injectSettingsStore(app, tipRepositoryProvider.get());
        AppInjector.injectOptionsHolder(app, tipsSourceProvider.get());
        AppInjector.injectAccountRepository(app, authPreferencesProvider.get());
        AppInjector.injectSessionHolder(app, analyticsEventsProvider.get());
        AppInjector.injectSecureStore(app, featureFlagProvider.get());
        AppInjector.injectIoScheduler(app, ioSchedulerProvider.get());
        AppInjector.injectSdkHandler(app, splunkLoggerProvider.get());
        AppInjector.injectPingService(app, pingRepositoryProvider.get());
        AppInjector.injectPushScheduler(app, upsellWelcomePushSchedulerProvider.get());
    }

    /**
     * The activity receives the same dispatcher twice: once through dagger.android's activity
     * base, which lets its fragments be injected, and once through its own setter. The presenter,
     * review prompter and refresher providers are uncached, so each injection gives new ones.
     */
    private void injectMainActivity(MainActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
        uk.co.zalmeto.app.main.MainActivityInjector.setInjector(instance, androidInjector);
        uk.co.zalmeto.app.main.MainActivityInjector.setStore(instance, featureFlagProvider.get());
        uk.co.zalmeto.app.main.MainActivityInjector.setViewModel(instance, deeplinkRouterProvider.get());
        uk.co.zalmeto.app.main.MainActivityInjector.setNavigator(instance, mainPresenterProvider.get());
        uk.co.zalmeto.app.main.MainActivityInjector.setSession(instance, reviewPrompterProvider.get());
        uk.co.zalmeto.app.main.MainActivityInjector.setAppRefresher(instance, appRefresherProvider.get());
    }

    /**
     * Besides the dispatcher, the identity activity receives the identity service's cached config
     * and session tokens and the shared logger and stores. The leave dialog from AuthUtilsFactory
     * is not cached by this component.
     */
    private void injectIdaasRootActivity(IdaasRootActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
        IdaasRootActivityInjector.injectSessionHolder(instance, analyticsEventsProvider.get());
        IdaasRootActivityInjector.injectSecureStore(instance, tipRepositoryProvider.get());
        IdaasRootActivityInjector.injectEndpointConfig(instance, idaasConfigProvider.get());
        IdaasRootActivityInjector.injectSessionTokens(instance, sessionTokensProvider.get());
        IdaasRootActivityInjector.injectLoginCoordinator(instance, confirmLeaveDialogProvider.get());
        IdaasRootActivityInjector.injectSdkClient(instance, splunkLoggerProvider.get());
        IdaasRootActivityInjector.injectScheduler(instance, mainSchedulerProvider.get());
        IdaasRootActivityInjector.injectNavigator(instance, userDataHelperProvider.get());
        IdaasRootActivityInjector.injectSessionState(instance, userUpdatedFlagRepositoryProvider.get());
    }

    /**
     * startPresenterProvider is not cached here. The fragment's flow listener is obtained afresh
     * on each injection, built over the shared auth preferences.
     */
    private void injectIdaasStartFragment(IdaasStartFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        IdaasStartFragmentBinder.setFlowListener(instance, startPresenterProvider.get());
    }

    /**
     * Needs only the dispatcher, which lets its own child fragments be injected.
     */
    private void injectSplashAnimFrag(SplashAnimFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
    }

    /**
     * Each injection builds a new presenter and fills in its two dependencies before the fragment
     * gets it. The dependencies themselves are the shared cached tracker and logger.
     */
    private void injectOnboardingFragment(OnboardingFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        OnboardingPresenter presenter = OnboardingPresenterFactory.newInstance();
        OnboardingPresenterInjector.setUtilsDependency(presenter, analyticsTrackerProvider.get());
        OnboardingPresenterInjector.setCorvetteClient(presenter, splunkLoggerProvider.get());
        uk.co.zalmeto.app.auth.stages.onboarding.OnboardingFragmentInjector.setPresenter(instance, presenter);
    }

    /**
     * The review prompt's own component, built on this graph's bindings.
     */
    private final class ReviewPromptComponentBuilder implements ReviewPromptComponent.Builder, ReviewPromptComponent {
        /**
         * One ReviewPromptModule per builder instance. Because build returns the builder itself,
         * it also serves as one module per review component.
         */
        private final ReviewPromptModule module = new ReviewPromptModule();

        @Override
        public ReviewPromptComponent build() {
            // The builder and the component are the same object, so building needs no steps of its
            // own.
            return this;
        }

        @Override
        public ReviewPromptPresenter getPresenter() {
            // Every call creates new factories from the module and this component's providers,
            // then calls get on them at once. The result is a new controller and session config
            // for each presenter, while the feature flags, stores, schedulers and events stay
            // shared.
            return new ReviewPromptPresenter(
                    ReviewControllerFactory.create(module, featureFlagProvider,
                            ReviewSummaryFactory.create(module, preferencesStoreProvider),
                            ReviewFilterFactory.create(module, userDataHelperProvider),
                            PrimaryReviewFactory.create(module), SecondaryReviewFactory.create(module),
                            TertiaryReviewFactory.create(module), ioSchedulerProvider, mainSchedulerProvider).get(),
                    SessionConfigFactory.create(module).get(),
                    analyticsEventsProvider.get());
        }
    }

    public static final class Builder {
        private PlatformModule platformModule;

        private Builder() {
        }

        public Builder platform(PlatformModule platformModule) {
            // A null module is rejected here, when it is passed, instead of later in build.
            this.platformModule = Preconditions.checkNotNull(platformModule);
            return this;
        }

        public AppComponent build() {
            // Fails with IllegalStateException if platform was never called, so a component cannot
            // exist without its PlatformModule.
            Preconditions.checkBuilderRequirement(platformModule, PlatformModule.class);
            return new AppComponent2(platformModule);
        }
    }
}
