/*
 * Declares loading a form schema asynchronously by vertical type and form id, plus a clear
 * operation for implementations.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.manager

import io.reactivex.Single
import uk.co.zalmeto.corvettesdk.forms.FormModel.SchemaRoot
import uk.co.zalmeto.corvettesdk.forms.FormModel.VerticalType

interface FormSchemaRepository {
    fun loadSchema(
        verticalType: VerticalType,
        formId: Int,
        forceRefresh: Boolean
    ): Single<SchemaRoot>

    fun clear()
}
