/*
 * Fetches content pages published to the content hub from the CMS, doing the fetch on the IO
 * scheduler and delivering results on the UI scheduler. Entries become ContentPage objects and are
 * kept only when their score bands include a label derived from the user's most recent score. They
 * are then ordered featured first, then by publication date, oldest first.
 */
package uk.co.zalmeto.app.vertical.score.content

import io.reactivex.Observable
import io.reactivex.Scheduler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import uk.co.zalmeto.app.cms.CmsEntry
import uk.co.zalmeto.app.cms.ContentRepository
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.rating.RatingUtils
import uk.co.zalmeto.app.vertical.entities.ContentPage

open class ArticleRepository @Inject constructor(
    private val cms: ContentRepository,
    private val userDataHelper: UserDataHelper,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : ArticleSource {

    /**
     * Because map follows observeOn, parsing, filtering and sorting all run on the UI scheduler.
     */
    override fun fetchArticles(): Observable<List<ContentPage>> = cms
        .getEntries(Pair("content_type", "contentPage"), Pair("fields.publishToContentHub", "true"))
        .subscribeOn(ioScheduler)
        .observeOn(uiScheduler)
        .map(this::parseContentItems)

    private fun parseContentItems(list: List<CmsEntry>) = list
        .map { ContentPage.fromEntry(it) }
        .filter { isRelevant(it) }
        .sortedWith(compareBy({ !it.featured }, { parseDate(it.publicationDate) }))
        .toList()

    private fun isRelevant(page: ContentPage): Boolean {
        val category = getScoreCategory()
        return page.publishToContentHub && page.applicableScoreBands.contains(category)
    }

    /**
     * Runs once for every page inside isRelevant, reading the user summary each time.
     */
    private fun getScoreCategory(): String {
        return userDataHelper.getSummary()?.scoreInformation?.mostRecentScore?.let {
            RatingUtils.ratingLabel(it)
        } ?: ""
    }

    /**
     * A missing date or one that fails to parse becomes the epoch, sorting that page first among
     * the featured or the other pages.
     */
    private fun parseDate(s: String?): Date = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(s)
    } catch (throwable: Throwable) {
        Date(0)
    }
}
