@file:JvmName("CapabilityInformationKt")

package uk.co.zalmeto.corvettesdk.capabilities.model

/**
 *  Gets an information object from the information Map for the given type
 */
fun Map<CapabilitiesModel.Type, CapabilitiesModel.Information>.getCapabilityInformationForType(type: CapabilitiesModel.Type): CapabilitiesModel.Information {
    // A type missing from the map is reported as UNAVAILABLE rather than null, so callers never
    // need a null check.
    return this[type] ?: return CapabilitiesModel.Information(CapabilitiesModel.State.UNAVAILABLE)
}

/**
 *  Gets a state object from the given information Map for the given type
 */
fun Map<CapabilitiesModel.Type, CapabilitiesModel.Information>.getStateForType(type: CapabilitiesModel.Type): CapabilitiesModel.State {
    // Inherits the UNAVAILABLE default for absent types.
    return getCapabilityInformationForType(type).state
}

/**
 *  Determines whether the capability is available for a given type
 */
fun Map<CapabilitiesModel.Type, CapabilitiesModel.Information>.isAvailableForType(type: CapabilitiesModel.Type): Boolean {
    // Only AVAILABLE counts; any other state, or an absent type, gives false.
    return getStateForType(type) == CapabilitiesModel.State.AVAILABLE
}

/**
 *  Determines whether information is available
 */
fun isInformationAvailable(information: CapabilitiesModel.Information?): Boolean {
    // A null information object yields false, since a null state never equals AVAILABLE.
    return information?.state == CapabilitiesModel.State.AVAILABLE
}
