/*
 * Static setters that place each dependency on a CreditSummaryFrag by writing its field directly.
 * Each call replaces whatever the field held before, and no null checks are made, so the fragment
 * sees exactly the argument passed.
 */
package uk.co.zalmeto.app.vertical.summary;

import uk.co.zalmeto.app.gate.AppRestartState;
import uk.co.zalmeto.app.navigation.UpsellView;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.tracking.Trackable;

/**
 * Injector class for credit summary.
 */
public final class CreditSummaryInjector {

    /**
     * Stores the analytics events object on the fragment's analytics field.
     */
    public static void injectAnalytics(CreditSummaryFrag creditSummaryFrag, AnalyticsEvents analyticsEvents) {
        creditSummaryFrag.analytics = analyticsEvents;
    }

    /**
     * Injects app repository to fragment.
     */
    public static void injectAppFlagRepository(CreditSummaryFrag creditSummaryFrag, AppRestartState appFlagRepository) {
        // The AppRestartState argument goes into the field named appFlagRepository.
        creditSummaryFrag.appFlagRepository = appFlagRepository;
    }

    /**
     * Injects credit summary presenter to fragment.
     */
    public static void injectCreditSummaryPresenter(CreditSummaryFrag creditSummaryFrag,
        CreditSummaryPresenter creditSummaryPresenter) {
        // The presenter object passed here is the one the fragment holds from then on.
        creditSummaryFrag.creditSummaryPresenter = creditSummaryPresenter;
    }

    /**
     * Injects subscription controller to fragment.
     */
    public static void injectUpsellController(CreditSummaryFrag creditSummaryFrag, UpsellView subController) {
        // The UpsellView argument lands in the field named upsellController.
        creditSummaryFrag.upsellController = subController;
    }

    /**
     * Injects session storage to fragment.
     */
    public static void injectSessionStore(CreditSummaryFrag creditSummaryFrag, Trackable sessionStore) {
        // The Trackable argument is kept in the fragment's sessionStore field.
        creditSummaryFrag.sessionStore = sessionStore;
    }
}
