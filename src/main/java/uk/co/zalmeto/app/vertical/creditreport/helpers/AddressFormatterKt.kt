package uk.co.zalmeto.app.vertical.creditreport.helpers

import uk.co.zalmeto.app.vertical.creditreport.sections.DefaultValues
import uk.co.zalmeto.corvettesdk.report.model.Address
import uk.co.zalmeto.corvettesdk.report.model.AddressInfo

/**
 * Extension on the Report SDK [Address] which formats all non-empty address lines
 * with [lineSeparator] to be be used/rendered by any part of the UI
 */
fun Address.formatAddress(lineSeparator: String = "\n") = blankToDefault(joinNonBlank(listOfLines(
        stringList(flat),
        stringList(houseName),
        stringList(houseNumber, street),
        stringList(district),
        stringList(town),
        stringList(county),
        stringList(postCode)
), lineSeparator))

/**
 * Extension on the Report SDK [AddressInfo] which formats all non-empty address lines
 * with [lineSeparator] to be be used/rendered by any part of the UI
 */
fun AddressInfo.formatAddressInfo(lineSeparator: String = "\n") = blankToDefault(joinNonBlank(listOfLines(
        stringList(flat),
        stringList(houseName),
        stringList(houseNumber, street),
        stringList(district),
        stringList(city),
        stringList(county),
        stringList(postCode),
        stringList(country)
), lineSeparator))

/**
 * Joins the non-blank parts of each line with spaces and the non-empty lines with [separator].
 */
private fun joinNonBlank(lines: List<List<String?>>, separator: String) = lines
        .map { line -> line.filterNotNull().filter { it.isNotBlank() } }
        .filter { it.isNotEmpty() }
        .map { it.joinToString(" ") }
        .joinToString(separator)

/**
 * Whitespace-only output counts as blank, so an address with only whitespace parts also renders as
 * the unknown label.
 */
private fun blankToDefault(s: String) = if (!s.isBlank()) s else DefaultValues.unknownLabel

/**
 * Keeps nulls, so a line such as houseNumber plus street can hold a missing part that joinNonBlank
 * drops later.
 */
fun stringList(vararg values: String?) = values.asList()

/**
 * Each element is one rendered line, and its parts are joined with spaces, e.g. "12" and "High St"
 * give "12 High St".
 */
fun listOfLines(vararg lines: List<String?>) = lines.asList()
