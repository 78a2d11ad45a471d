/*
 * Describes the caller of a request; device type defaults to "Mobile" and invocation type to
 * "Customer".
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class RequestContext(
    val userAgent: String,
    val ipAddress: String,
    val deviceType: String = MOBILE,
    val invocationType: String = CUSTOMER
) {

    companion object {
        private const val MOBILE = "Mobile"
        private const val CUSTOMER = "Customer"
    }
}
