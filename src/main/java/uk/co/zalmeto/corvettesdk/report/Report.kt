/*
 * Declares the report GET request, which sends the brand as the x-brand header and asks for JSON
 * at API version 3.0.0.
 */
package uk.co.zalmeto.corvettesdk.report

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import uk.co.zalmeto.corvettesdk.report.model.CreditReportResponse

interface Report {
    interface Api {
        @GET("/api/reports")
        @Headers(
            "x-api-version: 3.0.0",
            "accept: application/json"
        )
        fun fetchReport(
            @Header("x-brand") brand: String
        ): Single<CreditReportResponse>
    }
}
