/*
 * Wraps the date list read from the JSON key "0" and derives a start and an end from it.
 */
package uk.co.zalmeto.corvettesdk.report.model

import com.squareup.moshi.Json

import java.util.Date

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class RegistrationDuration(
    @Json(name = "0") val dates: List<Date>
){
    val start = dates.firstOrNull()
    /**
     * With one date, start is set and end stays null; an empty list leaves both null.
     */
    val end = if(dates.size > 1) dates.lastOrNull() else null
}
