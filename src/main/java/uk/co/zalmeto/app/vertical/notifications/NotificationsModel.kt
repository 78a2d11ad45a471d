/*
 * Builds a content manager for the notifications screen's content id, backed by the CMS repository
 * and the notifications page parser, and returns its load stream. Each call makes a new manager,
 * and the stream may emit null content.
 */
package uk.co.zalmeto.app.vertical.notifications

import io.reactivex.Observable
import javax.inject.Inject
import uk.co.zalmeto.app.cms.ContentRepository
import uk.co.zalmeto.app.utils.content.ContentId
import uk.co.zalmeto.app.utils.content.ContentManager
import uk.co.zalmeto.app.utils.content.model.NotificationsPageContent
import uk.co.zalmeto.app.utils.content.parser.NotificationsPageParser

open class NotificationsModel @Inject constructor() {

    @Inject lateinit var cms: ContentRepository

    fun observeContent(): Observable<NotificationsPageContent?> {
        val contentManager: ContentManager<NotificationsPageContent?> = ContentManager.ContentManagerBuilder<NotificationsPageContent?>(ContentId.NOTIFICATIONS_ENABLE_SCREEN_ID)
                .withCms(cms, NotificationsPageParser())
                .build()
        return contentManager.load()
    }
}
