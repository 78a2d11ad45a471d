/*
 * Drives a two-tab score carousel: the first tab shows the score number and the second shows the
 * score band. A ScoreCarouselState, passed to the constructor or to setState, is pushed into both
 * tab view models, and then the bindable tab list is rebuilt. Changing currentIndex notifies the
 * binding and calls tabSelectedListener. The enabled flag and the text listener are forwarded to
 * the band tab, which owns the "what affects my score" link.
 */
package uk.co.zalmeto.app.vertical.score.carousel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import net.intellectsoft.experian.BR
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.viewutils.bindable
import uk.co.zalmeto.app.vertical.score.display.ScoreBandViewModel
import uk.co.zalmeto.app.vertical.score.display.ScoreBandViewModelImpl
import uk.co.zalmeto.app.vertical.score.display.ScoreViewModel
import uk.co.zalmeto.app.vertical.score.display.ScoreViewModelImpl

class ScoreCarouselViewModel(scoreCarouselState: ScoreCarouselState) : BaseObservable(), ScoreCarouselView {

    private var enabled: Boolean = false
    fun isEnabled(): Boolean = enabled
    /**
     * Sets whether the band tab shows its "what affects my score" link.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        scoreBandTab.showWhatAffectsMyScoreLink = enabled
    }

    private var textChangedListener: (String) -> Unit = {}
    /**
     * Stores the listener and also passes it to the band tab. The band tab was built with the
     * listener that existed at construction, so only this call updates it.
     */
    fun setTextChangedListener(listener: (String) -> Unit) {
        this.textChangedListener = listener
        scoreBandTab.setOnAffectsMyScoreClickListener(listener)
    }
    fun getTextChangedListener(): (String) -> Unit = textChangedListener


    override var tabSelectedListener: (Int) -> Unit = {}

    /**
     * Runs before the current index changes whenever a tab is clicked.
     */
    private var onResetAction: () -> Unit = {}
    fun getOnResetAction(): () -> Unit = onResetAction
    fun setOnResetAction(action: () -> Unit) {
        this.onResetAction = action
    }

    // Toggles between the two tabs
    override val tabClickListener: (Int) -> Unit = { selection ->
        onResetAction()
        currentIndex = if (selection == 0)
            1 else
            0
    }

    /**
     * These fields must stay declared above tabs and the init block, because buildTabs and
     * applyState read them during construction. If they were declared later, they would still be
     * null at that point.
     */
    private var scoreNumberTab: ScoreViewModel = ScoreViewModelImpl()
    /**
     * textChangedListener is declared earlier, so this passes the empty default listener.
     */
    private var scoreBandTab: ScoreBandViewModel = ScoreBandViewModelImpl(getTextChangedListener())

    @get:Bindable
    override var tabs: List<ScoreCarouselTab> by bindable(buildTabs(), BR.tabs)

    @get:Bindable
    override var currentIndex: Int by bindable(0, BR.currentIndex) {
        setListener {
            tabSelectedListener(it)
        }
    }

    override fun setState(state: ScoreCarouselState) = applyState(state)

    init {
        applyState(scoreCarouselState)
    }

    private fun buildTabs(): List<ScoreCarouselTab> =
            listOf(
                    ScoreCarouselTab(R.layout.view_score_carousel_score_number_tab, scoreNumberTab),
                    ScoreCarouselTab(R.layout.view_score_carousel_score_banding_tab, scoreBandTab)
            )

    private fun applyState(state: ScoreCarouselState) {
        when (state) {
            is ScoreCarouselState.HasScore -> {
                scoreNumberTab.setScore(state.score)
                scoreBandTab.setScoreBand(state.scoreBand)
                // The score values are set before the tabs are marked as known.
                scoreNumberTab.scoreUnknown = false
                scoreBandTab.setScoreHidden(false)
            }
            is ScoreCarouselState.Loaded -> {
                // Loaded keeps whatever score was set before and only marks it unknown or hidden.
                scoreNumberTab.scoreUnknown = true
                scoreBandTab.setScoreHidden(true)
            }
        }
        // A new list is assigned after every state change so the binding sees a change and redraws
        // both tabs.
        tabs = buildTabs()
    }
}
