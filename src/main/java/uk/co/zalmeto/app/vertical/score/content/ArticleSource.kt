/*
 * Supplies the content pages as an RxJava Observable list.
 */
package uk.co.zalmeto.app.vertical.score.content

import io.reactivex.Observable
import uk.co.zalmeto.app.vertical.entities.ContentPage

interface ArticleSource {
    fun fetchArticles(): Observable<List<ContentPage>>
}
