/*
 * Groups everything a refresh needs into one value: the account summary, capability details by
 * type, analytics settings, contact reason categories and the blocked flag.
 */
package uk.co.zalmeto.app.data

import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.contact.`ContactReasons$Category`
import uk.co.zalmeto.corvettesdk.summary.`Summary$Response`

data class AppData(val summary: `Summary$Response`, val capabilities: Map<CapabilitiesModel.Type, CapabilitiesModel.Information>, val analytics: CapabilitiesModel.Analytics, val contactReasons: List<`ContactReasons$Category`>, val isBlocked: Boolean)
