/*
 * Loads the list of credit tips from the CMS. It builds a content manager for the tips content id,
 * wires it to the CMS repository with a TipsParser, and returns the stream from its load call.
 */
package uk.co.zalmeto.app.utils.content

import io.reactivex.Observable
import uk.co.zalmeto.app.cms.ContentRepository
import uk.co.zalmeto.app.utils.content.model.CreditTip
import uk.co.zalmeto.app.utils.content.parser.TipsParser

class TipsRepository(private val cms: ContentRepository) : TipsSource {

    override fun loadTips(): Observable<List<CreditTip>> {
        return ContentManager.ContentManagerBuilder<List<CreditTip>>(ContentId.TIPS)
                .withCms(cms, TipsParser())
                .build()
                .load()
    }
}
