/*
 * Loading panel for login that shows either a spinner or a determinate progress bar, a status
 * message and rotating credit tips. indeterminate chooses which progress view is visible, and
 * advanceProgress adds each stage's timeoutSeconds to a running total used as the bar's target.
 * setMessage makes the panel visible and, after ten seconds without a different message, switches
 * to a please-wait text. hide, cancel and reset each stop a different set of timers and
 * animations.
 */
package uk.co.zalmeto.app.auth.view.loading

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.ViewIds
import uk.co.zalmeto.app.auth.view.LoginStage

class LoginLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private var disposable: Disposable? = null
    var indeterminate = true
        set(value) {
            when {
                value -> {
                    findViewById<android.widget.ProgressBar>(ViewIds.progressSpinner)!!.visibility = View.VISIBLE
                    findViewById<ProgressBar>(ViewIds.progressBar)!!.visibility = View.INVISIBLE
                    // Switching to the spinner also cancels any running bar animation.
                    findViewById<ProgressBar>(ViewIds.progressBar)!!.cancelAnimations()
                }
                else -> {
                    findViewById<android.widget.ProgressBar>(ViewIds.progressSpinner)!!.visibility = View.INVISIBLE
                    findViewById<ProgressBar>(ViewIds.progressBar)!!.visibility = View.VISIBLE
                    // The bar is refreshed as it is shown so it reflects the current target.
                    findViewById<ProgressBar>(ViewIds.progressBar)!!.refreshProgress()
                }
            }

            field = value
        }

    var percentCompleted = 0
    private var message = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.view_login_loading, this, true)
    }

    fun startTips() = findViewById<CreditTipsPager>(ViewIds.creditTipsPager)!!.startRotation()

    fun hide() {
        disposable?.dispose()

        // The bar animations are cancelled only in determinate mode; the tips timer keeps running
        // here.
        if (!indeterminate) {
            findViewById<ProgressBar>(ViewIds.progressBar)!!.cancelAnimations()
        }

        visibility = View.GONE
    }

    /**
     * Unlike hide, this leaves the panel visible and also stops the tips timer.
     */
    fun cancel() {
        disposable?.dispose()
        findViewById<ProgressBar>(ViewIds.progressBar)!!.cancelAnimations()
        findViewById<CreditTipsPager>(ViewIds.creditTipsPager)!!.cancelTimer()
    }

    fun reset() {
        indeterminate = true
        percentCompleted = 0
        findViewById<ProgressBar>(ViewIds.progressBar)!!.apply {
            // The target is set to 0 with animation off, then animation is enabled again for later
            // advanceProgress calls.
            animated = false
            targetPercentage = 0
            animated = true
        }
        findViewById<CreditTipsPager>(ViewIds.creditTipsPager)!!.hide()
    }

    fun setTips(tips: List<CreditTip>, interval: Long, intervalUnit: TimeUnit) {
        findViewById<CreditTipsPager>(ViewIds.creditTipsPager)!!.run {
            this.tips = tips
            setInterval(interval, intervalUnit)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setMessage(message: String) {
        // Repeating the same message does not restart the ten-second timer or change the text.
        if (message != this.message) {
            disposable?.dispose()
            this.message = message

            findViewById<TextView>(ViewIds.loadingMessage)!!.run {
                val isEmptyMessage = message.isEmpty()
                // For example "Checking" shows "Checking…" and after ten seconds "Checking, please
                // wait…"; an empty message shows nothing, then "Please wait…".
                text = if (isEmptyMessage) "" else "${this@LoginLoadingView.message}…"

                disposable = Single.just(1)
                    .delay(10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        text = when (isEmptyMessage) {
                            true -> "Please wait…"
                            else -> "${this@LoginLoadingView.message}, please wait…"
                        }
                    })
            }
        }

        // This runs on every call, even when the message did not change.
        if (!indeterminate) {
            findViewById<ProgressBar>(ViewIds.progressBar)!!.refreshProgress()
        }

        visibility = View.VISIBLE
    }

    fun advanceProgress(progress: LoginStage) {
        // The total is not capped here; stages with timeouts 20 and 30 give a target of 50.
        percentCompleted += progress.timeoutSeconds
        findViewById<ProgressBar>(ViewIds.progressBar)!!.apply {
            animated = true
            targetPercentage = percentCompleted
        }
    }
}
