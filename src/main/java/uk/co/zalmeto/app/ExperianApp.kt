/*
 * Tracks whether the whole process is in the foreground or background and runs work at each
 * transition: pinging a service and closing analytics and logging sessions on going to background,
 * fetching feature flags on coming back, and loading tips while resumed. onCreate sets up crash
 * reporting and logging, builds the dependency graph, injects this object and registers observers,
 * in that order, because everything after injection reads the injected fields. Activity callbacks
 * record the last paused activity, which onStop later uses to name the screen the user left. The
 * inBackground flag and backgroundStartMillis together feed currentState.
 */
package uk.co.zalmeto.app

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import com.mtramin.rxfingerprint.RxFingerprint
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import uk.co.zalmeto.app.auth.data.AuthPreferences
import uk.co.zalmeto.app.auth.view.ScreenNamed
import uk.co.zalmeto.app.di.AppComponent
import uk.co.zalmeto.app.di.AppComponent2
import uk.co.zalmeto.app.di.platform.PlatformModule
import uk.co.zalmeto.app.utils.ActivityLifecycleAdapter
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker
import uk.co.zalmeto.app.utils.analytics.Labeled
import uk.co.zalmeto.app.utils.content.TipsSource
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider
import uk.co.zalmeto.app.utils.isDevelopment
import uk.co.zalmeto.app.utils.isEspressoBuild
import uk.co.zalmeto.app.utils.isIntegration
import uk.co.zalmeto.app.utils.isLocal
import uk.co.zalmeto.app.utils.isProd
import uk.co.zalmeto.app.utils.isStage
import uk.co.zalmeto.app.utils.preferences.TipRepository
import uk.co.zalmeto.app.vertical.notification.UpsellWelcomePushScheduler
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.ping.PingRepository

class ExperianApp : Application(), HasAndroidInjector, DefaultLifecycleObserver, Configuration.Provider {

    /**
     * All the lateinit fields below are filled by component.inject in onCreate; reading any of
     * them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    @Inject
    lateinit var appPreferences: UserDataHelper
    @Inject
    lateinit var corvetteSdk: EndpointConfig
    @Inject
    lateinit var creditTipsHelper: TipRepository
    @Inject
    lateinit var creditTipsProvider: TipsSource
    @Inject
    lateinit var dataManager: AuthPreferences
    @Inject
    lateinit var experianAnalytics: AnalyticsEvents
    @Inject
    lateinit var featureFlags: FeatureFlagProvider
    @Inject
    lateinit var ioScheduler: Scheduler
    @Inject
    lateinit var splunk: SplunkLogger
    @Inject
    lateinit var pingService: PingRepository

    @Inject
    lateinit var upsellWelcomePushScheduler: UpsellWelcomePushScheduler

    /**
     * Built in onCreate and kept public so other code can reach the dependency graph after
     * startup.
     */
    lateinit var component: AppComponent

    /**
     * Set only on pause, never on resume, so when the process stops it holds the activity that was
     * paused last; null until the first pause.
     */
    private var currentActivity: Activity? = null
    /**
     * Starts as true, so before the first onStart the app reports itself as backgrounded.
     */
    private var inBackground = true
    /**
     * Zero until the first onStop, so an early currentState measures from device boot rather than
     * from a real background transition.
     */
    private var backgroundStartMillis: Long = 0
    private var creditTipsSubscription: Disposable? = null
    private var pingSubscription: Disposable? = null

    private val activityCallbacks = object : ActivityLifecycleAdapter() {
        override fun onActivityResumed(activity: Activity) {
            timber.log.Timber.tag("Lifecycle").d("onActivityResumed: %s", activity.javaClass.simpleName)
        }

        override fun onActivityPaused(activity: Activity) {
            timber.log.Timber.tag("Lifecycle").d("onActivityPaused: %s", activity.javaClass.simpleName)
            // The last activity paused before process stop is the one shown to the user when they
            // left.
            currentActivity = activity
        }
    }

    /**
     * Computed on each read. For example, with elapsedRealtime at 65000 and backgroundStartMillis
     * at 5000 it returns BackgroundState(60000), which prints as 60 seconds.
     */
    val currentState: AppState
        get() = if (inBackground) {
            AppState.BackgroundState(SystemClock.elapsedRealtime() - backgroundStartMillis)
        } else {
            AppState.ForegroundState
        }

    /**
     * App Lifecycle
     */

    override fun onCreate() {
        super<Application>.onCreate()

        if (!isLocal() && !isEspressoBuild()) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }

        if (isDevelopment()) {
            timber.log.Timber.plant(timber.log.Timber.DebugTree())
        } else {
            RxFingerprint.disableLogging()
        }

        // Must run before anything that touches an injected field, including configureMonitoring
        // and the scheduler observer below.
        component = AppComponent2.builder()
            .platform(PlatformModule(this))
            .build()
        component.inject(this)

        configureMonitoring()

        registerActivityLifecycleCallbacks(activityCallbacks)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // ProcessLifecycleOwner reports start and stop for the whole process, not for each
        // activity, so switching screens does not trigger these callbacks.
        ProcessLifecycleOwner.get().lifecycle.addObserver(upsellWelcomePushScheduler)
    }

    private fun configureMonitoring() {
        // Local builds send nothing. Environments that are neither prod, integration nor stage
        // only disable network monitoring and start no session.
        if (isLocal()) return

        com.splunk.mint.Mint.disableNetworkMonitoring()
        if (isProd()) {
            com.splunk.mint.Mint.setApplicationEnvironment("Production")
            com.splunk.mint.Mint.initAndStartSession(this, "PRODUCTION_APP_KEY")
        } else if (isIntegration() || isStage()) {
            com.splunk.mint.Mint.setApplicationEnvironment("Integration")
            com.splunk.mint.Mint.initAndStartSession(this, "INTEGRATION_APP_KEY")
        }

        // The device id is passed only when present, so a missing id leaves the logger untouched.
        if (dataManager.deviceId != null) {
            splunk.setDeviceId(dataManager.deviceId)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        timber.log.Timber.tag("Lifecycle").d("onAppForegrounded, state = %s", owner.lifecycle.currentState)

        // Ends any ping started by the previous onStop.
        pingSubscription?.dispose()
        inBackground = false
        featureFlags.fetchConfig()
    }

    override fun onStop(owner: LifecycleOwner) {
        timber.log.Timber.tag("Lifecycle").d("onAppBackgrounded, state = %s", owner.lifecycle.currentState)

        // The start time is recorded before inBackground is set to true, so currentState never
        // pairs the background flag with an outdated start time.
        backgroundStartMillis = SystemClock.elapsedRealtime()
        timber.log.Timber.tag("Lifecycle").d("Setting time went in to background to %s", backgroundStartMillis)
        onBackgrounded(currentActivity)
        inBackground = true
        // Stops the tip load begun in onResume so its result is not saved after the app has left
        // the foreground.
        creditTipsSubscription?.dispose()
    }

    private fun onBackgrounded(activity: Activity?) {
        startPing()

        splunk.flushLogs()
        splunk.endSession()

        if (!isLocal()) {
            com.splunk.mint.Mint.flush()
        }

        trackScreen(activity)
    }

    private fun trackScreen(activity: Activity?) {
        val screenName = screenNameOf(activity)
        experianAnalytics.trackCloseApp(screenName)
    }

    private fun startPing() {
        if (isLocal()) return
        // The result is handled on ioScheduler and errors are ignored; the subscription is kept
        // only so the next onStart can dispose it.
        pingSubscription = pingService
            .ping()
            .observeOn(ioScheduler)
            .subscribe(
                PingReceivedAction,
                NoOpErrorConsumer,
            )
    }

    /**
     * Labeled is checked first, so an activity implementing both interfaces reports its label; a
     * null or unmarked activity gives "unknown".
     */
    private fun screenNameOf(activity: Activity?) = when (activity) {
        is Labeled -> activity.getLabel()
        is ScreenNamed -> activity.getScreenName()
        else -> "unknown"
    }

    override fun getWorkManagerConfiguration(): Configuration {
        // ASSERT outside development suppresses nearly all WorkManager logging.
        val logLevel = if (isDevelopment()) Log.INFO else Log.ASSERT
        return Configuration.Builder()
            .setMinimumLoggingLevel(logLevel)
            .build()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Runs on every process resume, and each result replaces the stored tips through saveTips;
        // failures are only logged.
        creditTipsSubscription = creditTipsProvider.loadTips()
            .subscribeOn(ioScheduler)
            .subscribe({ creditTips -> creditTipsHelper.saveTips(creditTips) }, ErrorLogger)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    private object PingReceivedAction : Action {
        override fun run() {
            timber.log.Timber.d("Phoenix proxy PING received")
        }
    }

    private object NoOpErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) = Unit
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            timber.log.Timber.e(error)
        }
    }
}
