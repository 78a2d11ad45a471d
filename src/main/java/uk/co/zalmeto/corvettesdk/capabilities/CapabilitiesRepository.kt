/*
 * Fetches capabilities for a brand and reshapes them for callers. fetchCapabilities maps the
 * payload's data into CapabilitiesAndAnalytics. convertCapabilities swaps the string keys for
 * CapabilitiesModel.Type, and convertInformation rebuilds each Information, filling the
 * placeholder in every vertical route URI with the URL-encoded tenant. Analytics and isBlocked
 * pass through unchanged, and the resulting Single is wrapped by track with the Splunk logger.
 */
package uk.co.zalmeto.corvettesdk.capabilities

import io.reactivex.Single
import java.net.URLEncoder
import javax.inject.Inject
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.flow.ApiEndpoint
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.flow.track

class CapabilitiesRepository @Inject internal constructor(
    private val api: Capabilities.Api,
    private val splunk: SplunkLogger,
    private val config: EndpointConfig,
) {

    /**
     * Unknown keys are dropped because fromString returns null for them; a null map yields an empty
     * map, never null.
     */
    private fun convertCapabilities(map: Map<String, CapabilitiesModel.Information>?): Map<CapabilitiesModel.Type, CapabilitiesModel.Information> {
        val capabilities = mutableMapOf<CapabilitiesModel.Type, CapabilitiesModel.Information>()
        map?.entries?.forEach {
            // Every value is converted before its key is checked, so unknown keys still cost a
            // conversion. If two strings map to the same Type, the later entry in iteration order
            // overwrites the earlier one.
            val key = CapabilitiesModel.Type.fromString(it.key)
            val value = convertInformation(it.value)
            key?.let {
                capabilities[key] = value
            }
        }

        return capabilities
    }

    private fun replaceTokenPlaceholder(data: String): String {
        // The tenant is what goes in, URL-encoded so reserved characters do not break the link;
        // for example, tenant "a b&c" becomes "a+b%26c".
        val escaped: String = URLEncoder.encode(config.tenant, "UTF-8")
        // Replacement is case-sensitive and covers every occurrence in the string.
        return data.replace("#MOBILE-APP_CORVETTE-TOKEN#", escaped, false)
    }

    // Copies the information, filling the token placeholder in each vertical's route URI.
    private fun convertInformation(information: CapabilitiesModel.Information): CapabilitiesModel.Information {
        // A null verticals list stays null rather than becoming empty, and route fields are
        // renamed to the constructor's names, such as uri to linkUri and authenticated to
        // useAuthenticated.
        val verticals = information.verticals?.map {
            CapabilitiesModel.Vertical(
                id = it.id,
                title = it.title,
                subtitle = it.subtitle,
                icon = it.icon,
                analyticsEvent = it.analyticsEvent,
                route =
                CapabilitiesModel.Route(
                    routeType = it.route.type,
                    useAuthenticated = it.route.authenticated,
                    linkUri = replaceTokenPlaceholder(it.route.uri),
                    experimentId = it.route.experimentId,
                    restart = it.route.restart,
                ),
            )
        }

        return CapabilitiesModel.Information(
            state = information.state,
            verticals = verticals,
            variant = information.variant,
            title = information.title,
            icon = information.icon,
            displayInDealsTab = information.displayInDealsTab,
            isBoosted = information.isBoosted,
            version = information.version,
            hasProposition = information.hasProposition,
            status = information.status,
            isConnected = information.isConnected,
            showSignupBanner = information.showSignupBanner,
            partyId = information.partyId,
            showAlmostThereBanner = information.showAlmostThereBanner,
            showBoostYourScoreInMore = information.showBoostYourScoreInMore,
        )
    }

    fun fetchCapabilities(brand: String): Single<Capabilities.CapabilitiesAndAnalytics> {
        val dataSource =
            api.getCapabilities(brand = brand)
                .map { response ->
                    Capabilities.CapabilitiesAndAnalytics(
                        convertCapabilities(response.data.capabilitiesInformation),
                        response.data.analytics,
                        response.data.isBlocked,
                    )
                }
        // Nothing is requested until the Single is subscribed. track receives the already-mapped
        // stream, so it sees conversion failures as well as network ones.
        return dataSource.track(splunk, ApiEndpoint.SwitchCapabilities)
    }
}
