/*
 * Wires the recent searches screen together by hand. A new SearchSummaryBuilder goes into a
 * DefaultRecentSearchesModel, and that model goes, with two schedulers, analytics, the report
 * source and the user data helper, into a RecentSearchesPresenter. Callers must build the
 * converter before the model, and the model before the presenter.
 */
package uk.co.zalmeto.app.vertical.creditreport.injection

import io.reactivex.Scheduler
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.presenter.RecentSearchesContract
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.presenter.RecentSearchesPresenter
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.DefaultRecentSearchesModel
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.RecentSearchesModel
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.SearchSummaryBuilder

class RecentSearchesModule {

    fun provideModel(dataConverter: SearchSummaryBuilder): RecentSearchesModel {
        return DefaultRecentSearchesModel(dataConverter)
    }

    fun provideDataConverter(): SearchSummaryBuilder {
        return SearchSummaryBuilder()
    }

    /**
     * mainScheduler and ioScheduler share a type, so only their order keeps the work on the right
     * threads; swapping them would fetch on the main scheduler.
     */
    fun providePresenter(
        mainScheduler: Scheduler,
        ioScheduler: Scheduler,
        analytics: AnalyticsEvents,
        creditReportModel: CreditReportSource,
        userDataHelper: UserDataHelper,
        model: RecentSearchesModel
    ): RecentSearchesContract {
        return RecentSearchesPresenter(
            mainScheduler,
            ioScheduler,
            analytics,
            creditReportModel,
            userDataHelper,
            model
        )
    }
}
