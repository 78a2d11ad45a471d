/*
 * Dagger module that wires analytics. It provides one DebugAnalyticsLogger, one EventTracker
 * exposed as ScreenListener, and one AnalyticsEventTracker that combines both trackers.
 */
package uk.co.zalmeto.app.utils.di.providers

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import uk.co.zalmeto.app.utils.analytics.AnalyticsEventTracker
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker
import uk.co.zalmeto.app.utils.analytics.logging.AnalyticsLogger
import uk.co.zalmeto.app.utils.analytics.logging.DebugAnalyticsLogger
import uk.co.zalmeto.app.utils.analytics2.EventTracker
import uk.co.zalmeto.app.utils.analytics2.ScreenListener

/**
 * Analytics module
 */
@Module
class AnalyticsModule {

    /**
     * The debug logger is bound here with no build-variant check.
     */
    @Provides
    @Singleton
    fun provideLogUtil(): AnalyticsLogger = DebugAnalyticsLogger()

    /**
     * The ScreenListener received here is the EventTracker built by provideEventSource from the
     * same AnalyticsTracker binding.
     */
    @Provides
    @Singleton
    fun provideTracker(analytics: AnalyticsTracker,
                       v2: ScreenListener): AnalyticsEvents =
            AnalyticsEventTracker(analytics, v2)

    @Provides
    @Singleton
    fun provideEventSource(analytics: AnalyticsTracker): ScreenListener = EventTracker(analytics)
}
