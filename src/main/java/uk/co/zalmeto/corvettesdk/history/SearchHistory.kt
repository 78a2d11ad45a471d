/*
 * Declares a Retrofit GET for search history, with paging, sort and filter sent as query
 * parameters.
 */
package uk.co.zalmeto.corvettesdk.history

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

object SearchHistory {
    interface Api {

        /**
         * The leading slash makes Retrofit resolve this path from the host root, dropping any base
         * URL path.
         */
        @Headers("x-api-version: 3.0.0")
        @GET("/api/producthistory/searches")
        fun getSearchHistory(
            @Query("start") start: Int,
            @Query("count") count: Int,
            @Query("sortKey") sortKey: String,
            @Query("filter") filter: String
        ): Single<Any>

    }
}
