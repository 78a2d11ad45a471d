/*
 * Declares one RxJava Single call that fetches a form schema by vertical, version and the
 * useGeminiLoansForm flag.
 */
package uk.co.zalmeto.corvettesdk.forms

import io.reactivex.Single

/**
 * Fetches a form schema; implemented by [FormSchemaRepository].
 */
interface FormsService {
    fun getForm(vertical: FormModel.VerticalType, version: Int, useGeminiLoansForm: Boolean): Single<FormModel.SchemaRoot>
}
