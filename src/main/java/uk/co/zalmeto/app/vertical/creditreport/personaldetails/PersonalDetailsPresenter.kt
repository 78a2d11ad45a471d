/*
 * Declares the personal-details presenter as an abstract ReportSectionPresenter bound to
 * PersonalDetailsView. It passes the report source and both schedulers straight to the base.
 */
package uk.co.zalmeto.app.vertical.creditreport.personaldetails

import io.reactivex.Scheduler
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource
import uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionPresenter

abstract class PersonalDetailsPresenter(
    reportModel: CreditReportSource,
    ioScheduler: Scheduler,
    uiScheduler: Scheduler
) : ReportSectionPresenter<PersonalDetailsView>(reportModel, ioScheduler, uiScheduler)
