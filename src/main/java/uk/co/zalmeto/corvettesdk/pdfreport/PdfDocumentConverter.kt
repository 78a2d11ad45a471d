/*
 * Turns a Retrofit response body into a PdfDocument by reading the whole body into memory as
 * bytes.
 */
package uk.co.zalmeto.corvettesdk.pdfreport

import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Converts the response body to [PdfDocument]
 */
internal class PdfDocumentConverter : Converter<ResponseBody, PdfDocument> {

    override fun convert(value: ResponseBody): PdfDocument {
        return PdfDocument(value.bytes())
    }
}
