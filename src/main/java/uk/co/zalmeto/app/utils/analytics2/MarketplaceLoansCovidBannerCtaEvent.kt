package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for the call-to-action on the marketplace loans banner.
 */
object MarketplaceLoansCovidBannerCtaEvent : Event2.Tracked.EventName("marketplace_loans_covid_banner_cta")
