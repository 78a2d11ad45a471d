package uk.co.zalmeto.app.utils.analytics2

/**
 * Property key "banner_type"; one shared instance for all callers.
 */
object BannerTypeKey : Event2.EventProperty("banner_type")
