/*
 * Stacks a banner container above a RecyclerView in a vertical LinearLayout. setBanner rebuilds
 * the container from a Config each time, binding the banner's card layout and adding a dismiss
 * text when the banner allows it. Tapping that text hides the container and reports the banner id
 * to the Delegate. Callers set up the list through getRecyclerView.
 */
package uk.co.zalmeto.app.vertical.score.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import uk.co.zalmeto.app.vertical.score.banner.Banner

/**
 * A list with a banner above it. The banner's card is inflated from the layout the banner names
 * and bound to the banner's card view model; a dismissible banner gets a dismiss text under it.
 */
class BannerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Told when the user dismisses the banner on display.
     */
    interface Delegate {
        /**
         * Receives the dismissed banner's id after the container is already hidden.
         */
        fun onNotificationTapped(withId: String)
    }

    /**
     * The banner to show and the colour drawn behind it.
     */
    class Config(@ColorInt val backgroundColour: Int, val banner: Banner)

    /**
     * Hidden until setBanner shows it.
     */
    private val bannerContainer = LinearLayout(context).apply {
        orientation = VERTICAL
        visibility = GONE
    }

    private val recyclerView = RecyclerView(context)

    private var delegate: Delegate? = null

    init {
        orientation = VERTICAL
        addView(bannerContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Height 0 with weight 1 lets the list take all the space left under the banner.
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun getRecyclerView(): RecyclerView = recyclerView

    fun setDelegate(delegate: Delegate?) {
        this.delegate = delegate
    }

    fun setBanner(config: Config) {
        val banner = config.banner
        // Clears the previous card and dismiss text, so repeated calls replace them rather than
        // stacking them.
        bannerContainer.removeAllViews()
        bannerContainer.setBackgroundColor(config.backgroundColour)

        val (layoutId, cardViewModel) = banner.cardLayout
        // Inflated without attaching, then added explicitly below.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, bannerContainer, false)
        // binding variable id of the card's view model
        binding.setVariable(97, cardViewModel)
        bannerContainer.addView(binding.root)

        if (banner.isDismissible) {
            // 12dp in pixels, e.g. 36 at density 3.
            val padding = (12 * resources.displayMetrics.density).toInt()
            bannerContainer.addView(TextView(context).apply {
                text = banner.dismissText
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setPadding(padding, padding, padding, padding)
                // With no delegate set, the tap only hides the banner.
                setOnClickListener {
                    setBannerVisible(false)
                    delegate?.onNotificationTapped(banner.id)
                }
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }

        // Applied last, so a banner marked invisible is still built but stays hidden until
        // setBannerVisible(true).
        setBannerVisible(banner.isVisible)
    }

    fun setBannerVisible(visible: Boolean) {
        bannerContainer.visibility = if (visible) VISIBLE else GONE
    }
}
