/*
 * Response body for legal acceptance posts: empty metadata plus a list of per-document results.
 */
package uk.co.zalmeto.corvettesdk;

import java.util.List;

import uk.co.zalmeto.corvettesdk.utils.EmptyObject;

public class Legal$LegalStatusApiResponse extends ApiPayload<EmptyObject,List<Legal$LegalAcceptanceResponse>> {
}
