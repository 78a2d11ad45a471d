/*
 * Accepts a public record when its infoType, with null read as empty, contains the CCJ, bankruptcy
 * or IVA code as a substring.
 */
package uk.co.zalmeto.app.vertical.creditreport.adverse_events.sections

import uk.co.zalmeto.app.vertical.creditreport.adverse_events.InsolvencyType
import uk.co.zalmeto.corvettesdk.report.model.PublicRecord

fun PublicRecord.isValidPublicRecord(): Boolean {

    return infoType.orEmpty().contains(InsolvencyType.CCJ.code)
            || infoType.orEmpty().contains(InsolvencyType.BANKRUPTCY.code)
            || infoType.orEmpty().contains(InsolvencyType.IVA.code)
}
