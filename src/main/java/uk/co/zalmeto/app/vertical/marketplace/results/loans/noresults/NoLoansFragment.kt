/*
 * Shows the no-loans result screen and turns the view model's clicks into navigation, dialing and
 * opening an FAQ entry. The injected view model is handed to the layout binding as its presenter.
 * The fragment sets the view model's three listeners in onResume and clears them in onPause, so
 * clicks only have an effect while the screen is resumed. On a first creation with the feature
 * flag on, it also navigates straight to the COVID tooltip.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.noresults

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import net.intellectsoft.experian.R

import timber.log.Timber

import uk.co.zalmeto.app.binding.FragmentNoLoansBinding
import uk.co.zalmeto.app.deeplink.go
import uk.co.zalmeto.app.utils.base.BaseFragment
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider
import uk.co.zalmeto.app.vertical.faq.FaqListFragArgs
import uk.co.zalmeto.corvettesdk.flow.ErrorCategory
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

class NoLoansFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: NoLoansViewModel

    @Inject
    lateinit var splunk: SplunkLogger

    @Inject
    lateinit var featureFlags: FeatureFlagProvider

    /**
     * Opens the dialer with the number filled in but does not place the call. If no app handles
     * ACTION_DIAL, the exception is caught and logged to Timber and Splunk instead of crashing.
     */
    private fun callBroker(number: String) {
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            splunk.logError(e, ErrorCategory.LoansProcessing)
        }
    }

    private fun goBackToForm() {
        // With inclusive set to false, the stack is popped down to the search form, which then
        // stays on top. If the form is not on the back stack, nothing is popped.
        findNavController().popBackStack(
            R.id.marketplaceLoanSearchFormFragment,
            false
        )
    }

    private fun openLearn(itemId: String) {
        go(
            R.id.faqListFrag,
            FaqListFragArgs(itemId).toBundle()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val covidTooltipDirections = NoLoansDirections.covidTooltipAction()
        // The tooltip is navigated to on the first onCreate only, not after rotation or restore,
        // whenever the flag is on.
        if (savedInstanceState == null && featureFlags.isEnabled("marketplace_loans_covid_dialog")) {
            go(covidTooltipDirections)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentNoLoansBinding.inflate(inflater, container, false)
            .apply { setPresenter(viewModel) }
            .root
    }

    override fun onPause() {
        super.onPause()

        viewModel.onLearnMoreListener = null
        viewModel.onCallListener = null
        viewModel.onBackListener = null
    }

    override fun onResume() {
        super.onResume()

        viewModel.onLearnMoreListener = { openLearn(it) }
        viewModel.onCallListener = { callBroker(it) }
        viewModel.onBackListener = { goBackToForm() }
    }
}
