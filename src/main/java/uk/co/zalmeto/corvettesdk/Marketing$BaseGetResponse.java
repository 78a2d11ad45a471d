/*
 * Response body for reading marketing status: empty metadata plus one entry per marketing choice.
 */
package uk.co.zalmeto.corvettesdk;

import java.util.List;

import uk.co.zalmeto.corvettesdk.utils.EmptyObject;

public class Marketing$BaseGetResponse extends ApiPayload<EmptyObject,
       List<Marketing$GetChoice>> {
}
