package uk.co.zalmeto.corvettesdk.capabilities.model

import f.e.a.f_2
import f.e.a.k_2
import f.e.a.p
import uk.co.zalmeto.corvettesdk.utils.writeValueOrNull

/**
 *  Custom adapter for converting between a String and a CapabilitiesModel.State object
 */
internal class CapabilityStateAdapter : f_2<CapabilitiesModel.State>() {

    /**
     * Reads the raw string and leaves mapping it to a State to fromString.
     */
    override fun b(reader: k_2): CapabilitiesModel.State {
        return CapabilitiesModel.State.fromString(reader.A())
    }

    /**
     * A null state is written through writeValueOrNull so the field can be emitted as null.
     */
    override fun i(writer: p, state: CapabilitiesModel.State?) {
        writeValueOrNull(writer, state?.toString())
    }
}
