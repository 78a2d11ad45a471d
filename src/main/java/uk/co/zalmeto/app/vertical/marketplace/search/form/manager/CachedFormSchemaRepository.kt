/*
 * Wraps the forms service with a cache of one schema: the first successful load is stored, and
 * until clear is called each later load returns it at once, whatever vertical type, form id or
 * refresh flag is passed.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.manager

import io.reactivex.Single
import uk.co.zalmeto.corvettesdk.forms.FormModel.SchemaRoot
import uk.co.zalmeto.corvettesdk.forms.FormModel.VerticalType
import uk.co.zalmeto.corvettesdk.forms.FormsService

/**
 * Caches the form schema after the first successful fetch
 */
class CachedFormSchemaRepository(
    private val formsService: FormsService
): FormSchemaRepository {
    var config: SchemaRoot? = null
    override fun loadSchema(verticalType: VerticalType, formId: Int, forceRefresh: Boolean): Single<SchemaRoot> {
        return config?.let {
            Single.just(it)
        } ?: formsService.getForm(verticalType, formId, forceRefresh)
            .doOnSuccess { config = it }
    }

    override fun clear() {
        config = null
    }
}
