package uk.co.zalmeto.app.ui.boost

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates the layout chosen by the banner in place of an earlier one, and hands the banner to it
 * as its binding variable.
 */
@BindingAdapter("boostBanner")
fun FrameLayout.bindBoostBannerPair(bannerLayout: BannerLayout?) {
    // A null banner leaves the frame unchanged, so nothing is inflated.
    if (bannerLayout != null) {
        // attachToRoot is false so the view is added once, by addView below.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                bannerLayout.layoutId, this, false)

        // binding variable id for the banner
        binding.setVariable(97, bannerLayout)
        removeAllViews()
        addView(binding.root)
    }
}

/**
 * Takes a colour resource id, not a colour value, and resolves it against the view's context.
 */
@BindingAdapter("textColour")
fun TextView.bindTextColour(colourRes: Int) {
    setTextColor(
            ContextCompat.getColor(
                    context,
                    colourRes
            )
    )
}
