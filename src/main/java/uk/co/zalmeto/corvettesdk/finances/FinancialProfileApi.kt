/*
 * Declares the Retrofit calls on the /api/finances path: POST creates a profile, GET reads it and
 * PATCH applies a list of operations. Every call sends x-api-version 3.0.0.
 */
package uk.co.zalmeto.corvettesdk.finances

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST

internal interface FinancialProfileApi {

    @POST("/api/finances")
    @Headers(
        "Content-Type: application/json",
        "accept: application/json",
        "x-api-version: 3.0.0"
    )
    fun createFinancialProfile(@Body financialProfile: CustomerFinancialProfileInternal): Completable

    @GET("/api/finances")
    @Headers(
        "accept: application/json",
        "x-api-version: 3.0.0"
    )
    /**
     * Records come back in the list FinancialProfileResponse.data, not as a single profile.
     */
    fun getFinancialProfile(): Single<FinancialProfileResponse>

    @PATCH("/api/finances")
    @Headers(
        "Content-Type: application/json",
        "accept: application/json",
        "x-api-version: 3.0.0"
    )
    /**
     * The body is a JSON array of PatchUpdate operations.
     */
    fun updateFinancialProfile(@Body updates: List<PatchUpdate>): Completable
}
