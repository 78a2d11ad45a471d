/*
 * Shows an eligibility percentage as a badge whose background depends on three properties. Each
 * setter stores its value and calls refresh. refresh disposes any pending bitmap work and picks
 * one branch: no rating, guaranteed rate at 100 or more, 100 or more, negative, or 0 to 99. Only
 * the 0 to 99 branch, and only when the layout gave a positive fixed width, draws a ring bitmap of
 * that width. That bitmap becomes the background once the Single delivers it on the main thread.
 */
package uk.co.zalmeto.app.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.getColorCompat
import uk.co.zalmeto.app.utils.money.PercentFormatter

class EligibilityTextView : AppCompatTextView {
    var attrWidth = 0
    var bitmapDisposable: Disposable? = null

    /**
     * Any value of -2 or below counts as no rating, and refresh clears the background and text.
     * The value -1 shows the gray badge.
     */
    var eligibility = -2
        set(value) {
            field = value
            refresh()
        }

    var guaranteedRate = false
        set(value) {
            field = value
            refresh()
        }

    var alternateOffer = false
        set(value) {
            field = value
            refresh()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_width))?.run {
            // When the attribute has no value, the default of -2 applies. Only a width above zero
            // enables the ring bitmap in refresh.
            attrWidth = getDimensionPixelSize(0, -2)
            recycle()
        } ?: apply {
            attrWidth = 0
        }
        refresh()
    }

    private fun refresh() {
        // Cancels a bitmap from an earlier call so it cannot overwrite the background chosen by
        // this call.
        bitmapDisposable?.dispose()
        if (eligibility > -2) {
            // guaranteedRate changes the look only at 100 or more; below that, the other branches
            // run as if it were false.
            if (guaranteedRate && eligibility >= 100) {
                background = if (alternateOffer)
                    resources.getDrawable(R.drawable.ic_pre_approved_alternate_offer, null)
                else
                    resources.getDrawable(R.drawable.eligibility_rating_green, null)
                text = ""
            } else {
                if (eligibility >= 100) {
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(context.getColorCompat(getLevelTintColor(eligibility)))
                    }
                    setTextColor(context.getColorCompat(R.color.white))
                    text = PercentFormatter.formatIntPercent(eligibility)
                } else if (eligibility < 0) {
                    background = resources.getDrawable(R.drawable.eligibility_rating_gray, null)

                    text = ""
                } else {
                    background = resources.getDrawable(R.drawable.eligibility_rating_default_bg, null)

                    setTextColor(context.getColorCompat(R.color.davy_grey))
                    text = PercentFormatter.formatIntPercent(eligibility)
                    if (attrWidth > 0) {
                        // The drawable arrives on the main thread and replaces the flat default
                        // background set just above.
                        bitmapDisposable = Single.just(createRatingBitmap(attrWidth, eligibility))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(BiConsumer { bitmap, _ ->
                                    background = bitmap
                                })
                    }
                }
            }
        } else {
            background = null
            text = ""
        }
    }

    private fun createRatingBitmap(size: Int, rating: Int): BitmapDrawable {
        // For size 100, the radius is 50 and the ring is 10 thick, so the white inner disc drawn
        // later has radius 40.
        val cornerRadius = size * 0.5f * 0.2f
        val radius = size * 0.5f

        val rect = RectF(0f, 0f, size.toFloat(), size.toFloat())
        // createBitmap throws for a size of 0 or less, so only a positive size is passed here.
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint().apply {
            style = Paint.Style.FILL
        }
        canvas.save()
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        paint.color = Color.parseColor("#ECECEC")
        canvas.drawCircle((size * 0.5).toFloat(), (size * 0.5).toFloat(), radius, paint)
        paint.color = context.getColorCompat(getLevelColor(rating))
        // The sweep starts at the top (270 degrees) and runs clockwise at 3.6 degrees per percent,
        // so a rating of 75 gives a 270 degree wedge. The wedge includes the centre, and the white
        // disc drawn next hides all but the outer ring.
        canvas.drawArc(rect, 270f, (rating * 3.6).toFloat(), true, paint)

        paint.color = Color.WHITE
        canvas.drawCircle((size * 0.5).toFloat(), (size * 0.5).toFloat(), radius - cornerRadius, paint)
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
        // A stroke of one dp, centred on the outer radius, outlines the badge edge in white.
        paint.strokeWidth = resources.getDimensionPixelSize(R.dimen.one_dp).toFloat()
        canvas.drawCircle((size * 0.5).toFloat(), (size * 0.5).toFloat(), radius, paint)
        canvas.restore()
        return BitmapDrawable(resources, output)
    }

}
