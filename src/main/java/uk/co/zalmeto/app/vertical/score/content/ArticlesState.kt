/*
 * Sealed set of states for the article list: loaded with pages, loading, or failed.
 */
package uk.co.zalmeto.app.vertical.score.content

import uk.co.zalmeto.app.vertical.entities.ContentPage

sealed class ArticlesState {
    class ArticlesLoaded(val articles: List<ContentPage>) : ArticlesState()
    class ArticlesError(error: Throwable) : ArticlesState()
    class ArticlesLoading : ArticlesState()
}
