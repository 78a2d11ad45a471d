/*
 * Static setters that write each dependency straight into a package-visible field of ScoreFrag.
 * Nothing here checks for null or for a repeated call, so the last value passed wins. Each field
 * holds whatever ScoreFrag starts with until its setter is called.
 */
package uk.co.zalmeto.app.vertical.score;

import uk.co.zalmeto.app.gate.AppRestartState;
import uk.co.zalmeto.app.navigation.UpsellView;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;

public final class ScoreFragInjector
{

    //
    // INJECT METHODS
    //

    public static void injectEventTracker(final ScoreFrag frag,
                                          final AnalyticsEvents eventTracker)
    {
        frag.eventTracker = eventTracker;
    }

    public static void injectAppRestartAppFlagRepository(final ScoreFrag frag,
                                                         final AppRestartState appRestartAppFlagRepository)
    {
        frag.appRestartAppFlagRepository = appRestartAppFlagRepository;
    }

    public static void injectScorePresenter(final ScoreFrag frag,
                                            final ScorePresenter scorePresenter)
    {
        frag.scorePresenter = scorePresenter;
    }

    public static void injectUpsellController(final ScoreFrag frag,
                                              final UpsellView upsellController)
    {
        frag.upsellController = upsellController;
    }
}
