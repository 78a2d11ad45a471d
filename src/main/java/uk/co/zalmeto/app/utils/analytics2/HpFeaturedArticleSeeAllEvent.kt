/*
 * Event name that EventTracker.onRefresh logs without any properties.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpFeaturedArticleSeeAllEvent : EventTracker.Event.EventName("hp_featured_article_see_all")
