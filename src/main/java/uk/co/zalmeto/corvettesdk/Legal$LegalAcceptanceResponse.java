/*
 * One per-document result from a legal acceptance post, filled field by field from the JSON.
 */
package uk.co.zalmeto.corvettesdk;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
public class Legal$LegalAcceptanceResponse {
    public String documentId;
    public String legalAcceptanceId;
    public boolean success;
}
