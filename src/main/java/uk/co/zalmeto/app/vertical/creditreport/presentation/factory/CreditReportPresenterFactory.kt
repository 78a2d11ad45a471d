/*
 * Builds the objects that present accounts from a credit report. createReportToAccountsDisplay
 * makes an AccountSummaryBuilder, which a caller can pass as reportToAccountsDisplay to
 * createCreditReportPresenter. That method wraps the builder and its other dependencies in an
 * AccountsPresenter, returned as AccountsSection. The factory keeps no state, so each call yields
 * a new instance.
 */
package uk.co.zalmeto.app.vertical.creditreport.presentation.factory

import io.reactivex.Scheduler
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource
import uk.co.zalmeto.app.vertical.creditreport.accounts.AccountsPresenter
import uk.co.zalmeto.app.vertical.creditreport.accounts.AccountsSection
import uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountSummaryBuilder

class CreditReportPresenterFactory {

    fun createCreditReportPresenter(mainScheduler: Scheduler,
                                    analytics: AnalyticsEvents,
                                    ioScheduler: Scheduler,
                                    userDataHelper: UserDataHelper,
                                    creditReportModel: CreditReportSource,
                                    externalLinkPresenter: ExternalLinkPresenter<ExternalLinkView>,
                                    reportToAccountsDisplay: AccountSummaryBuilder): AccountsSection {

        // Arguments keep the parameter order; mainScheduler and ioScheduler share the Scheduler
        // type, so swapping them would still compile.
        return AccountsPresenter(mainScheduler, analytics, ioScheduler, userDataHelper, creditReportModel, externalLinkPresenter, reportToAccountsDisplay)
    }

    fun createReportToAccountsDisplay() = AccountSummaryBuilder()
}
