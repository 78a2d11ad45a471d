/*
 * Dagger module that tells the dependency graph how to build the app's shared services. Each
 * @Provides method gets its dependencies as parameters, already resolved by Dagger, and returns a
 * concrete implementation bound to an interface type. Methods marked @Singleton give one instance
 * per component, so objects built from them, such as UserDataHelper and PreferencesStore, are
 * state shared by every consumer; unmarked methods run again on each injection. Bindings here also
 * feed each other: the PreferencesStore backs the notification, incentive, tip and journey stores,
 * and AppDataSource feeds both AppRefresher and BrandDataSource.
 */
package uk.co.zalmeto.app.di.platform;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import java.util.Date;

import javax.inject.Named;
import javax.inject.Singleton;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.stages.corvette.setup.BrandDataSource;
import uk.co.zalmeto.app.auth.stages.corvette.setup.RefreshingBrandDataSource;
import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.data.AppDataRepository;
import uk.co.zalmeto.app.data.AppDataSource;
import uk.co.zalmeto.app.data.AppRefresher;
import uk.co.zalmeto.app.data.AppRefresherImpl;
import uk.co.zalmeto.app.gate.AppRestartState;
import uk.co.zalmeto.app.gate.AppRestartStateImpl;
import uk.co.zalmeto.app.gate.LoginRequirement;
import uk.co.zalmeto.app.gate.LoginRequirementImpl;
import uk.co.zalmeto.app.gate.StartupStateChecker;
import uk.co.zalmeto.app.gate.UserSessionCheck;
import uk.co.zalmeto.app.gate.UserUpdatedFlagRepository;
import uk.co.zalmeto.app.gate.UserUpdatedFlagRepositoryImpl;
import uk.co.zalmeto.app.navigation.UpsellLinkFetcher;
import uk.co.zalmeto.app.navigation.UpsellLinkFetcherImpl;
import uk.co.zalmeto.app.navigation.UpsellPresenter;
import uk.co.zalmeto.app.navigation.UpsellView;
import uk.co.zalmeto.app.notifications.session.DefaultSessionCleaner;
import uk.co.zalmeto.app.notifications.session.SessionCleaner;
import uk.co.zalmeto.app.notifications.NotificationSettings;
import uk.co.zalmeto.app.notifications.NotificationSettingsImpl;
import uk.co.zalmeto.app.review.prompt.ReviewPrompter;
import uk.co.zalmeto.app.utils.BuildFlagsKt;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.analytics2.ScreenListener;
import uk.co.zalmeto.app.utils.content.TipsRepository;
import uk.co.zalmeto.app.utils.content.TipsSource;
import uk.co.zalmeto.app.utils.customtab.CustomTabLauncher;
import uk.co.zalmeto.app.utils.customtab.CustomTabLauncherImpl;
import uk.co.zalmeto.app.utils.DateProvider;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkOpener;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkOpenerImpl;
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider;
import uk.co.zalmeto.app.utils.image.GlideImageLoader;
import uk.co.zalmeto.app.utils.image.ImageLoader;
import uk.co.zalmeto.app.utils.preferences.IncentiveState;
import uk.co.zalmeto.app.utils.preferences.JourneyProvider;
import uk.co.zalmeto.app.utils.preferences.PreferencesStore;
import uk.co.zalmeto.app.utils.preferences.StoredIncentiveState;
import uk.co.zalmeto.app.utils.preferences.StoredJourneyProvider;
import uk.co.zalmeto.app.utils.preferences.TipRepository;
import uk.co.zalmeto.app.utils.preferences.shared.SharedPreferencesStore;
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSummarizer;
import uk.co.zalmeto.app.vertical.score.content.ArticleRepository;
import uk.co.zalmeto.app.vertical.score.content.ArticleSource;
import uk.co.zalmeto.app.vertical.score.upsell.UpsellViewModel;
import uk.co.zalmeto.app.vertical.score.upsell.UpsellViewModelImpl;
import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.capabilities.CapabilitiesRepository;
import uk.co.zalmeto.corvettesdk.contact.ContactReasonsRepository;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;
import uk.co.zalmeto.corvettesdk.ping.PingRepository;
import uk.co.zalmeto.corvettesdk.redirect.OneTimeCodeRepository;
import uk.co.zalmeto.corvettesdk.summary.SummaryLoader;

/**
 * Holds no fields, so each provider's result depends only on its arguments and the static helpers
 * it calls.
 */
@Module
public
class AppModule {

    /**
     * Provide session data for the user.
     *
     * @return ready to use {@link UserDataHelper} instance.
     */
    @Provides
    @Singleton
    UserDataHelper newSession() {
        // Scoped @Singleton, so this one UserDataHelper is the object passed to AppRefresherImpl,
        // UpsellPresenter, UpsellViewModelImpl, LoginRequirementImpl, ArticleRepository and
        // DefaultSessionCleaner below, and any state it holds is seen by all of them.
        return new UserDataHelper();
    }

    /**
     * Provide a cache for storing if a app has been updated.
     *
     * @return {@link UserUpdatedFlagRepository} instance.
     */
    @Provides
    @Singleton
    UserUpdatedFlagRepository newCache() {
        // Built with no arguments, so it reads nothing from storage or context here; one shared
        // instance lives for the component's lifetime.
        return new UserUpdatedFlagRepositoryImpl();
    }

    /**
     * Provide a components that is able to coordinate a data fetch for a number of data sources.
     *
     * @param session    user session data.
     * @param dataSource reference to the data sources.
     * @param io         a scheduler for io operations.
     * @param ui         a scheduler for ui update.
     * @return ready to use {@link AppRefresher} instance.
     */
    @Provides
    AppRefresher newOrchestrator(UserDataHelper session, AppDataSource dataSource,
                                 Scheduler io,
                                 Scheduler ui) {
        // Not scoped, so each injection site gets its own AppRefresherImpl, although every one of
        // them shares the singleton session and AppDataSource.
        return new AppRefresherImpl(session, dataSource, io, ui);
    }

    /**
     * One AppDataRepository per component that combines the summary, capabilities and
     * contact-reasons repositories with the endpoint config; AppRefresher and BrandDataSource both
     * read through this same instance.
     */
    @Singleton
    @Provides
    AppDataSource newTracker(SummaryLoader summary, CapabilitiesRepository capabilities,
                             ContactReasonsRepository contactReasons, EndpointConfig sdk) {
        return new AppDataRepository(summary, capabilities, contactReasons, sdk);
    }


    /**
     * Unscoped: a new UpsellPresenter per injection, wired to the shared session, an
     * UpsellLinkFetcher from newRedirectHandler (also unscoped) and the screen listener.
     */
    @Provides
    UpsellView newRedirectAction(UserDataHelper session, UpsellLinkFetcher upSell,
                                 ScreenListener remote) {
        return new UpsellPresenter(session, upSell, remote);
    }

    /**
     * New UpsellViewModelImpl per injection; its only input is the shared session.
     */
    @Provides
    UpsellViewModel newScoreMapper(UserDataHelper session) {
        return new UpsellViewModelImpl(session);
    }

    /**
     * Several bindings below (notification settings, incentive state, tip repository, journey
     * provider) are built on this one store. The parameter needs the Context qualified as
     * "appContext"; an unqualified Context binding does not satisfy it.
     */
    @Singleton
    @Provides
    PreferencesStore newStorage(@Named("appContext") Context appContext) {
        return new SharedPreferencesStore(appContext);
    }

    /**
     * Backed by the singleton AuthPreferences from newAuthStore and by the endpoint config.
     */
    @Singleton
    @Provides
    StartupStateChecker newProfileRepository(AuthPreferences store, EndpointConfig sdk,
                                             @Named("appContext") Context context) {

        return new UserSessionCheck(store, sdk);
    }

    @Singleton
    @Provides
    CreditReportSummarizer newCreditReport() {
        return new CreditReportSummarizer();
    }

    /**
     * One AppRestartStateImpl per component; the same instance reaches ExternalLinkOpenerImpl
     * through newRequestQueue, so both work against the same restart state.
     */
    @Singleton
    @Provides
    AppRestartState newRestartState() {
        return new AppRestartStateImpl();
    }

    @Singleton
    @Provides
    LoginRequirement newLoginService(EndpointConfig sdk, UserDataHelper session) {
        return new LoginRequirementImpl(sdk, session);
    }

    /**
     * Hands the settings both the shared PreferencesStore and a NotificationManagerCompat obtained
     * for the app context.
     */
    @Singleton
    @Provides
    NotificationSettings newTokenStore(PreferencesStore storage,
                                       @Named("appContext") Context context) {
        return new NotificationSettingsImpl(storage, NotificationManagerCompat.from(context));
    }

    @Named("debugLoggingAllowed")
    @Provides
    boolean isDebugLoggingAllowed() {
        return BuildFlagsKt.isDevelopment();
    }


    /**
     * No dependencies and no scope: every injection gets a new GlideImageLoader.
     */
    @Provides
    ImageLoader newFormatter() {
        return new GlideImageLoader();
    }

    /**
     * Incentive state is kept through the shared PreferencesStore.
     */
    @Singleton
    @Provides
    IncentiveState newPreferenceStore(PreferencesStore storage) {
        return new StoredIncentiveState(storage);
    }

    /**
     * Unscoped RefreshingBrandDataSource over the singleton AppDataSource and the ping repository,
     * so every instance reads the same underlying app data.
     */
    @Provides
    BrandDataSource newSetupStage(AppDataSource data, PingRepository ping) {
        return new RefreshingBrandDataSource(data, ping);
    }

    /**
     * Singleton, so its repository, restart state and schedulers are resolved once, when the
     * instance is first built, and then kept for the component's lifetime.
     */
    @Singleton
    @Provides
    ExternalLinkOpener newRequestQueue(OneTimeCodeRepository tracker, AppRestartState dataSource,
                                       Scheduler io,
                                       Scheduler ui) {
        return new ExternalLinkOpenerImpl(tracker, dataSource, io, ui);
    }


    /**
     * Unscoped: each injection builds a new ArticleRepository over the content repository and the
     * shared session.
     */
    @Provides
    ArticleSource newScoreEngine(ContentRepository contentful, UserDataHelper session,
                                 Scheduler io,
                                 Scheduler ui) {

        return new ArticleRepository(contentful, session, io, ui);
    }

    /**
     * Built through the AuthPreferences.create factory rather than a constructor; as a singleton,
     * every consumer, including UserSessionCheck, reads the same preferences object.
     */
    @Singleton
    @Provides
    AuthPreferences newAuthStore(@Named("appContext") Context context) {
        return AuthPreferences.create(context);
    }

    /**
     * Gathers the seven collaborators DefaultSessionCleaner works across and passes them to its
     * constructor in this order: endpoint config, session, shared preferences, notification
     * settings, analytics, feature flags and review prompter.
     */
    @Singleton
    @Provides
    SessionCleaner newSessionManager(EndpointConfig sdk, UserDataHelper session,
                                     PreferencesStore storage, NotificationSettings tokens,
                                     AnalyticsEvents analytics,
                                     FeatureFlagProvider flags,
                                     ReviewPrompter tokenStore) {
        return new DefaultSessionCleaner(sdk, session, storage, tokens, analytics, flags, tokenStore);
    }

    /**
     * A separate binding from TipRepository below: this one is built on the content repository,
     * that one on local preferences.
     */
    @Singleton
    @Provides
    TipsSource newEncryptedStore(ContentRepository contentRepository) {
        return new TipsRepository(contentRepository);
    }

    @Singleton
    @Provides
    TipRepository newCacheStore(PreferencesStore storage) {
        return new TipRepository(storage);
    }


    @Singleton
    @Provides
    DateProvider newClock() {
        // Date::new is a constructor reference, so each call on the provider creates a new Date
        // instead of returning one captured when the binding was made.
        return Date::new;
    }


    @Singleton
    @Provides
    JourneyProvider newRecordStore(PreferencesStore store) {
        // Kept through the same PreferencesStore as the other stored state.
        return new StoredJourneyProvider(store);
    }


    /**
     * Not scoped, so the colour lookup below runs each time a launcher is provided.
     */
    @Provides
    CustomTabLauncher newProgressDisplay(
            OneTimeCodeRepository tracker,
            Scheduler io,
            Scheduler ui,
            @Named("appContext") Context context
    ) {
        // ContextCompat.getColor returns the resolved colour as an ARGB int, so
        // CustomTabLauncherImpl receives a plain value and holds no Context.
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        return new CustomTabLauncherImpl(tracker, io, ui, color);
    }


    @Provides
    UpsellLinkFetcher newRedirectHandler(OneTimeCodeRepository tracker,
                                         Scheduler scheduler, SplunkLogger logger) {
        // Takes a single Scheduler, not the io/ui pair used elsewhere, and passes it between the
        // one-time-code repository and the SplunkLogger.
        return new UpsellLinkFetcherImpl(tracker, scheduler , logger);
    }
}
