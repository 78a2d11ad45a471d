/*
 * Gives the content screen one Observable of a ContentPage, which is either fetched from the CMS
 * by id or wraps a page already in hand. It also keeps the last page produced in contentPage.
 */
package uk.co.zalmeto.app.vertical.learn.content

import io.reactivex.Observable
import io.reactivex.Scheduler
import uk.co.zalmeto.app.cms.ContentRepository
import uk.co.zalmeto.app.vertical.entities.ContentPage

class ContentLoader {
  lateinit var content: Observable<ContentPage>
    private set
  var contentPage: ContentPage? = null
    private set

  constructor(cms: ContentRepository, contentId: String, ioScheduler: Scheduler) {
    fetchContent(cms, contentId, ioScheduler)
  }

  constructor(content: ContentPage) {
    useLoadedContent(content)
  }

  /**
   * The stream is cold: nothing is fetched, and contentPage stays null, until something
   * subscribes. The mapping then runs on ioScheduler and records each page it produces.
   */
  private fun fetchContent(cms: ContentRepository, contentId: String, ioScheduler: Scheduler) {
    content = cms.getEntry(contentId)
        .subscribeOn(ioScheduler)
        .observeOn(ioScheduler)
        .map { response ->
          val page = ContentPage.fromEntry(response)
          contentPage = page

          page
        }
  }

  private fun useLoadedContent(content: ContentPage) {
    this.content = Observable.just(content)
    contentPage = content
  }
}
