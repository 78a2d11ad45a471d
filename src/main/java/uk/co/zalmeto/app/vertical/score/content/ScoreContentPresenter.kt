/*
 * Loads score-related articles from ArticleSource and exposes the outcome as an ArticlesState
 * together with an ObservableBoolean. load fetches the articles, and the result passes through
 * showContent or showError into setState. setState stores the state, updates the flag and notifies
 * the view that was set. Click handlers first send analytics events and then navigate, but they
 * open an article only when the state is ArticlesLoaded. Call setView and setNavigator before the
 * events they serve; callbacks are dropped while either one is null.
 */
package uk.co.zalmeto.app.vertical.score.content

import androidx.databinding.ObservableBoolean
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents.ArticleAction
import uk.co.zalmeto.app.vertical.score.content.ArticlesState.ArticlesError
import uk.co.zalmeto.app.vertical.score.content.ArticlesState.ArticlesLoaded
import uk.co.zalmeto.app.vertical.score.content.ArticlesState.ArticlesLoading
import uk.co.zalmeto.app.vertical.entities.ContentPage

open class ScoreContentPresenter @Inject constructor(
        private val model: ArticleSource,
        private val analytics: AnalyticsEvents) {

    private val loading = ObservableBoolean()
    private var navigator: ScoreContentNavigator? = null
    private var disposable: Disposable? = null
    private var onError: ArticlesView? = null
    /**
     * Starts as loading until the first fetch settles.
     */
    private var state: ArticlesState = ArticlesLoading()

    fun getState(): ArticlesState = state

    fun getLoading(): ObservableBoolean = loading

    private fun showError(error: Throwable) {
        setState(ArticlesError(error))
    }

    private fun showContent(articles: List<ContentPage>) {
        // An empty result is reported as an error with a bare Throwable.
        if (articles.size == 0) {
            showError(Throwable())
        } else {
            // Only the first four articles are shown
            val articlesList = articles.subList(0, Math.min(articles.size, 4))
            // For example, seven fetched articles become a loaded list of the first four.
            setState(ArticlesLoaded(articlesList))
        }
    }

    private fun setState(state: ArticlesState) {
        this.state = state
        // The flag is true only when the new state is ArticlesError.
        loading.set(state is ArticlesError)
        onError?.onStatusChanged(state)
    }

    private fun trackSeeAll() {
        analytics.tracker().onRefresh()
        analytics.trackLearnInteraction(ArticleAction.SEE_ALL)
    }

    /**
     * The analytics item index is 1-based, so position 0 is sent as 1 and a null title is sent as
     * "". The position must also be a valid index into ArticleAction.values(), otherwise that
     * lookup throws.
     */
    private fun trackPageClick(position: Int) {
        when (state) {
            is ArticlesLoaded -> analytics.tracker().setItem(position + 1, (state as ArticlesLoaded).articles[position].title
                    ?: "")
            else -> {}
        }

        analytics.trackLearnInteraction(ArticleAction.values()[position])
    }

    fun onPageClick(position: Int) {
        // The click is tracked before navigation, even when the articles are not loaded.
        trackPageClick(position)
        when (state) {
            is ArticlesLoaded -> navigator?.openPage((state as ArticlesLoaded).articles[position], null)
            else -> {}
        }
    }

    fun onSeeAllClick() {
        trackSeeAll()
        navigator?.openSeeAll()
    }

    fun setView(view: ArticlesView?) {
        this.onError = view
    }

    fun setNavigator(navigator: ScoreContentNavigator?) {
        this.navigator = navigator
    }

    open fun load() {
        // Once the articles are loaded, further calls do nothing; a loading or error state
        // triggers a new fetch.
        if (state !is ArticlesLoaded) {
            setState(ArticlesLoading())
            disposable = model.fetchArticles().subscribe(
                    { showContent(it) },
                    { showError(it) }
            )
        }
    }

    fun dispose() {
        // Cancels only the most recent fetch subscription.
        disposable?.dispose()
    }
}
