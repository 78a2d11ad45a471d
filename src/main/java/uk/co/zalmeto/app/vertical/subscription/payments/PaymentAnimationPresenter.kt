/*
 * Turns each PaymentState into an ordered list of Lottie asset animations, plus the status texts
 * and background flag shown with them, for a view to play. play first cancels any delayed text
 * change, then picks a builder. Reset and content states clear everything and return no
 * animations. A step state returns the validating, upgrading or welcome animations, and reveal
 * returns one. Each result shares the same three observable fields, which the animations' start
 * actions set, sometimes with a second message scheduled later on uiScheduler. The last animation
 * of each non-empty list reports its own state to the listener given to setCompletionListener.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import android.util.Size
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import uk.co.zalmeto.app.utils.UiText
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentState.ContentState
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentState.ResetState
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentState.RevealState
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentState.StepState
import uk.co.zalmeto.app.vertical.subscription.payments.ProgressStep.UpgradingStep
import uk.co.zalmeto.app.vertical.subscription.payments.ProgressStep.ValidatingStep
import uk.co.zalmeto.app.vertical.subscription.payments.ProgressStep.WelcomeStep
import uk.co.zalmeto.app.views.lottie.QueuedAnimation

class PaymentAnimationPresenter(
        private val userDataHelper: UserDataHelper,
        private val uiScheduler: Scheduler
) : UpsellAnimationPlayer {

    /**
     * Defaults to a no-op, so completions that happen before setCompletionListener is called are
     * dropped.
     */
    var stateListener: (PaymentState) -> Unit = {}
        private set
    /**
     * Holds only the most recently scheduled delayed text change. play, stop and the completing
     * step animations dispose it.
     */
    private var pendingUpdate: Disposable? = null
    /**
     * These three observables go by reference into every UpsellAnimations built here. Later sets
     * from start actions or delayed updates therefore reach whichever result the view has bound.
     */
    private val text = ObservableField<UiText>(emptyStatusText())
    private val bottomScreenText = ObservableField<UiText>(emptyStatusText())
    private val transparentBackground = ObservableBoolean(false)
    /**
     * Fit-centre at wrap-content size is used for the validating and upgrading animations.
     * Centre-crop is used for reveal and welcome.
     */
    private val fitCenterConfig = QueuedAnimation.DisplaySettings(
            scaleType = ImageView.ScaleType.FIT_CENTER,
            size = Size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    )
    private val centerCropConfig = QueuedAnimation.DisplaySettings(
            scaleType = ImageView.ScaleType.CENTER_CROP,
            size = Size(0, 0)
    )

    override fun setCompletionListener(listener: (PaymentState) -> Unit) {
        stateListener = listener
    }

    override fun stop() {
        cancelPendingUpdate()
    }

    override fun play(state: PaymentState): UpsellAnimations {

        // Cancelling first stops a delayed message from an earlier state from overwriting the
        // texts this state sets.
        cancelPendingUpdate()

        // ContentState gets the same cleared result as ResetState, and its error type is not read
        // here.
        return when (state) {
            is ResetState, is ContentState -> buildResetState()
            is StepState -> buildStepState(state.type)
            is RevealState -> buildRevealState()
        }
    }

    private fun cancelPendingUpdate() {
        pendingUpdate?.dispose()
    }

    private fun createAnimations(animations: List<UpsellAnimation>) =
            UpsellAnimations(
                    animations = animations,
                    text = text,
                    bottomScreenText = bottomScreenText,
                    transparentBackground = transparentBackground
            )


    /**
     * Sets the message on uiScheduler after delaySeconds. For example, validating shows "Checking
     * your details…" at start and switches to the second message after 5 seconds, unless the
     * animation completes or play or stop disposes it first.
     */
    private fun scheduleTextUpdate(target: ObservableField<UiText>, message: UiText, delaySeconds : Long) {
        pendingUpdate = uiScheduler.scheduleDirect({
            target.set(message)
        }, delaySeconds, TimeUnit.SECONDS)
    }

    /**
     * Clears both texts and the background flag, then returns an empty list, which bindAnimations
     * turns into clearing the view's queue.
     */
    private fun buildResetState() : UpsellAnimations {
        text.set(emptyStatusText())
        bottomScreenText.set(emptyStatusText())
        transparentBackground.set(false)
        return createAnimations(animations = emptyList())
    }

    private fun buildStepState(step: ProgressStep) = when (step) {
        ValidatingStep -> buildValidatingAnimations()
        UpgradingStep -> buildUpgradeAnimations()
        WelcomeStep -> buildWelcomeAnimations()
    }

    /**
     * The start action makes the background transparent and blanks both texts. On completion, the
     * action reports RevealState without disposing a pending update.
     */
    private fun buildRevealState(): UpsellAnimations {
        val animations = listOf(
                UpsellAnimation(
                        assetFileName = "reveal_animation.zip",
                        displaySettings = centerCropConfig,
                        shouldLoop = false,
                        startedAction = {
                            transparentBackground.set(true)
                            text.set(emptyStatusText())
                            bottomScreenText.set(emptyStatusText())
                        },
                        completedAction = {
                            stateListener(RevealState)
                        }
                )
        )

        return createAnimations(animations)
    }

    private fun buildValidatingAnimations(): UpsellAnimations {

        val animations = listOf(
                UpsellAnimation(
                        assetFileName = "validating_animation.zip",
                        displaySettings = fitCenterConfig,
                        completedAction = {
                            pendingUpdate?.dispose()
                            stateListener(StepState(ValidatingStep))
                        },
                        startedAction =  {
                            text.set(UiText.Text("Checking your details…"))
                            scheduleTextUpdate(text, UiText.Text("Checks nearly finished…"), 5)
                        }
                )
        )
        return createAnimations(animations)
    }

    /**
     * Sets no main text. It only schedules a bottom-screen message 10 seconds after the animation
     * starts.
     */
    private fun buildWelcomeAnimations() : UpsellAnimations {

        val threshold = 880
        // A missing summary, score information or recent score counts as 0 and picks the low-score
        // asset. The comparison is strict, so a score of 880 is low and 881 is high.
        val score = userDataHelper.summary?.scoreInformation?.mostRecentScore ?: 0
        val analytics = if (score > threshold) "welcome_high_score_animation.zip" else "welcome_low_score_animation.zip"

        val animations = listOf(
                UpsellAnimation(
                        assetFileName = analytics,
                        displaySettings = centerCropConfig,
                        shouldLoop = false,
                        startedAction = {
                            scheduleTextUpdate(bottomScreenText, UiText.Text("Getting your new features ready…"), 10)
                        },
                        completedAction = {
                            pendingUpdate?.dispose()
                            stateListener(StepState(WelcomeStep))
                        }
                )
        )

        return createAnimations(animations)
    }

    /**
     * Queues two animations. The first only blanks the status text and reports nothing. The second
     * sets the upgrade message, schedules a follow-up after 10 seconds, and reports
     * StepState(UpgradingStep) when it completes.
     */
    private fun buildUpgradeAnimations(): UpsellAnimations {

        val animations = listOf(
                UpsellAnimation(
                        assetFileName = "payment_complete_animation.zip",
                        displaySettings = fitCenterConfig,
                        shouldLoop = false,
                        startedAction = {
                            text.set(emptyStatusText())
                        }
                ),
                UpsellAnimation(
                        assetFileName = "upgrading_animation.zip",
                        displaySettings = fitCenterConfig,
                        completedAction = {
                            pendingUpdate?.dispose()
                            stateListener(StepState(UpgradingStep))
                        },
                        startedAction = {
                            text.set(UiText.Text("Upgrading you to CreditExpert"))
                            scheduleTextUpdate(text, UiText.Text("Your upgrade is nearly complete…"), 10)
                        }
                )
        )

        return createAnimations(animations)
    }
}
