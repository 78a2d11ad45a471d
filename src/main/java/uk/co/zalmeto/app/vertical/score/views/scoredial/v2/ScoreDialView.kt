/*
 * Inflates the dial layout into itself and binds a carousel adapter and a score model that wraps
 * one carousel view model. Score, animation and link settings all flow through those two objects.
 */
package uk.co.zalmeto.app.vertical.score.views.scoredial.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import uk.co.zalmeto.app.binding.ScoreDialViewBinding
import uk.co.zalmeto.app.vertical.score.carousel.ScoreCarouselState
import uk.co.zalmeto.app.vertical.score.carousel.ScoreCarouselViewModel
import uk.co.zalmeto.app.vertical.score.carousel2.ScoreCarouselViewModelImpl
import uk.co.zalmeto.app.vertical.score.scorecarousel.view.CarouselPagerAdapter

/**
 * The score dial of the new score header: the arc, and inside it the carousel that shows the
 * score number on one tab and the score band on the other.
 */
class ScoreDialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val carousel = ScoreCarouselViewModel(ScoreCarouselState.Loaded)
    /**
     * The score model and this view share the same carousel instance.
     */
    private val scoreModel = ScoreCarouselViewModelImpl(carousel)
    /**
     * Properties initialise in order, so the binding exists, already attached to this view, when
     * init runs.
     */
    private val binding: ScoreDialViewBinding = ScoreDialViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.setCarouselViewModel(CarouselPagerAdapter())
        binding.setScoreViewModel(scoreModel)
    }

    fun setScore(score: Int) {
        scoreModel.score = score
    }

    fun setAnimated(animated: Boolean) {
        scoreModel.animated = animated
    }

    /**
     * The link sits on the score band tab.
     */
    fun setShowWhatAffectsMyScoreLink(show: Boolean) {
        carousel.setEnabled(show)
    }

    fun setWhatAffectsMyScoreClickListener(listener: ((String) -> Unit)?) {
        // A null listener becomes a no-op.
        carousel.setTextChangedListener(listener ?: {})
    }

    fun setOnDialClickListener(listener: (() -> Unit)?) {
        // The dial becomes clickable even for a null listener; taps then do nothing.
        binding.scoreDial.setOnClickListener { listener?.invoke() }
    }
}
