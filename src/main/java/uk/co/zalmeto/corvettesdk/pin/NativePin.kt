/*
 * Declares the Retrofit endpoint for PIN login, which posts device, PIN and client identifiers and
 * returns the raw token response.
 */
package uk.co.zalmeto.corvettesdk.pin

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import uk.co.zalmeto.corvettesdk.pin.model.NativePinModel
import uk.co.zalmeto.corvettesdk.utils.NoAuthentication

/**
 * Native PIN Authentication API handler
 */
internal interface NativePin {

    interface Api {
        @NoAuthentication
        @POST("/api/auth/login/mobile")
        fun loginWithPin(@Body request: NativePinModel.Request): Single<NativePinModel.RawResponse>
    }
}
