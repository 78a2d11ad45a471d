/*
 * Wires by hand the member injection for the auth host's twelve fragment screens, on top of the
 * providers held by the application component c. The constructor composes providers from module
 * factories and c's bindings. register adds one entry per fragment class to a caller-supplied
 * factory map, and resolving an entry leads to the matching private inject method. Each inject
 * method first gives the fragment c.androidInjector, then sets its remaining fields, often
 * building a presenter on the spot. The only mutable state is the per-activity login data map,
 * which four of the stages reach through sharedLoginData.
 */
package uk.co.zalmeto.app.di;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import uk.co.zalmeto.app.auth.data.cookies.IdaasCookieStore;
import uk.co.zalmeto.app.auth.injection.AgeRestrictionFragmentInjector;
import uk.co.zalmeto.app.auth.injection.BlockedUserFragmentInjector;
import uk.co.zalmeto.app.auth.injection.CorvetteDecisioningFragmentInjector;
import uk.co.zalmeto.app.auth.injection.CorvetteSetupFragmentInjector;
import uk.co.zalmeto.app.auth.injection.CorvetteWebViewFragmentInjector;
import uk.co.zalmeto.app.auth.injection.DuplicateUserFragmentInjector;
import uk.co.zalmeto.app.auth.injection.ErrorFragmentInjector;
import uk.co.zalmeto.app.auth.injection.FingerprintFragInjector;
import uk.co.zalmeto.app.auth.injection.IdaasWebViewFragmentInjector;
import uk.co.zalmeto.app.auth.injection.LogoutFragmentInjector;
import uk.co.zalmeto.app.auth.injection.PinFragInjector;
import uk.co.zalmeto.app.auth.injection.TermsAndConditionsFragmentInjector;
import uk.co.zalmeto.app.auth.injection.modules.AuthModule;
import uk.co.zalmeto.app.auth.injection.modules.CookieStoreFactory;
import uk.co.zalmeto.app.auth.injection.modules.CookieUtilsFactory;
import uk.co.zalmeto.app.auth.injection.modules.CorvetteDecisioningFactory;
import uk.co.zalmeto.app.auth.injection.modules.CorvetteFactory;
import uk.co.zalmeto.app.auth.injection.modules.CorvetteSetupFactory;
import uk.co.zalmeto.app.auth.injection.modules.ErrorModelFactory;
import uk.co.zalmeto.app.auth.injection.modules.PinApiFactory;
import uk.co.zalmeto.app.auth.stages.biometrics.FingerprintFrag;
import uk.co.zalmeto.app.auth.stages.biometrics.FingerprintPresenter;
import uk.co.zalmeto.app.auth.stages.biometrics.FingerprintPresenterProvider;
import uk.co.zalmeto.app.auth.stages.biometrics.FragmentFieldInjector;
import uk.co.zalmeto.app.auth.stages.biometrics.PresenterFieldInjector;
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteSharedLoginData;
import uk.co.zalmeto.app.auth.stages.corvette.decisioning.CorvetteDecisioningFragment;
import uk.co.zalmeto.app.auth.stages.corvette.decisioning.CorvetteDecisioningFragmentMembersInjector;
import uk.co.zalmeto.app.auth.stages.corvette.decisioning.CorvetteDecisioningPresenter;
import uk.co.zalmeto.app.auth.stages.corvette.decisioning.CustomerDetailsSource;
import uk.co.zalmeto.app.auth.stages.corvette.decisioning.DecisioningModelFactory;
import uk.co.zalmeto.app.auth.stages.corvette.decisioning.DecisioningModelMembersInjector;
import uk.co.zalmeto.app.auth.stages.corvette.decisioning.DecisioningPresenterFactory;
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.AgeRestrictionFragment;
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.BlockedUserFragment;
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.BlockedUserFragmentMembersInjector;
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.DuplicateUserFragment;
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.DuplicateUserFragmentMembersInjector;
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.InterstitialDialogFactory;
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.InterstitialDialogMembersInjector;
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.OnboardingActionDispatcher;
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.OnboardingStateUpdater;
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.TermsAndConditionsFragment;
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.TermsAndConditionsFragmentMembersInjector;
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.TermsAndConditionsModelFactory;
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.TermsAndConditionsModelMembersInjector;
import uk.co.zalmeto.app.auth.stages.corvette.setup.CorvetteSetupFragment;
import uk.co.zalmeto.app.auth.stages.corvette.setup.CorvetteSetupFragmentMembersInjector;
import uk.co.zalmeto.app.auth.stages.corvette.setup.CorvetteSetupModelFactory;
import uk.co.zalmeto.app.auth.stages.corvette.setup.CorvetteSetupModelMembersInjector;
import uk.co.zalmeto.app.auth.stages.corvette.setup.CorvetteSetupPresenter;
import uk.co.zalmeto.app.auth.stages.corvette.setup.CorvetteSetupPresenterFactory;
import uk.co.zalmeto.app.auth.stages.corvette.setup.OnboardingService;
import uk.co.zalmeto.app.auth.stages.corvette.webview.CorvetteWebViewFragment;
import uk.co.zalmeto.app.auth.stages.corvette.webview.CorvetteWebViewFragmentMembersInjector;
import uk.co.zalmeto.app.auth.stages.corvette.webview.CorvetteWebViewModelFactory;
import uk.co.zalmeto.app.auth.stages.corvette.webview.CorvetteWebViewModelMembersInjector;
import uk.co.zalmeto.app.auth.stages.corvette.webview.CorvetteWebViewPresenter;
import uk.co.zalmeto.app.auth.stages.error.ErrorFragment;
import uk.co.zalmeto.app.auth.stages.error.ErrorFragmentMembersInjector;
import uk.co.zalmeto.app.auth.stages.idaas.IdaasLoginPresenter;
import uk.co.zalmeto.app.auth.stages.idaas.IdaasWebViewFragment;
import uk.co.zalmeto.app.auth.stages.idaas.IdaasWebViewFragmentMembersInjector;
import uk.co.zalmeto.app.auth.stages.idaas.IdaasWebViewModelFactory;
import uk.co.zalmeto.app.auth.stages.idaas.IdaasWebViewModelMembersInjector;
import uk.co.zalmeto.app.auth.stages.logout.LogoutFragment;
import uk.co.zalmeto.app.auth.stages.logout.LogoutPresenter;
import uk.co.zalmeto.app.auth.stages.pin.PinFrag;
import uk.co.zalmeto.app.auth.stages.pin.PinLoginPresenter;
import uk.co.zalmeto.app.auth.stages.pin.PinPresenterFactory;
import uk.co.zalmeto.app.auth.stages.pin.PinSetupPresenter;
import uk.co.zalmeto.app.auth.stages.pin.PinSetupPresenterFactory;
import uk.co.zalmeto.app.auth.stages.pin.di.PinLogin;
import uk.co.zalmeto.app.auth.stages.pin.service.Pin$Api;
import uk.co.zalmeto.app.auth.stages.pin.service.PinService;
import uk.co.zalmeto.app.auth.stages.pin.service.PinServiceFactory;
import uk.co.zalmeto.app.auth.utils.KeyValueStore;
import uk.co.zalmeto.app.auth.utils.SessionClearer;
import uk.co.zalmeto.app.di.platform.SetupStageFactory;
import uk.co.zalmeto.corvettesdk.customerdetails.CustomerDetailsFactory;
import uk.co.zalmeto.corvettesdk.customerdetails.CustomerDetailsService;
import uk.co.zalmeto.corvettesdk.pin.NativePinFactory;
import uk.co.zalmeto.corvettesdk.pin.NativePinRepository;

/**
 * The sign-in, registration and PIN screens of the auth host, wired on the application graph the
 * way Dagger's generated subcomponents would be.
 */
final class AuthInjectors {

    /**
     * Most constructor lines pass c's provider fields into factories at construction time, so
     * later changes to those fields are not seen. The lambda providers and the inject methods read
     * c afresh on each call.
     */
    private final AppComponent2 c;
    /**
     * Field initializers run before the constructor body, so the constructor can already pass
     * authModule to the factories.
     */
    private final AuthModule authModule = new AuthModule();
    /**
     * Only injectCorvetteSetupFragment uses this, to build the setup stage that it passes to the
     * presenter's injectView.
     */
    private final uk.co.zalmeto.app.di.platform.AppModule platformAppModule = new uk.co.zalmeto.app.di.platform.AppModule();

    /**
     * None of these providers is wrapped in DoubleCheck.provider here, so whether get() reuses an
     * object depends on the factory behind it. The inject methods call get() again for each
     * fragment they inject.
     */
    private final Provider<KeyValueStore> cookieUtilsProvider;
    private final Provider<IdaasCookieStore> cookieStoreProvider;
    private final Provider<CustomerDetailsService> customerDetailsServiceProvider;
    private final Provider<CustomerDetailsSource> customerDetailsSourceProvider;
    private final Provider<OnboardingService> onboardingServiceProvider;
    private final Provider<Pin$Api> pinApiProvider;
    private final Provider<PinService> pinServiceProvider;
    private final Provider<NativePinRepository> nativePinRepositoryProvider;
    private final Provider<PinLogin> pinLoginProvider;
    /**
     * PinFrag reaches the two pin presenter providers only through DoubleCheck.lazy, so each
     * PinFrag builds at most one of each, and only if it asks for it.
     */
    private final Provider<PinLoginPresenter> pinLoginPresenterProvider;
    private final Provider<PinSetupPresenter> pinSetupPresenterProvider;

    /**
     * The login data that the stages fill in step by step is shared by all the stages of one auth
     * host, and starts afresh with the next host.
     */
    private final Map<Activity, CorvetteSharedLoginData> sharedLoginData = new WeakHashMap<>();

    /**
     * Assignment order matters. Each provider is passed by value into later factories, and Java
     * rejects reading a blank final field by simple name before it is assigned. For example,
     * moving pinServiceProvider below pinLoginProvider stops compilation.
     */
    AuthInjectors(AppComponent2 c) {
        this.c = c;
        cookieUtilsProvider = CookieUtilsFactory.create(authModule);
        cookieStoreProvider = CookieStoreFactory.create(authModule, c.idaasConfigProvider);
        // Unlike the other providers, this lambda calls CustomerDetailsFactory.create again on
        // every get() and returns that factory's product. It therefore reads c's fields at call
        // time, not at construction.
        customerDetailsServiceProvider = () -> CustomerDetailsFactory.create(c.customerDetailsApiProvider, c.splunkLoggerProvider).get();
        // The presenter factory is handed customerDetailsServiceProvider as a provider, not as a
        // service, and CorvetteDecisioningFactory combines that factory with authModule.
        customerDetailsSourceProvider = CorvetteDecisioningFactory.create(authModule, DecisioningPresenterFactory.create(
                c.corvetteSdkProvider, c.mainSchedulerProvider, customerDetailsServiceProvider, c.splunkLoggerProvider));
        // Same shape as the decisioning chain above, with the customer onboarder in place of the
        // customer details service.
        onboardingServiceProvider = CorvetteSetupFactory.create(authModule, CorvetteSetupPresenterFactory.create(
                c.corvetteSdkProvider, c.mainSchedulerProvider, c.customerOnboarderProvider, c.splunkLoggerProvider));
        // Pin service stack: the idaas Retrofit provider feeds the PIN API, which feeds
        // PinService, and both pin presenter providers below take pinServiceProvider as a
        // dependency.
        pinApiProvider = PinApiFactory.create(authModule, c.idaasRetrofitProvider);
        pinServiceProvider = PinServiceFactory.create(pinApiProvider, c.authPreferencesProvider, c.sessionTokensProvider,
                c.splunkLoggerProvider);
        nativePinRepositoryProvider = NativePinFactory.create(c.nativePinApiProvider, c.splunkLoggerProvider, c.moshiProvider);
        // Two classes named PinPresenterFactory are in play, so the one in stages.pin.di is
        // written out in full to avoid clashing with the imported one. The ::get method reference
        // evaluates create(...) once, here, and adapts that factory to Provider<PinLogin>; every
        // later get() delegates to that same factory object.
        pinLoginProvider = uk.co.zalmeto.app.auth.stages.pin.di.PinPresenterFactory.create(pinServiceProvider,
                nativePinRepositoryProvider, c.featureFlagProvider, c.authPreferencesProvider)::get;
        // Depends on pinLoginProvider and pinServiceProvider, so it has to stay below both of
        // them.
        pinLoginPresenterProvider = PinPresenterFactory.create(c.sessionTokensProvider, pinLoginProvider, c.mainSchedulerProvider,
                pinServiceProvider, c.ioSchedulerProvider, c.authPreferencesProvider, c.splunkLoggerProvider,
                c.analyticsTrackerProvider, c.analyticsEventsProvider);
        pinSetupPresenterProvider = PinSetupPresenterFactory.create(pinServiceProvider, c.mainSchedulerProvider,
                c.authPreferencesProvider, c.splunkLoggerProvider, c.analyticsTrackerProvider, c.analyticsEventsProvider,
                c.ioSchedulerProvider);
    }

    /**
     * Each entry's provider returns a builder lambda. The builder ignores the fragment it is given
     * and returns an injector whose single inject method is the private method below, so all real
     * work happens when that injector's inject runs. The casts give each nested lambda its target
     * functional interface. put replaces any entry already stored for the same class.
     */
    void register(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(AgeRestrictionFragment.class, () -> (AgeRestrictionFragmentInjector.AgeRestrictionFragmentInjectorBuilder) instance -> (AgeRestrictionFragmentInjector) this::injectAgeRestrictionFragment);
        factories.put(BlockedUserFragment.class, () -> (BlockedUserFragmentInjector.BlockedUserFragmentInjectorBuilder) instance -> (BlockedUserFragmentInjector) this::injectBlockedUserFragment);
        factories.put(CorvetteDecisioningFragment.class, () -> (CorvetteDecisioningFragmentInjector.CorvetteDecisioningFragmentInjectorBuilder) instance -> (CorvetteDecisioningFragmentInjector) this::injectCorvetteDecisioningFragment);
        factories.put(CorvetteSetupFragment.class, () -> (CorvetteSetupFragmentInjector.CorvetteSetupFragmentInjectorBuilder) instance -> (CorvetteSetupFragmentInjector) this::injectCorvetteSetupFragment);
        factories.put(CorvetteWebViewFragment.class, () -> (CorvetteWebViewFragmentInjector.CorvetteWebViewFragmentInjectorBuilder) instance -> (CorvetteWebViewFragmentInjector) this::injectCorvetteWebViewFragment);
        factories.put(DuplicateUserFragment.class, () -> (DuplicateUserFragmentInjector.DuplicateUserFragmentInjectorBuilder) instance -> (DuplicateUserFragmentInjector) this::injectDuplicateUserFragment);
        factories.put(ErrorFragment.class, () -> (ErrorFragmentInjector.ErrorFragmentInjectorBuilder) instance -> (ErrorFragmentInjector) this::injectErrorFragment);
        factories.put(FingerprintFrag.class, () -> (FingerprintFragInjector.FingerprintFragInjectorBuilder) instance -> (FingerprintFragInjector) this::injectFingerprintFrag);
        factories.put(IdaasWebViewFragment.class, () -> (IdaasWebViewFragmentInjector.IdaasWebViewFragmentInjectorBuilder) instance -> (IdaasWebViewFragmentInjector) this::injectIdaasWebViewFragment);
        factories.put(LogoutFragment.class, () -> (LogoutFragmentInjector.LogoutFragmentInjectorBuilder) instance -> (LogoutFragmentInjector) this::injectLogoutFragment);
        factories.put(PinFrag.class, () -> (PinFragInjector.PinFragInjectorBuilder) instance -> (PinFragInjector) this::injectPinFrag);
        factories.put(TermsAndConditionsFragment.class, () -> (TermsAndConditionsFragmentInjector.TermsAndConditionsFragmentInjectorBuilder) instance -> (TermsAndConditionsFragmentInjector) this::injectTermsAndConditionsFragment);
    }

    /**
     * Returns the login data of the fragment's activity, creating it through CorvetteFactory on
     * the first request; later fragments of that activity get the same object. The lock is needed
     * because WeakHashMap is not thread-safe. Keys are weak, so an entry can be dropped once its
     * activity is otherwise unreachable. DaggerFragment injects in onAttach, where getActivity()
     * is already set; a null activity would be stored under WeakHashMap's null key.
     */
    private CorvetteSharedLoginData sharedLoginData(androidx.fragment.app.Fragment fragment) {
        synchronized (sharedLoginData) {
            CorvetteSharedLoginData data = sharedLoginData.get(fragment.getActivity());
            if (data == null) {
                data = CorvetteFactory.create(authModule).get();
                sharedLoginData.put(fragment.getActivity(), data);
            }
            return data;
        }
    }

    /**
     * Only the android injector is set; this screen takes nothing else from the graph.
     */
    private void injectAgeRestrictionFragment(AgeRestrictionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
    }

    private void injectBlockedUserFragment(BlockedUserFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        BlockedUserFragmentMembersInjector.injectDialog(instance, c.analyticsTrackerProvider.get());
    }

    /**
     * A new decisioning presenter is made per fragment, and all its fields are set before
     * injectModel hands it over, so the fragment receives it fully filled.
     */
    private void injectCorvetteDecisioningFragment(CorvetteDecisioningFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        CorvetteDecisioningPresenter presenter = DecisioningModelFactory.newInstance();
        DecisioningModelMembersInjector.injectSdk(presenter, c.corvetteSdkProvider.get());
        // This is the same object that the setup, duplicate-user and terms screens of the same
        // activity receive.
        DecisioningModelMembersInjector.injectFlow(presenter, sharedLoginData(instance));
        DecisioningModelMembersInjector.injectDetails(presenter, customerDetailsSourceProvider.get());
        DecisioningModelMembersInjector.injectEvents(presenter, c.splunkLoggerProvider.get());
        CorvetteDecisioningFragmentMembersInjector.injectModel(instance, presenter);
    }

    /**
     * Follows the decisioning pattern: the presenter is built and filled first, then handed to the
     * fragment. The fragment also receives auth preferences from a second get() call.
     */
    private void injectCorvetteSetupFragment(CorvetteSetupFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        CorvetteSetupPresenter presenter = CorvetteSetupModelFactory.newInstance();
        CorvetteSetupModelMembersInjector.injectPresenter(presenter, onboardingServiceProvider.get());
        // The setup stage is built right here from the platform module and the current app data
        // source and ping repository objects, rather than through a stored provider.
        CorvetteSetupModelMembersInjector.injectView(presenter, SetupStageFactory.provideSetupStage(platformAppModule,
                c.appDataSourceProvider.get(), c.pingRepositoryProvider.get()));
        CorvetteSetupModelMembersInjector.injectUtils(presenter, cookieUtilsProvider.get());
        CorvetteSetupModelMembersInjector.injectEvents(presenter, c.splunkLoggerProvider.get());
        CorvetteSetupModelMembersInjector.injectSdk(presenter, c.corvetteSdkProvider.get());
        CorvetteSetupModelMembersInjector.injectCache(presenter, c.sessionTokensProvider.get());
        // Shared with the other onboarding stages of this activity through sharedLoginData.
        CorvetteSetupModelMembersInjector.injectFlow(presenter, sharedLoginData(instance));
        CorvetteSetupModelMembersInjector.injectLogger(presenter, c.userDataHelperProvider.get());
        CorvetteSetupModelMembersInjector.injectScheduler(presenter, c.mainSchedulerProvider.get());
        CorvetteSetupModelMembersInjector.injectRepository(presenter, c.authPreferencesProvider.get());
        CorvetteSetupModelMembersInjector.injectNavigator(presenter, c.preferencesStoreProvider.get());
        CorvetteSetupFragmentMembersInjector.injectModel(instance, presenter);
        CorvetteSetupFragmentMembersInjector.injectRepository(instance, c.authPreferencesProvider.get());
    }

    /**
     * Client id and the webview base URL are read once per injection and passed to the presenter's
     * constructor. The other dependencies are set as fields afterwards.
     */
    private void injectCorvetteWebViewFragment(CorvetteWebViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        CorvetteWebViewPresenter presenter = CorvetteWebViewModelFactory.newInstance(c.clientIdProvider.get(),
                c.corvetteWebviewBaseUrlProvider.get());
        CorvetteWebViewModelMembersInjector.injectSdk(presenter, c.corvetteSdkProvider.get());
        CorvetteWebViewModelMembersInjector.injectUtils(presenter, cookieUtilsProvider.get());
        // Uses the same cookieStoreProvider as the idaas login screen.
        CorvetteWebViewModelMembersInjector.injectCookies(presenter, cookieStoreProvider.get());
        CorvetteWebViewModelMembersInjector.injectEvents(presenter, c.splunkLoggerProvider.get());
        CorvetteWebViewFragmentMembersInjector.injectModel(instance, presenter);
    }

    /**
     * The dialog's state updater is tied to the activity's shared login data, so its changes are
     * visible to the other onboarding stages of that activity.
     */
    private void injectDuplicateUserFragment(DuplicateUserFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        OnboardingStateUpdater updater = InterstitialDialogFactory.newInstance();
        InterstitialDialogMembersInjector.injectFlow(updater, sharedLoginData(instance));
        DuplicateUserFragmentMembersInjector.injectDialog(instance, updater);
    }

    /**
     * DoubleCheck.lazy gives this fragment its own Lazy. The error presenter is built on the first
     * get() and returned again on later calls, while another ErrorFragment gets a separate one.
     */
    private void injectErrorFragment(ErrorFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        ErrorFragmentMembersInjector.injectPresenter(instance, DoubleCheck.lazy(ErrorModelFactory.create(authModule)));
    }

    /**
     * The presenter is filled before injectPresenter passes it on. analyticsTracker and
     * analyticsEvents are fetched twice, once for the presenter and once for the fragment, so both
     * sides hold the same object only if those providers reuse instances.
     */
    private void injectFingerprintFrag(FingerprintFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        FingerprintPresenter presenter = FingerprintPresenterProvider.newInstance();
        PresenterFieldInjector.injectPinStore(presenter, c.authPreferencesProvider.get());
        PresenterFieldInjector.injectLoginRepository(presenter, c.sessionTokensProvider.get());
        PresenterFieldInjector.injectKeyStore(presenter, c.analyticsTrackerProvider.get());
        PresenterFieldInjector.injectAuthManager(presenter, c.analyticsEventsProvider.get());
        PresenterFieldInjector.injectEventTracker(presenter, c.splunkLoggerProvider.get());
        FragmentFieldInjector.injectPresenter(instance, presenter);
        FragmentFieldInjector.injectKeyStore(instance, c.analyticsTrackerProvider.get());
        FragmentFieldInjector.injectAuthManager(instance, c.analyticsEventsProvider.get());
    }

    /**
     * The idaas login presenter gets the idaas config and the cookie store before the fragment
     * receives it together with auth preferences.
     */
    private void injectIdaasWebViewFragment(IdaasWebViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        IdaasLoginPresenter presenter = IdaasWebViewModelFactory.newInstance();
        IdaasWebViewModelMembersInjector.injectModel(presenter, c.idaasConfigProvider.get());
        IdaasWebViewModelMembersInjector.injectCookies(presenter, cookieStoreProvider.get());
        IdaasWebViewModelMembersInjector.injectLogger(presenter, c.userDataHelperProvider.get());
        IdaasWebViewModelMembersInjector.injectDialog(presenter, c.analyticsTrackerProvider.get());
        IdaasWebViewModelMembersInjector.injectEvents(presenter, c.splunkLoggerProvider.get());
        IdaasWebViewFragmentMembersInjector.injectModel(instance, presenter);
        IdaasWebViewFragmentMembersInjector.injectRepository(instance, c.authPreferencesProvider.get());
    }

    /**
     * The logout presenter is created with new on each injection, around a fresh SessionClearer
     * that wraps the auth preferences.
     */
    private void injectLogoutFragment(LogoutFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        uk.co.zalmeto.app.auth.stages.logout.LogoutFragmentInjector.setPresenter(instance, new LogoutPresenter(
                cookieUtilsProvider.get(), c.corvetteSdkProvider.get(), new SessionClearer(c.authPreferencesProvider.get()),
                c.sessionCleanerProvider.get(), c.splunkLoggerProvider.get()));
    }

    /**
     * Each PinFrag gets two Lazy wrappers, one for setup and one for login. A presenter is built
     * only when the fragment first calls get() on its Lazy, and that object is then reused for the
     * fragment.
     */
    private void injectPinFrag(PinFrag instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        uk.co.zalmeto.app.auth.stages.pin.PinFragInjector.setPresenterProvider(instance, DoubleCheck.lazy(pinSetupPresenterProvider));
        uk.co.zalmeto.app.auth.stages.pin.PinFragInjector.setPinPresenterProvider(instance, DoubleCheck.lazy(pinLoginPresenterProvider));
        uk.co.zalmeto.app.auth.stages.pin.PinFragInjector.setAnalytics(instance, c.analyticsEventsProvider.get());
        uk.co.zalmeto.app.auth.stages.pin.PinFragInjector.setUserState(instance, c.userDataHelperProvider.get());
        uk.co.zalmeto.app.auth.stages.pin.PinFragInjector.setAppUtils(instance, c.analyticsTrackerProvider.get());
    }

    /**
     * Same pattern as the duplicate-user screen: a new dispatcher, tied to the activity's shared
     * login data, is handed to the fragment.
     */
    private void injectTermsAndConditionsFragment(TermsAndConditionsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        OnboardingActionDispatcher dispatcher = TermsAndConditionsModelFactory.newInstance();
        TermsAndConditionsModelMembersInjector.injectFlow(dispatcher, sharedLoginData(instance));
        TermsAndConditionsFragmentMembersInjector.injectModel(instance, dispatcher);
    }
}
