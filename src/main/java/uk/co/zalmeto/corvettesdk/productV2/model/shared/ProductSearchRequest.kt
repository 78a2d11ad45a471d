/*
 * Describes a product search as schema and form versions, a vertical, answers, a context and an
 * optional party id; the companion's two public empty() overloads both delegate to one private
 * factory.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.forms.FormModel.VerticalType
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class ProductSearchRequest(
    val schemaVersion: Int,
    val formVersion: String,
    val vertical: VerticalType,
    val answers: List<Answer>,
    val context: RequestContext,
    val partyId: String?
) {
    companion object {
        /**
         * JvmStatic lets Java callers use these as static methods on ProductSearchRequest.
         */
        @JvmStatic
        fun empty(): ProductSearchRequest {
            return createEmpty()
        }

        @JvmStatic
        fun empty(type: VerticalType): ProductSearchRequest {
            return createEmpty(type)
        }

        /**
         * The cards default means the no-argument empty() yields a cards request.
         */
        private fun createEmpty(type: VerticalType = VerticalType.cards): ProductSearchRequest {
            // Placeholder values are schema version 0, form version "0", no answers and a null
            // partyId.
            return ProductSearchRequest(
                0,
                "0",
                type,
                emptyList(),
                RequestContext(
                        "",
                        ""
                ),
                null
            )
        }
    }
}
