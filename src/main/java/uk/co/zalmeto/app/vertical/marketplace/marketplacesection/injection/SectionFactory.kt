/*
 * Builds the marketplace section's presenter and its item builder. The factory holds no state.
 * createConverter makes a new MarketplaceItemBuilderImpl on each call. createPresenter passes its
 * seven arguments to the MarketplaceSectionPresenter constructor in the order it receives them. A
 * caller who wants the factory's converter calls createConverter first and passes the result in.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplacesection.injection

import io.reactivex.Scheduler
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceItemBuilder
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceItemBuilderImpl
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionPresenter
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionView
import uk.co.zalmeto.corvettesdk.redirect.OneTimeCodeRepository

class SectionFactory {

    /**
     * Each call makes a new presenter and caches nothing, so two calls with the same arguments
     * give two presenters that share those collaborators.
     */
    fun createPresenter(
            externalLinkPresenter: ExternalLinkPresenter<MarketplaceSectionView>,
            oneTimeCodeService: OneTimeCodeRepository,
            uiScheduler: Scheduler,
            ioScheduler: Scheduler,
            userDataHelper: UserDataHelper,
            analytics: AnalyticsEvents,
            converter: MarketplaceItemBuilder
    ): MarketplaceSectionPresenter {
        return MarketplaceSectionPresenter(
                externalLinkPresenter,
                oneTimeCodeService,
                uiScheduler,
                ioScheduler,
                userDataHelper,
                analytics,
                converter
        )
    }

    fun createConverter(): MarketplaceItemBuilder {
        return MarketplaceItemBuilderImpl()
    }
}
