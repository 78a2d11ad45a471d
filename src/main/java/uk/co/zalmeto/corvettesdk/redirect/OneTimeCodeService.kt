/*
 * Declares one call whose Single emits the code for the given URL, or an error.
 */
package uk.co.zalmeto.corvettesdk.redirect

import io.reactivex.Single

/**
 * Exchanges a destination URL for a one-time code; implemented by [OneTimeCodeRepository].
 */
interface OneTimeCodeService {
    fun requestOneTimeCode(url: String): Single<String>
}
