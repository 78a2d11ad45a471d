/*
 * Event name that EventTracker.setItem logs with position and title properties.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpFeaturedArticleEvent : EventTracker.Event.EventName("hp_featured_article")
