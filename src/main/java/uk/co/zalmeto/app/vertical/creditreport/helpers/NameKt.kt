package uk.co.zalmeto.app.vertical.creditreport.helpers

import uk.co.zalmeto.app.vertical.creditreport.sections.DefaultValues
import uk.co.zalmeto.corvettesdk.report.model.Name

/**
 * Extension on the Report SDK [Name] which formats the name with title, first name and last name.
 */
fun Name.displayName(): String {
    // Blank parts are dropped, so a name with only a null title and blank names gives an empty
    // string.
    val outputName = listOf(
            title?.toJsonString(),
            firstName,
            lastName)
            .filterNot { s -> s.isNullOrBlank() }
            .joinToString(" ")
    // An empty joined name is shown as the unknown label rather than an empty text.
    return if (outputName.isNotEmpty()) {
        outputName
    } else {
        DefaultValues.unknownLabel
    }
}
