/*
 * Hosts the connections section of the credit report. It hands the injected ConnectionsPresenter
 * to the base fragment and names itself as the view, adding no behaviour of its own.
 */
package uk.co.zalmeto.app.vertical.creditreport.connections

import javax.inject.Inject
import uk.co.zalmeto.app.vertical.creditreport.sections.CreditReportInfoFragment

class ConnectionsFrag : CreditReportInfoFragment<ConnectionsView, ConnectionsPresenter>(), ConnectionsView {

    @Inject lateinit var connectionsPresenter: ConnectionsPresenter
    override fun getPresenter(): ConnectionsPresenter = connectionsPresenter
    override var currentQuery = "Connections"

    override fun getView2(): ConnectionsView = asView()

    protected fun asView(): ConnectionsView {
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
