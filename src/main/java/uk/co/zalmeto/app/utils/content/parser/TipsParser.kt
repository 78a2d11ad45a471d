/*
 * Maps the "tips" string list of a CMS entry to CreditTip objects.
 */
package uk.co.zalmeto.app.utils.content.parser

import uk.co.zalmeto.app.cms.CmsEntry
import uk.co.zalmeto.app.utils.content.model.CreditTip

class TipsParser : Mapper<CmsEntry, List<CreditTip>> {

    private val key = "tips"

    override fun apply(entry: CmsEntry): List<CreditTip> {
        val tips = entry.getList(String::class.java, key)
        // A null list becomes an empty list, so callers never receive null.
        return tips?.map { CreditTip(it) } ?: emptyList()
    }
}
