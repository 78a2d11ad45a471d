/*
 * Turns a CMS entry into the notifications page content, or into null when required fields are
 * missing. The title and description are read by fixed keys, and the bullets are read from
 * numbered keys starting at "bullet1".
 */
package uk.co.zalmeto.app.utils.content.parser

import uk.co.zalmeto.app.cms.CmsEntry
import uk.co.zalmeto.app.utils.content.model.NotificationsPageContent

class NotificationsPageParser : Mapper<CmsEntry, NotificationsPageContent?> {

    private val titleKey = "title"
    private val descriptionKey = "description"
    private val bulletKey = "bullet"
    private val maxBullets = 4

    override fun apply(entry: CmsEntry): NotificationsPageContent? {
        val title = entry.getString(titleKey)
        val description = entry.getString(descriptionKey)
        val bullets = mutableListOf<String>().apply {
            for (i in 1..maxBullets) {
                // Reading stops at the first missing number, so a gap cuts the list short: with
                // bullet1, bullet2 and bullet4 present, only two bullets are kept.
                val bullet = entry.getString(bulletKey + i.toString()) ?: break
                add(bullet)
            }
        }
        // A missing title, a missing description or a missing bullet1 makes the whole result null.
        return if (title != null && description != null && bullets.isNotEmpty()) {
            NotificationsPageContent(title, description, bullets)
        } else null
    }
}
