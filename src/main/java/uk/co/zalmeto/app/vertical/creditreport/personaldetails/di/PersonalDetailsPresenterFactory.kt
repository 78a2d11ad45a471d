/*
 * Builds the personal-details presenter from the report source, two RxJava schedulers, analytics
 * and user data helper, and returns it as the `PersonalDetailsPresenter` type. Callers depend only
 * on that type, so the concrete class can change here alone.
 */
package uk.co.zalmeto.app.vertical.creditreport.personaldetails.di

import io.reactivex.Scheduler
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource
import uk.co.zalmeto.app.vertical.creditreport.personaldetails.PersonalDetailsPresenter
import uk.co.zalmeto.app.vertical.creditreport.personaldetails.PersonalDetailsPresenter2

class PersonalDetailsPresenterFactory {
    fun createPresenter(reportModel: CreditReportSource,
                        ioScheduler: Scheduler,
                        mainScheduler: Scheduler,
                        analytics: AnalyticsEvents,
                        userDataHelper: UserDataHelper): PersonalDetailsPresenter {
        // `PersonalDetailsPresenter2` takes `userDataHelper` before `analytics`, the reverse of
        // this method's parameter order, so keep the two matched if either signature changes.
        return PersonalDetailsPresenter2(
                reportModel,
                ioScheduler,
                mainScheduler,
                userDataHelper,
                analytics)
    }
}
