package uk.co.zalmeto.corvettesdk.contact;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

/**
 * POJO representing a single case response from the cases endpoint
 */
@DoNotObfuscate
public class Cases$CaseResponse {
    /**
     * Only the request identifier is read from each case result.
     */
    public String requestId;
}
