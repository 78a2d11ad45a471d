/*
 * Builds the app-wide collaborators. Each provide method takes what it needs as parameters and
 * returns one concrete implementation behind an interface type. provideStartupChecker needs a
 * DeviceCheck, a ForceUpgradeWatcher and a ServiceReachability, and those are what
 * provideRootedChecker, provideForceUpgradeChecker and providePingService return. So those objects
 * are built before the startup source.
 */
package uk.co.zalmeto.app.di;

import com.contentful.java.cda.CDAClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.Scheduler;
import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.cms.contentful.ContentfulRepository;
import uk.co.zalmeto.app.gate.AppRestartState;
import uk.co.zalmeto.app.gate.DeviceCheck;
import uk.co.zalmeto.app.gate.ForceUpgradeWatcher;
import uk.co.zalmeto.app.gate.ForceUpgradeWatcherImpl;
import uk.co.zalmeto.app.gate.LoginRequirement;
import uk.co.zalmeto.app.gate.PingReachability;
import uk.co.zalmeto.app.gate.RootDeviceCheck;
import uk.co.zalmeto.app.gate.ServiceReachability;
import uk.co.zalmeto.app.gate.StartupActionSource;
import uk.co.zalmeto.app.gate.StartupActionSourceImpl;
import uk.co.zalmeto.app.gate.StartupStateChecker;
import uk.co.zalmeto.app.gate.UserUpdatedFlagRepository;
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider;
import uk.co.zalmeto.app.utils.featureflags.RemoteConfigFeatureFlags;
import uk.co.zalmeto.app.utils.tracking.DefaultTrackable;
import uk.co.zalmeto.app.utils.tracking.Trackable;
import uk.co.zalmeto.app.vertical.more.LogOutAlertDialog;
import uk.co.zalmeto.app.vertical.more.LogOutDialog;
import uk.co.zalmeto.app.vertical.upgrade.ForceUpgradeRepository;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;
import uk.co.zalmeto.corvettesdk.ping.PingRepository;

/**
 * The app-wide parts of the start-up gate, the content service, remote config and the small
 * helpers the screens share.
 */
public class AppModule {

    /**
     * The constructor takes the SplunkLogger before the two flag repositories, which differs from
     * this method's parameter order, so any reordering here has to follow the constructor's order.
     */
    StartupActionSource provideStartupChecker(DeviceCheck rootedChecker, ForceUpgradeWatcher forceUpgradeChecker,
            StartupStateChecker startupStateChecker, ServiceReachability authChecker,
            LoginRequirement processDeathChecker, AppRestartState restartAppFlagRepository,
            UserUpdatedFlagRepository userUpdatedFlagRepository, SplunkLogger splunk) {
        return new StartupActionSourceImpl(rootedChecker, forceUpgradeChecker, startupStateChecker, authChecker,
                processDeathChecker, splunk, restartAppFlagRepository, userUpdatedFlagRepository);
    }

    /**
     * The content delivery client; the space, token, environment and endpoint are settings a run
     * may give.
     */
    CDAClient provideCdaClient() {
        // Each setting is read from a JVM system property. When the property is unset, the default
        // written beside it is used.
        CDAClient.Builder builder = CDAClient.builder()
                .setSpace(System.getProperty("app.content.space", "SPACE_ID"))
                .setToken(System.getProperty("app.content.token", "CONTENT_TOKEN"))
                .setEnvironment(System.getProperty("app.content.environment", "master"));
        // The endpoint has no default. setEndpoint is called only when the property is present;
        // otherwise the builder keeps its own endpoint.
        String endpoint = System.getProperty("app.content.endpoint");
        if (endpoint != null) {
            builder.setEndpoint(endpoint);
        }
        return builder.build();
    }

    ContentRepository provideContentRepository(CDAClient cdaClient, Scheduler scheduler) {
        return new ContentfulRepository(cdaClient, scheduler);
    }

    LogOutDialog provideLogoutDialog() {
        return new LogOutAlertDialog();
    }

    ServiceReachability providePingService(PingRepository pingService) {
        return new PingReachability(pingService);
    }

    /**
     * getInstance returns the library's default shared instance, so every call hands back the same
     * object rather than a new one.
     */
    FirebaseRemoteConfig provideRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    FeatureFlagProvider provideRemoteConfigHelper(SplunkLogger splunk, FirebaseRemoteConfig remoteConfig) {
        return new RemoteConfigFeatureFlags(splunk, remoteConfig);
    }

    Trackable provideCommonUtils() {
        return new DefaultTrackable();
    }

    DeviceCheck provideRootedChecker() {
        return new RootDeviceCheck();
    }

    /**
     * Both schedulers have the same type, so the compiler cannot tell them apart. The first goes
     * to the watcher's io slot and the second to its main slot, and callers must pass them in that
     * order.
     */
    ForceUpgradeWatcher provideForceUpgradeChecker(ForceUpgradeRepository upgradeRepository, Scheduler ioScheduler,
            Scheduler mainScheduler) {
        return new ForceUpgradeWatcherImpl(upgradeRepository, ioScheduler, mainScheduler);
    }
}
