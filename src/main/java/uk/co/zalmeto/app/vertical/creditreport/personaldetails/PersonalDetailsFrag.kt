/*
 * Hosts the personal-details credit report screen. It supplies the injected presenter as its
 * presenter and itself as the view, and it turns the view's two navigation callbacks into routes
 * from PersonalDetailsNav.
 */
package uk.co.zalmeto.app.vertical.creditreport.personaldetails

import javax.inject.Inject
import uk.co.zalmeto.app.deeplink.go
import uk.co.zalmeto.app.vertical.creditreport.sections.CreditReportInfoFragment

class PersonalDetailsFrag : CreditReportInfoFragment<PersonalDetailsView, PersonalDetailsPresenter>(), PersonalDetailsView {

    override var currentQuery = "Personal details"
    @Inject lateinit var personalDetailsPresenter: PersonalDetailsPresenter
    override fun getPresenter(): PersonalDetailsPresenter = personalDetailsPresenter
    override fun getView2(): PersonalDetailsView = this

    override fun openPersonalSettings() {
        go(PersonalDetailsNav.defaultRoute())
    }

    /**
     * Opens a content page addressed by the fixed routeKey instead of the settings screen.
     */
    override fun openCifasInformation() {
        go(PersonalDetailsNav.routeFor(routeKey))
    }

    companion object {
        private const val routeKey: String = "4AgFN5zv2wC0ecCCm02cYo"
    }
}
