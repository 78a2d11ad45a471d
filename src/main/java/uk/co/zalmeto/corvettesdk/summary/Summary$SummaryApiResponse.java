/*
 * Typed wrapper whose data field carries the Summary$Response; the private constructor blocks
 * creating it directly from other classes.
 */
package uk.co.zalmeto.corvettesdk.summary;

import uk.co.zalmeto.corvettesdk.ApiPayload;
import uk.co.zalmeto.corvettesdk.utils.EmptyObject;

class Summary$SummaryApiResponse extends ApiPayload<EmptyObject, Summary$Response> {

    private Summary$SummaryApiResponse() {}
}
