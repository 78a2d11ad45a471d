/*
 * Shows the boosted loans help banner as a search-form MVP fragment and passes its events to the
 * injected search-form presenter. The layout's model gets a callback that calls onContinueClicked.
 * Once the view is created it is tracked as a search start, and every pause reports a dismiss. The
 * fragment acts as its own view and as the external link view, showing the redirect warning and
 * opening links in a browser.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import javax.inject.Inject

import net.intellectsoft.experian.R

import uk.co.zalmeto.app.binding.SearchFormBindingImpl
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView
import uk.co.zalmeto.app.utils.externallink.showRedirectWarning

class BoostedLoansInfoBannerHelpFrag : BaseMvpFragment<MarketplaceSearchFormView, MarketplaceSearchFormPresenter>(),
    MarketplaceSearchFormView, ExternalLinkView {

    @Inject
    lateinit var infoPresenter: MarketplaceSearchFormPresenter


    private fun yourBoostPressed(){
        presenter.onContinueClicked()
    }

    override fun getView2(): MarketplaceSearchFormView {
        return searchFormListener
    }

    override fun getPresenter(): MarketplaceSearchFormPresenter {
        return infoPresenter
    }

    override fun showRedirectDialog(
        link: String,
        behaviour: ExternalLinkBehaviour,
        listener: ExternalLinkListener
    ) {
        // Without an attached activity, no warning is shown and the listener is never called.
        activity?.let { showRedirectWarning(link, behaviour, listener, it) }
    }

    /**
     * The getter always returns the fixed title, whatever value the setter hands to the
     * superclass.
     */
    override var currentQuery: String
        get() = "Boosted loans search"
        set(title) {
            super.currentQuery = title
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<SearchFormBindingImpl>(
            inflater,
            R.layout.frag_boosted_loans_info_banner_help,
            container,
            false
        )
        binding.setModel(BoostSharingContent { yourBoostPressed() })
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including when another screen covers this one, not only when the
        // screen is closed.
        presenter.onDismissClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.trackSearchStarted()
    }

    override fun openInBrowser(url: String, behaviour: ExternalLinkBehaviour) {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = webpage
        }
        startActivity(intent)
    }

    protected val searchFormListener: MarketplaceSearchFormView get() = this
}
