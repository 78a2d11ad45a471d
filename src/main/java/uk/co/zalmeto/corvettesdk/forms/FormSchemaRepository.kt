package uk.co.zalmeto.corvettesdk.forms

import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject
import uk.co.zalmeto.corvettesdk.ApiPayload
import uk.co.zalmeto.corvettesdk.flow.ApiEndpoint
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.flow.track
import uk.co.zalmeto.corvettesdk.utils.EmptyObject

/**
 * Repository that fetches the form schema using the [FormsApi] service
 * @property formsApi [FormsApi] service that fetches the form schema
 * @property splunkLogger [SplunkLogger] used to log the schema request
 */
internal class FormSchemaRepository @Inject constructor(
    private val formsApi: FormsApi,
    private val splunkLogger: SplunkLogger
) : FormsService {
    /**
     * Fetches a form schema
     * @param vertical [FormModel.VerticalType] specifies the type of form to be fetched
     * @param version Int version number of the form to be fetched
     * @param useGeminiLoansForm boolean flag, only sent for the loans vertical
     * @return [Single] using the [SchemaDataMapper] that contains the form schema data model
     */
    override fun getForm(vertical: FormModel.VerticalType, version: Int, useGeminiLoansForm: Boolean): Single<FormModel.SchemaRoot> {
        // The Gemini loans flag is sent only for the loans vertical; every other vertical passes
        // null for it. The vertical's enum name is used as the path value.
        return formsApi.getForm(
                vertical.name,
                version,
                if (vertical == FormModel.VerticalType.loans) useGeminiLoansForm else null
            )
            .track(splunkLogger, ApiEndpoint.FormsGetSchema)
            .map(SchemaDataMapper)
    }

    /**
     * Using a [Function], maps the result of the form schema into a [FormModel.SchemaRoot] data model.
     */
    private object SchemaDataMapper : Function<ApiPayload<EmptyObject, FormModel.SchemaRoot>, FormModel.SchemaRoot> {
        /**
         * Returns only the data part of the payload; the rest of the payload is dropped. As a
         * stateless object it is shared across all calls.
         */
        override fun apply(payload: ApiPayload<EmptyObject, FormModel.SchemaRoot>): FormModel.SchemaRoot {
            return payload.data
        }
    }
}
