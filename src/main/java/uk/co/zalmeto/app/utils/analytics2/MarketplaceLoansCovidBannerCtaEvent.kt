/*
 * Module-internal singleton EventTracker.Event.EventName built with the string
 * "marketplace_loans_covid_banner_cta".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object MarketplaceLoansCovidBannerCtaEvent : EventTracker.Event.EventName("marketplace_loans_covid_banner_cta")
