/*
 * Hosts a card payment form bound to an injected PaymentSessionTimer, started in onViewCreated and
 * linked to the activity and the browser through callbacks. The timer is paused and resumed with
 * the fragment and released when the view is destroyed. Its retry callback shows a timeout
 * snackbar whose Dismiss action runs the supplied reset, and its begin callback hides that
 * snackbar. While the view exists, the window resizes for the soft keyboard and returns to pan
 * mode on teardown, and onAttach requires an OverlayUiContainer activity.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import uk.co.zalmeto.app.binding.FragmentUpsellCardPaymentFormBinding
import uk.co.zalmeto.app.main.OverlayUiContainer
import uk.co.zalmeto.app.main.Refreshable
import uk.co.zalmeto.app.main.UpsellHost
import uk.co.zalmeto.app.utils.analytics.Labeled
import uk.co.zalmeto.app.utils.createSpannedDialog
import uk.co.zalmeto.app.utils.richtext.spannableString
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.utils.viewutils.KeyboardUtils
import uk.co.zalmeto.app.views.lottie.LottieQueuedAnimationView

class CardPaymentsFormFragment : DaggerFragment(), Labeled {

    @Inject
    lateinit var viewModel: PaymentSessionTimer

    /**
     * Set in onCreateView and paused in onDestroyView, so it is null before the first view exists.
     */
    private var animationView: LottieQueuedAnimationView? = null;

    /**
     * Holds the most recent timeout snackbar so that the begin callback can dismiss it. A new
     * retry replaces the reference.
     */
    private var snackbar: Snackbar? = null

    private fun openUrlInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // Checking first avoids the ActivityNotFoundException that starting an unresolvable VIEW
        // intent would throw.
        if (isBrowserAvailable(intent)) {
            // This fragment does not handle the result under request code 0.
            startActivityForResult(intent, 0)
        } else {
            Toast.makeText(activity, "Can't display this web page as no browser is installed on this phone.\nPlease install a browser and retry.", Toast.LENGTH_LONG).show()
        }
    }

    private fun isBrowserAvailable(intent: Intent): Boolean {
        // Returns true only when the activity and its package manager exist and at least one
        // default activity resolves the intent. The inner return false leaves the whole function,
        // because let is inline.
        return activity?.let {
            it.packageManager?.let {
                val activities = it.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                if (activities != null && activities.isNotEmpty()) {
                    return@let true
                }
                return false
            }
        } ?: false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity as? OverlayUiContainer) ?: throw RuntimeException("CardPaymentsFormFragment should be shown in an activity context which supports OverlayUiContainer interface")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = FragmentUpsellCardPaymentFormBinding.inflate(inflater)
        binding.setPaymentFormModel(viewModel)
        animationView = binding.animationView

        animationView?.resume()

        return binding.root
    }

    override fun onDestroyView() {
        animationView?.pause()
        // Restores pan mode, undoing the resize mode that onViewCreated set.
        activity?.window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        viewModel.release()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onPause() {
        viewModel.pause()
        super.onPause();
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root view is captured for hiding the keyboard and anchoring the snackbar in the
        // callbacks below.
        val container = view
        super.onViewCreated(view, savedInstanceState)

        viewModel.begin()

        viewModel.setOnBackCallback {
            (activity as? Refreshable)?.run {
                refresh()
            }
        }

        viewModel.setOnTrialErrorCallback {
            (activity as? OverlayUiContainer)?.run {
                closeOverlay()
            }
        }

        // The seconds become the snackbar duration in milliseconds, so 30 gives 30000 ms and the
        // snackbar hides itself about when the session expires. The keyboard is hidden first.
        viewModel.setRetryCallback { secsTillExpires, resetTimeout ->
            context?.let { KeyboardUtils.hideKeyboard(it, container) }

            val snackbar = Snackbar.make(container, "Your session will timeout in $secsTillExpires seconds\u2026", secsTillExpires * 1000)
            snackbar.setAction("Dismiss", SnackbarDismissListener(resetTimeout))
            this@CardPaymentsFormFragment.snackbar = snackbar
            this@CardPaymentsFormFragment.snackbar?.show()
        }

        viewModel.setOnBegin { this.snackbar?.dismiss() }

        // Each of these three callbacks opens a fixed page in the browser, or shows a toast when
        // no browser resolves it.
        viewModel.setOnDismissCallback { openUrlInBrowser("https://www.creditapp.example/consumer/terms.html") }

        viewModel.setOnCancelUpsellCallback { openUrlInBrowser("https://www.creditapp.example/consumer/privacy.html") }

        viewModel.setOnCloseCallback { openUrlInBrowser("https://www.creditapp.example/consumer/product-factsheets/factsheet.pdf") }

        // Shows a dialog with the given title and rich text.
        viewModel.setOnFormChangedCallback { title: String, text: SpannedText ->
            createSpannedDialog(context, title, text.spannableString())
        }

        // Ends the upsell only when the host activity implements UpsellHost. Otherwise nothing
        // happens.
        viewModel.setOnStartCallback {
            (activity as? UpsellHost)?.run {
                finishUpsell()
            }
        }

        activity?.window?.run {
            // Resize mode lets the form reflow above the soft keyboard while this view is shown.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun getLabel(): String = "upsell_card_payment"
}
