/*
 * Title, description and bullet list shown on the notifications page.
 */
package uk.co.zalmeto.app.utils.content.model

data class NotificationsPageContent(val title: String, val description: String, val bullets: List<String>)
