/*
 * Search response data: metadata, HATEOAS links, and optional card and loan extras.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class ProductsResults(
    val metadata: Metadata,
    val links: List<HateoasLink>,
    val cardsExtras: ProductExtras?,
    val loansExtras: ProductExtras?
)
