/*
 * One marketing choice as read back from the server: category, medium, brand and opt-in flag, plus
 * the customer, correlation and session ids.
 */
package uk.co.zalmeto.corvettesdk;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
public class Marketing$GetChoice {
    public String category;
    public String medium;
    public boolean optedIn;
    public String brand;
    public String customerId;
    public String correlationId;
    public String sessionId;
}
