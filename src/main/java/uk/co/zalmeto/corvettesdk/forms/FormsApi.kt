/*
 * Retrofit interface that fetches a form schema for a vertical and version, returned as an RxJava
 * Single.
 */
package uk.co.zalmeto.corvettesdk.forms

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import uk.co.zalmeto.corvettesdk.ApiPayload
import uk.co.zalmeto.corvettesdk.utils.EmptyObject

interface FormsApi {
    /**
     * Both path values fill the URL; a null isBoosted leaves out the is-boosted query parameter,
     * and the result's schema is a FormModel.SchemaRoot.
     */
    @GET("/api/ukmobileforms/{vertical}/{version}")
    fun getForm(
        @Path("vertical") vertical: String,
        @Path("version") version: Int,
        @Query("is-boosted") isBoosted: Boolean?
    ): Single<ApiPayload<EmptyObject, FormModel.SchemaRoot>>
}
