/*
 * Wires app-wide navigation objects for Dagger: both providers are singletons, so each component
 * builds one MainViewModel and one NavigationRouter and hands that same instance to every
 * injection of TabController or DeeplinkHandler.
 */
package uk.co.zalmeto.app.di2

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import uk.co.zalmeto.app.deeplink.DeeplinkHandler
import uk.co.zalmeto.app.deeplink.NavigationRouter
import uk.co.zalmeto.app.main.MainViewModel
import uk.co.zalmeto.app.main.TabController
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider

@Module
class AppModule {

    /**
     * MainViewModel is exposed only as TabController, so consumers see the tab-control side of it.
     */
    @Singleton
    @Provides
    fun provideMainNavigator(
        userDataHelper: UserDataHelper,
        featureFlags: FeatureFlagProvider,
        analytics: AnalyticsEvents
    ): TabController = MainViewModel(userDataHelper, featureFlags, analytics)

    /**
     * NavigationRouter gets no analytics dependency, unlike the tab provider.
     */
    @Singleton
    @Provides
    fun provideDeeplinkRouter(
        userDataHelper: UserDataHelper,
        featureFlags: FeatureFlagProvider
    ): DeeplinkHandler = NavigationRouter(userDataHelper, featureFlags)

}
