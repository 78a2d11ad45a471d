/*
 * Screen class that acts as its own view, giving itself and the injected presenter to the credit
 * report fragment base through getView2 and getPresenter. It keeps the current query label only in
 * memory. When asked to show queries, it navigates to a content page with a fixed reference.
 */
package uk.co.zalmeto.app.vertical.creditreport.queries

import javax.inject.Inject
import uk.co.zalmeto.app.deeplink.go
import uk.co.zalmeto.app.vertical.creditreport.sections.CreditReportInfoFragment

class QueriesAndDisputesFrag : CreditReportInfoFragment<QueriesAndDisputesView, QueriesAndDisputesPresenter>(), QueriesAndDisputesView {

    @Inject
    lateinit var queriesAndDisputesPresenter: QueriesAndDisputesPresenter

    override fun getPresenter(): QueriesAndDisputesPresenter = queriesAndDisputesPresenter

    private val referenceId = "6adRvrS1EcUyyiimQO4Gw4"
    private var title = "Queries & disputes"

    override fun getView2(): QueriesAndDisputesView = queriesView

    /**
     * Exposes this fragment as the view so getView2 resolves to the same instance.
     */
    protected val queriesView: QueriesAndDisputesView
        get() = this

    /**
     * Reads and writes the title field, so the value starts as the screen heading.
     */
    override var currentQuery: String
        get() = title
        set(value) {
            title = value
        }

    override fun showQueries() {
        go(QueriesNavigation.buildDirections(referenceId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
