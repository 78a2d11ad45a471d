/*
 * Response body for setting a marketing preference: empty metadata and a list of booleans, with a
 * private constructor.
 */
package uk.co.zalmeto.corvettesdk;

import java.util.List;

import uk.co.zalmeto.corvettesdk.utils.EmptyObject;

class Marketing$BooleanList extends ApiPayload<EmptyObject, List<Boolean>> {
    private Marketing$BooleanList() {
    }
}
