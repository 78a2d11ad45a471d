/*
 * Signals that the capabilities response lacked analytics or capability information.
 */
package uk.co.zalmeto.app.data

class MissingDataException(analyticsMissing: Boolean, capabilitiesMissing: Boolean) : Throwable()
