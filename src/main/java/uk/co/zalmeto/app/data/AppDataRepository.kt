/*
 * Builds one AppData by fetching capabilities, then the summary, then contact reasons, one after
 * another for the configured service name. Each step starts only after the previous one succeeds,
 * and any failure ends the whole Single with that error.
 */
package uk.co.zalmeto.app.data

import io.reactivex.Single
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.capabilities.CapabilitiesRepository
import uk.co.zalmeto.corvettesdk.contact.ContactReasonsRepository
import uk.co.zalmeto.corvettesdk.summary.SummaryLoader

class AppDataRepository(private val summaryService: SummaryLoader,
                        private val capabilitiesService: CapabilitiesRepository,
                        private val contactReasonsService: ContactReasonsRepository,
                        private val corvetteConfig: EndpointConfig) : AppDataSource {

    override fun loadAppData(): Single<AppData> {
        val brand = corvetteConfig.serviceName
        return capabilitiesService.fetchCapabilities(brand)
            .flatMap { capabilities ->
                summaryService.fetchSummary(brand)
                    .flatMap { summary ->
                        val capabilitiesInfo = capabilities.capabilitiesInformation
                        val analytics = capabilities.analytics
                        val isBlocked = capabilities.isBlocked

                        // Capability details and analytics must both be present. The exception
                        // records which of them is missing, while isBlocked is used as it is.
                        if (capabilitiesInfo == null || analytics == null) {
                            Single.error(MissingDataException(analytics == null, capabilitiesInfo == null))
                        } else {
                            // singleOrError fails the result if the reasons source completes
                            // without an item or emits more than one.
                            contactReasonsService.getReasons(true).singleOrError()
                                .map { contactReasons ->
                                    AppData(summary, capabilitiesInfo, analytics, contactReasons, isBlocked)
                                }
                        }
                    }
            }
    }

}
