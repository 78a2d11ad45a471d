/*
 * Supplies Retrofit with a response body converter for PdfDocument results, so the report
 * endpoint's raw PDF bytes reach callers without a JSON converter.
 */
package uk.co.zalmeto.corvettesdk.pdfreport

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Use this factory when using [PdfReport.Api.getPdfReport]
 */
internal class PdfReportConverterFactory : Converter.Factory() {
    companion object {
        @JvmStatic
        fun createDefault() = PdfReportConverterFactory()
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Returning null for any other type lets Retrofit try its next registered converter
        // factory.
        return when (type) {
            PdfDocument::class.java -> PdfDocumentConverter()
            else -> null
        }
    }
}
