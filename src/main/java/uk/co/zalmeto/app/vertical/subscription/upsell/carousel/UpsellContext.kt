package uk.co.zalmeto.app.vertical.subscription.upsell.carousel

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import uk.co.zalmeto.app.binding.UpsellV2FragmentBinding
import uk.co.zalmeto.app.permission.sheet.PermissionBottomSheet
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

/**
 * The pre-upsell sheet: a carousel of the upgrade's features with a Continue and a close button.
 * Its listener hears Continue as a granted and close as a denied result, each with the seconds the
 * sheet was shown.
 */
class UpsellContext : PermissionBottomSheet(), UpsellCardActions {

    @Inject
    lateinit var splunkLogger: SplunkLogger

    @Inject
    lateinit var listener: UpsellListener

    private var shownAtMillis = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = UpsellV2FragmentBinding.inflate(inflater, container, false)
        listener.actions = this
        binding.setPresenter(listener)
        shownAtMillis = SystemClock.elapsedRealtime()
        return binding.root
    }

    override fun onDestroyView() {
        listener.actions = null
        super.onDestroyView()
    }

    override fun onPrimaryAction() {
        dismiss()
        getListener()?.onPermissionGranted(secondsShown())
    }

    override fun onSecondaryAction() {
        dismiss()
        getListener()?.onPermissionDenied(secondsShown())
    }

    override fun onLinkSelected(url: String, linkText: String) {
        splunkLogger.logUrl(url)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Back or a tap outside closes the sheet the same way as its close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getListener()?.onPermissionDenied(secondsShown())
    }

    private fun secondsShown(): Int = ((SystemClock.elapsedRealtime() - shownAtMillis) / 1000).toInt()

    companion object {
        @JvmStatic
        fun newInstance(): UpsellContext = UpsellContext()
    }
}
