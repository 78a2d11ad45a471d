/*
 * Drives the credit report's collapsing header from three inputs: app bar offsets from a
 * ToolbarOffsetListener, the adapter's total content height and a top inset. All three feed one
 * HeaderScrollState. Its range callback resizes the header background holder after a short delay,
 * and its fraction callback scales the holder vertically. The offset listener receives offsets
 * only between attachListener and detachListener, which the owner must call in pairs.
 */
package uk.co.zalmeto.app.vertical.creditreport.header

import android.content.res.Resources
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.binding.CreditReportFragmentBinding
import uk.co.zalmeto.app.vertical.creditreport.CreditReportAdapter

class CollapsingHeader(
    private val resources: Resources,
    val binding: CreditReportFragmentBinding,
    private val adapter: CreditReportAdapter
) {
    /**
     * Holds the delayed resize, so a newer range can cancel one that has not run yet.
     */
    private var pendingUpdate: Disposable? = null

    /**
     * Both height setters run before onRangeChanged is assigned, so the range they produce goes to
     * the default no-op handler. The collapsed height here is the app bar's height at the moment
     * of construction.
     */
    private val scrollState = HeaderScrollState().apply {
        setExpandedHeight(resources.getDimensionPixelSize(R.dimen.expanded_overlap_height))
        setCollapsedHeight(binding.expandingHeader.height)
        // Example: if ranges 900 and 950 arrive within 10 ms, the first timer is disposed and only
        // 950 is written to the holder's height.
        onRangeChanged = { resized ->
            pendingUpdate?.dispose()

            // Resize shortly afterwards on the main thread, replacing any pending resize
            pendingUpdate = Single.timer(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _, _ ->
                    binding.headerBackgroundsHolder.layoutParams.height = resized
                    binding.headerBackgroundsHolder.requestLayout()
                }
        }
        // Anchors scaling at the top edge, so scaleY shrinks the holder upward.
        binding.headerBackgroundsHolder.pivotY = 0f
        // A zero duration applies each fraction at once instead of animating between scroll
        // events.
        onFractionChanged = { fraction ->
            binding.headerBackgroundsHolder
                .animate()
                .scaleY(fraction)
                .setDuration(0)
                .start()
        }
    }

    private val scrollListener = ToolbarOffsetListener(binding.summaryToolbar)
        .apply {
            // The cover fades in and the subtitle fades out together as the fraction rises from 0
            // to 1. The app bar height becomes the collapsed height, and its offset becomes the
            // scroll position.
            setProgressListener { appBarHeight, offset, fraction ->
                binding.headerBackgroundCover.alpha = fraction
                binding.titleSubText.alpha = 1 - fraction

                scrollState.setCollapsedHeight(appBarHeight)
                scrollState.setScrollPosition(offset)
            }
        }

    init {
        // The range only grows: a shorter content height is ignored, so the header keeps the
        // largest range it has seen.
        adapter.totalHeightListener = { height ->
            if (scrollState.maxRange < height) {
                scrollState.expandMaxRange(height)
            }
        }
    }

    fun detachListener() {
        binding.expandingHeader.removeOnOffsetChangedListener(scrollListener)
    }

    fun attachListener() {
        binding.expandingHeader.addOnOffsetChangedListener(scrollListener)
    }

    fun setHeaderOffset(value: Int) {
        scrollState.setTopInset(value)
    }
}
