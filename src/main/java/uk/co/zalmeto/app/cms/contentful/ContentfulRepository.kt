package uk.co.zalmeto.app.cms.contentful

import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import uk.co.zalmeto.app.cms.CmsEntry
import uk.co.zalmeto.app.cms.ContentRepository

/**
 * A [ContentRepository] implementation which retrieves Contentful
 * entries. The actual entries are wrapped in a [ContentfulEntry]
 * in order to make them available as [CmsEntry] instances.
 */
class ContentfulRepository constructor(
    private val client: CDAClient,
    scheduler: Scheduler
) : ContentRepository {

    override fun getEntry(id: String): Observable<CmsEntry> {
        return client.observe(CDAEntry::class.java)
            .one(id)
            .toObservable()
            .map(EntryMapper)
    }

    /**
     * An empty result gives an empty list rather than an error.
     */
    override fun getEntries(vararg whereClauses: Pair<String, String>): Observable<List<CmsEntry>> {
        // The query builder is reassigned on every clause because each where call returns the
        // builder to continue from.
        var query = client.observe(CDAEntry::class.java)
        whereClauses.forEach { pair ->
            query = query.where(pair.first, pair.second)
        }
        return query.all()
            .toObservable()
            .map(EntryListMapper)
    }

    private object EntryMapper : Function<CDAEntry, CmsEntry> {
        override fun apply(entry: CDAEntry): CmsEntry {
            return ContentfulEntry(entry)
        }
    }

    private object EntryListMapper : Function<CDAArray, List<CmsEntry>> {
        override fun apply(array: CDAArray): List<CmsEntry> {
            // Only the ordered items of the array are read, so any included entries, assets or other
            // resources are dropped.
            return array.items().filterIsInstance<CDAEntry>().map { entry -> ContentfulEntry(entry) }
        }
    }
}
