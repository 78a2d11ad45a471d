/*
 * Static setters that place dependencies into fields of an IdaasRootActivity, one method per
 * field. Each only assigns its argument, and a later call replaces the value. Most method names do
 * not match the field they write, so go by the field.
 */
package uk.co.zalmeto.app.auth;

import io.reactivex.Scheduler;

import uk.co.zalmeto.app.auth.data.SessionTokens;
import uk.co.zalmeto.app.auth.data.model.EndpointConfig;
import uk.co.zalmeto.app.auth.utils.ConfirmLeaveDialog;
import uk.co.zalmeto.app.gate.UserUpdatedFlagRepository;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.preferences.TipRepository;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class IdaasRootActivityInjector {
    /**
     * Sets analyticsEvents.
     */
    public static void injectSessionHolder(IdaasRootActivity idaasRootActivity, AnalyticsEvents analyticsEvents) {
        idaasRootActivity.analyticsEvents = analyticsEvents;
    }

    /**
     * Sets tipRepository.
     */
    public static void injectSecureStore(IdaasRootActivity idaasRootActivity, TipRepository tipRepository) {
        idaasRootActivity.tipRepository = tipRepository;
    }

    /**
     * This EndpointConfig is the auth.data.model type, not the corvettesdk one used by
     * AppInjector.
     */
    public static void injectEndpointConfig(IdaasRootActivity idaasRootActivity, EndpointConfig endpointConfig) {
        idaasRootActivity.endpointConfig = endpointConfig;
    }

    public static void injectSessionTokens(IdaasRootActivity idaasRootActivity, SessionTokens sessionTokens) {
        idaasRootActivity.sessionTokens = sessionTokens;
    }

    /**
     * Sets confirmLeaveDialog.
     */
    public static void injectLoginCoordinator(IdaasRootActivity idaasRootActivity, ConfirmLeaveDialog confirmLeaveDialog) {
        idaasRootActivity.confirmLeaveDialog = confirmLeaveDialog;
    }

    /**
     * Sets splunkLogger.
     */
    public static void injectSdkClient(IdaasRootActivity idaasRootActivity, SplunkLogger splunkLogger) {
        idaasRootActivity.splunkLogger = splunkLogger;
    }

    public static void injectScheduler(IdaasRootActivity idaasRootActivity, Scheduler scheduler) {
        idaasRootActivity.scheduler = scheduler;
    }

    /**
     * Sets userDataHelper.
     */
    public static void injectNavigator(IdaasRootActivity idaasRootActivity, UserDataHelper userDataHelper) {
        idaasRootActivity.userDataHelper = userDataHelper;
    }

    /**
     * Sets userUpdatedFlagRepository.
     */
    public static void injectSessionState(IdaasRootActivity idaasRootActivity, UserUpdatedFlagRepository userUpdatedFlagRepository) {
        idaasRootActivity.userUpdatedFlagRepository = userUpdatedFlagRepository;
    }
}
