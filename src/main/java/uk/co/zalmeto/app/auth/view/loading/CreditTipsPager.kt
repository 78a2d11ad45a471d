/*
 * Rotates through a list of credit tips, swapping their text with slide and fade animations driven
 * by a repeating Rx timer. Setting tips resets the index to 0, and each index assignment runs the
 * tip animation at once; the timer only increments the index on the main thread. startRotation
 * does nothing for an empty list, so tips must be set first, and hide or cancelTimer stops the
 * timer.
 */
package uk.co.zalmeto.app.auth.view.loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.ViewIds

class CreditTipsPager(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var currentTipIndex = 0
        set(value) {
            // Wraps only on equality, so with 3 tips the index runs 0, 1, 2, 0; assigning it also
            // starts the animation for that tip.
            field = if (value == tips.count()) 0 else value
            animateNextTip()
        }
    private var rotationTimer: Disposable? = null
    var tips = listOf<CreditTip>()
        set(value) {
            // Keeps a copy so later changes to the caller's list cannot shift indexing, then shows
            // the first tip.
            field = value.toList()
            currentTipIndex = 0
        }
    private var interval = 6L
    private var intervalUnit = TimeUnit.SECONDS

    init {
        LayoutInflater.from(context).inflate(R.layout.view_credit_tips_pager, this, true)
        // Stays invisible until startRotation finds tips to show.
        visibility = View.INVISIBLE
    }

    private fun animateNextTip() {
        if (tips.isEmpty()) return
        val tip = tips[currentTipIndex]

        // Slide the first tip container up and fade it out
        findViewById<TextView>(ViewIds.tipContainer1)!!
            .animate()
            .setInterpolator(DecelerateInterpolator())
            .setDuration(350)
            .translationYBy(-1f * 200)
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                // Once the old tip has slid out, container 1 takes the new text, moves back down
                // the 200 px and turns opaque, replacing container 2, which is hidden.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    findViewById<TextView>(ViewIds.tipContainer1)!!.apply {
                        text = tip.text
                        this@CreditTipsPager.findViewById<TextView>(ViewIds.subTextContainer)!!.text = tip.subtext
                        y += 200
                        alpha = 1f
                    }

                    // Hide the second tip container
                    findViewById<TextView>(ViewIds.tipContainer2)!!.alpha = 0f

                    findViewById<TextView>(ViewIds.subTextContainer)!!.show(150)
                }

                // As the old tip starts leaving, container 2 is placed 100 px lower and slides up
                // while fading in, so the new text is visible during the swap.
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    findViewById<TextView>(ViewIds.tipContainer2)!!.apply {
                        text = tip.text
                        y += 100
                        alpha = 0f
                        animate()
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .setStartDelay(50)
                            .setDuration(300)
                            .translationYBy(-1f * 100)
                            .alpha(1f)
                            .start()
                    }

                    // The subtext fades out quickly here and fades back in with the new subtext
                    // when the slide ends.
                    findViewById<TextView>(ViewIds.subTextContainer)!!.hide(50)
                }
            })
            .start()
    }

    fun TextView.show(duration: Long) =
            animate()
                .setDuration(duration)
                .alpha(1f)
                .start()

    fun TextView.hide(duration: Long) =
            animate()
                .setDuration(duration)
                .alpha(0f)
                .start()

    fun hide() {
        rotationTimer?.dispose()
        visibility = View.INVISIBLE
    }

    fun cancelTimer() {
        rotationTimer?.dispose()
    }

    fun setInterval(pInterval: Long, pIntervalUnit: TimeUnit) {
        interval = pInterval
        intervalUnit = pIntervalUnit
    }

    fun startRotation() {
        rotationTimer?.dispose()

        if (tips.isEmpty()) return

        visibility = View.VISIBLE
        // A single item delayed by the interval and repeated forever ticks once per interval, 6
        // seconds by default, advancing the tip on the main thread.
        rotationTimer = Observable.just(1)
            .delay(interval, intervalUnit)
            .repeat()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { currentTipIndex += 1 })
    }
}
