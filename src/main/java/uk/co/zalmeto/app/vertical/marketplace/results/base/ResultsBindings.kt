/*
 * Binding helpers for the results screen. bindLoadingState fills the loading header and body and
 * starts the frame animation for an AnimationState. bindMoreInfoSheet turns a NestedScrollView
 * into a bottom sheet driven by the presenter. When the presenter reports property id 51, the
 * presenter's current listener is inflated into the sheet and the sheet opens collapsed. Hiding
 * the sheet clears its views and sets the presenter's listener to null. A DimmerView tracks the
 * sheet, and clicking the dimmer hides both.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.orElse
import uk.co.zalmeto.app.views.DimmerView
import uk.co.zalmeto.app.views.SlidesAnimatorImageView

private const val EXPAND_TIMEOUT = 1L

fun bindLoadingState(layout: ViewGroup, state: LoadState?) {
    // A null state leaves the views as they are. All four views must exist in the layout, because
    // each lookup throws when one is missing.
    val state = state ?: return

    val progressBar = layout.findViewById<ProgressBar>(R.id.full_page_progress)!!
    val imageView = layout.findViewById<SlidesAnimatorImageView>(R.id.animation)!!
    val loadingHeader = layout.findViewById<TextView>(R.id.loading_header)!!
    val loadingBody = layout.findViewById<TextView>(R.id.loading_body)!!

    // The running animation stops before any new frames load, so switching states never leaves the
    // old animation playing.
    imageView.stopAnimation()

    // With no texts, both fields are set to empty rather than keeping the previous strings.
    loadingHeader.text = state.text?.header ?: ""
    loadingBody.text = state.text?.body ?: ""

    when (state) {
        is LoadState.AnimationState -> {
            progressBar.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            imageView.loadImages(state.frame)
        }
    }.orElse {
        layout.findViewById<SlidesAnimatorImageView>(R.id.animation)!!.stopAnimation()
    }
}

fun bindMoreInfoSheet(layout: NestedScrollView, viewModel: MarketplaceResultsPresenter<*, *, *, *>, dimmerView: DimmerView) {
    val bottomSheetBehavior = BottomSheetBehavior.from(layout)
    bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(view: View, slideOffset: Float) {}
        // HIDDEN tears the sheet down: it removes the inflated content and detaches the
        // presenter's listener. Every other state, including dragging and settling, keeps the
        // dimmer shown.
        override fun onStateChanged(view: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dimmerView.hide()
                layout.removeAllViews()
                layout.visibility = View.GONE
                viewModel.setListener(null)
            } else {
                dimmerView.show()
            }
        }
    })
    // The sheet starts hidden; it only opens when the presenter reports a listener.
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    bottomSheetBehavior.peekHeight = layout.context.resources.getDimensionPixelSize(R.dimen.results_more_info_peek_height)

    // Tapping the dimmer hides the sheet, and the hidden-state callback above then clears its
    // content.
    dimmerView.setOnClickListener {
        dimmerView.hide()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    viewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // A null listener at the time of the notification leaves the sheet unchanged.
            if (propertyId == 51) {
                viewModel.listener?.let {
                    // The layout is inflated with no parent. The listener's view model is set as
                    // binding variable 97 before the old content is removed.
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(layout.context), it.layout, null, false)
                    binding.setVariable(97, it.viewModel)
                    layout.removeAllViews()
                    binding.root.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    layout.addView(binding.root)
                    layout.visibility = View.VISIBLE
                    // The sheet opens collapsed, at the peek height set from
                    // results_more_info_peek_height above.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    (binding.root as? NestedScrollView)?.scrollTo(0, 0)

                    dimmerView.show()

                    // Scroll the sheet back to the top on a later message loop pass
                    Handler().postDelayed({ try {layout.scrollTo(0, 0)} catch (e: Throwable) {} }, EXPAND_TIMEOUT)
                }
            }
        }
    })
}
