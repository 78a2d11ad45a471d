/*
 * Declares the Retrofit call that fetches the PDF report, sending the brand as a header and asking
 * for a PDF response.
 */
package uk.co.zalmeto.corvettesdk.pdfreport

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

internal interface PdfReport {

    interface Api {
        @GET("/api/pdfreport")
        @Headers("x-api-version: 3.0.0", "accept: application/pdf")
        fun getPdfReport(@Header("x-brand") brand: String): Single<PdfDocument>
    }
}
