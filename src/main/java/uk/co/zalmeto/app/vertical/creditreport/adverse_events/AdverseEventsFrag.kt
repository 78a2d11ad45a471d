/*
 * Fragment for the Adverse Events report section; it hands the base fragment an injected
 * AdverseEventsPresenter and itself as the view.
 */
package uk.co.zalmeto.app.vertical.creditreport.adverse_events

import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import uk.co.zalmeto.app.vertical.creditreport.sections.CreditReportInfoFragment

class AdverseEventsFrag : CreditReportInfoFragment<AdverseEventsView, AdverseEventsPresenter>(), AdverseEventsView {
    @Inject lateinit var adverseEventsPresenter: AdverseEventsPresenter

    override var currentQuery: String = "Adverse Events"

    override fun getView2() = this

    override fun getPresenter() = adverseEventsPresenter

    /**
     * Opens the guide PDF with an ACTION_VIEW intent, so another installed app handles the URL.
     */
    override fun openAdverseEventsPdf() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
        "https://www.creditco.example/downloads/consumer/report-guide.pdf"
    )))
}
