package uk.co.zalmeto.app.vertical.creditreport.helpers

import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.capabilities.model.isAvailableForType

/**
 * Extension to check if this [CapabilitiesModel] has any products that satisfy criteria to
 * display a boosted UI component in the app
 */
val Map<CapabilitiesModel.Type, CapabilitiesModel.Information>.isBoosted: Boolean get() {
    // Both checks must pass: BOOST has to be available and its information must carry isBoosted
    // true; a missing entry gives false.
    if (isAvailableForType(CapabilitiesModel.Type.BOOST)) {
        val information = get(CapabilitiesModel.Type.BOOST)
        return (information)?.isBoosted == true
    }
    return false
}

/**
 * Extension to check if this [CapabilitiesModel] is entitled to daily fraud report
 */
val Map<CapabilitiesModel.Type, CapabilitiesModel.Information>.isFraudReport: Boolean get() {
    // Depends only on availability, with no further flag on the information as BOOST has.
    return isAvailableForType(CapabilitiesModel.Type.DAILY_FRAUD_REPORT)
}
