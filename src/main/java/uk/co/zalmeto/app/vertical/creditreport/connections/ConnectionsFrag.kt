package uk.co.zalmeto.app.vertical.creditreport.connections

import javax.inject.Inject
import uk.co.zalmeto.app.utils.base.view.View2
import uk.co.zalmeto.app.vertical.creditreport.sections.CreditReportInfoFragment

/**
 * Fragment for the connections section; all content comes from ConnectionsPresenter.
 */
class ConnectionsFrag : CreditReportInfoFragment(), ConnectionsView {

    @Inject lateinit var connectionsPresenter: ConnectionsPresenter
    override val presenter: ConnectionsPresenter get() = connectionsPresenter
    override var currentQuery = "Connections"

    override val mvpView: View2 get() = asView()

    protected fun asView(): ConnectionsView {
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
