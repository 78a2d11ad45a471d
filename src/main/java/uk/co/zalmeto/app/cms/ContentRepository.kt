package uk.co.zalmeto.app.cms

import io.reactivex.Observable

/**
 * A CMS agnostic version of the interface which
 * retrieves CMS entries.
 */
interface ContentRepository {
    fun getEntry(id: String): Observable<CmsEntry>
    /**
     * Each pair is a field and value passed to the query as an equality filter; with no pairs
     * every entry is requested.
     */
    fun getEntries(vararg whereClauses: Pair<String, String>): Observable<List<CmsEntry>>
}
