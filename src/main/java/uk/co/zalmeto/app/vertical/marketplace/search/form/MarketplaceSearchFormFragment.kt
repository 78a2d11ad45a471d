/*
 * Android screen that hosts the marketplace search form. It inflates a recycler layout and gives
 * the injected view model the vertical type from its navigation arguments, plus a section count.
 * onResume sets the view model's callbacks and a keyboard listener, and onPause clears them, so
 * the view model only reaches this fragment while it is resumed. A submit goes to the card or loan
 * results screen, and cancel opens the boost info banner. Back handling is decided by the view
 * model.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.itemlist.ItemListAdapter
import uk.co.zalmeto.app.itemlist.RecyclerScreen
import uk.co.zalmeto.app.utils.KeyboardVisibilityListener
import uk.co.zalmeto.app.utils.createTextDialog
import uk.co.zalmeto.app.utils.getKeyboardHeight
import uk.co.zalmeto.app.utils.analytics.Labeled
import uk.co.zalmeto.app.utils.base.BaseFragment
import uk.co.zalmeto.app.utils.base.Reloadable
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.showRedirectWarning
import uk.co.zalmeto.corvettesdk.forms.FormModel

class MarketplaceSearchFormFragment :
    BaseFragment(),
    RecyclerScreen<MarketplaceFormViewModel>,
    Reloadable,
    Labeled,
    KeyboardVisibilityListener {
    @field:Inject override lateinit var viewModel: MarketplaceFormViewModel
    val navArgs: MarketplaceSearchFormFragmentArgs by navArgs()
    override fun getInteractive() = false
    override fun getCurrentQuery() = "Search"
    override lateinit var recyclerView: RecyclerView
    override lateinit var adapter2: ItemListAdapter
    /**
     * The label includes the vertical type's string form, so each vertical is labelled separately.
     */
    override fun getLabel() = "marketplace_search_${navArgs.verticalType}"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding =
            this.inflate(
                R.layout.fragment_marketplace_search_form,
                R.id.msf_questions_recycler,
                context,
                inflater,
                container,
            )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val verticalType = navArgs.verticalType
        // The count passed to initialize is 3 for cards and 4 for loans. Any other vertical falls
        // back to 1.
        val sectionCount =
            when (verticalType) {
                FormModel.VerticalType.cards -> 3
                FormModel.VerticalType.loans -> 4
                else -> 1
            }
        viewModel.initialize(verticalType, sectionCount)
    }

    /**
     * Releases the binding that inflate created in onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseBinding()
    }

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Nulls every callback that onResume assigned, so the view model keeps no lambdas that capture
     * this fragment while it is paused. The next onResume assigns them again.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onPageShown = null
        viewModel.onPageChanged = null
        viewModel.onSubmit = null
        viewModel.onQuestionChanged = null
        viewModel.onCancel = null

        viewModel.linkHandler = null
        viewModel.oneTimeLinkHandler = null

        // Removes the listener only if onResume stored one.
        layoutListener?.let { removeKeyboardListener(activity, it) }
    }

    override fun onResume() {
        super.onResume()
        // Tracking and loading run on every resume, including a return from the results screen or
        // the banner.
        viewModel.trackFormOpened()
        viewModel.loadForm()

        viewModel.onPageShown = {
            hideKeyboard()
        }

        viewModel.onPageChanged = {
            activity?.currentFocus?.clearFocus()
            hideKeyboard()
        }

        // For verticals other than cards and loans there is no direction, so a submit navigates
        // nowhere.
        viewModel.onSubmit = { searchFormValues ->
            val direction =
                when (navArgs.verticalType) {
                    FormModel.VerticalType.cards -> {
                        MarketplaceSearchFormFragmentDirections.actionToCreditCardsSearchResult(searchFormValues)
                    }
                    FormModel.VerticalType.loans -> {
                        MarketplaceSearchFormFragmentDirections.actionToLoansSearchResult(searchFormValues)
                    }
                    else -> null
                }
            direction?.let {
                findNavController().navigate(it)
            }
        }
        viewModel.onQuestionChanged = { modelAction ->
            createTextDialog(context, modelAction.title, modelAction.message)
        }
        viewModel.onCancel = {
            showBoostedInfoBannerHelp()
        }

        viewModel.oneTimeLinkHandler = {
            openExternalUrl(it)
        }
        viewModel.linkHandler = { url, behaviour, listener ->
            launchCustomTab(url, behaviour, listener)
        }

        // Kept so onPause can remove this same listener instance.
        layoutListener = addKeyboardListener(activity)
    }

    /**
     * Reached through the view model's onCancel callback.
     */
    private fun showBoostedInfoBannerHelp() {
        val action = MarketplaceSearchFormFragmentDirections.actionToBoostedLoansInfoBanner()
        findNavController().navigate(action)
    }

    /**
     * Shows the redirect warning only when the fragment is attached to an activity; otherwise the
     * request is dropped.
     */
    private fun launchCustomTab(
        url: String,
        behaviour: ExternalLinkBehaviour,
        listener: ExternalLinkListener,
    ) {
        activity?.let {
            showRedirectWarning(url, behaviour, listener, it)
        }
    }

    /**
     * Gives the view model the visibility and the activity's keyboard height so it can update the
     * selected button. Nothing happens while detached.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        activity?.let {
            val keyboardHeight = it.getKeyboardHeight()
            viewModel.updateSelectedButton(visible, keyboardHeight)
        }
    }

    /**
     * Readiness is whatever the view model's back-press handling returns.
     */
    override fun isReady(): Boolean {
        return viewModel.handleBackPress()
    }
}
