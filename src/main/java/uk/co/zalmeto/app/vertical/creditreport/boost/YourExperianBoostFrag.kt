/*
 * Hosts the boost section of the credit report. Once the view exists, it asks its presenter to
 * hook the link handling up to this view. It then shows the redirect warning for the two known
 * link tags and opens confirmed links with an external view activity.
 */
package uk.co.zalmeto.app.vertical.creditreport.boost

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.showRedirectWarning
import uk.co.zalmeto.app.vertical.creditreport.sections.CreditReportInfoFragment

class YourExperianBoostFrag : CreditReportInfoFragment<YourExperianBoostView, YourExperianBoostPresenter>(), YourExperianBoostView {

    @Inject lateinit var yourExperianBoostPresenter: YourExperianBoostPresenter
    override fun getPresenter(): YourExperianBoostPresenter = yourExperianBoostPresenter
    override var currentQuery = "Your Acme Boost"

    override fun getView2(): YourExperianBoostView = asView()

    protected fun asView() = this

    /**
     * Only the two boost link tags get a warning. Any other tag, or a fragment with no context,
     * shows nothing, so the listener is never called back.
     */
    override fun showRedirectDialog(link: String, behaviour: ExternalLinkBehaviour, listener: ExternalLinkListener) {
        when(behaviour.tag) {
            YourExperianBoostPresenter.VIEW_YOUR_DATA_LINK_TAG -> context?.let { showRedirectWarning(link, behaviour, listener, it) }
            YourExperianBoostPresenter.MANAGE_YOUR_ACCOUNTS_LINK_TAG -> context?.let { showRedirectWarning(link, behaviour, listener, it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching here, once the view exists, lets the presenter pass this view to the external
        // link presenter, so its dialogs and browser opens can reach the fragment.
        presenter.attachView()

    }

    override fun openInBrowser(url: String, behaviour: ExternalLinkBehaviour) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)

        // Request code 1 for links that restart, 2 for the rest
        startActivityForResult(intent, if(behaviour.restart) 1 else 2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
