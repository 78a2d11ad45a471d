/*
 * Holds the token reply from loginWithPin. On failure PinService builds one itself, setting only
 * error and leaving both tokens null.
 */
package uk.co.zalmeto.app.auth.stages.pin.service;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
public class Pin$LoginResponse {
    @com.squareup.moshi.Json(name = "access_token")
    public String accessToken;
    @com.squareup.moshi.Json(name = "token_type")
    public String tokenType;
    public ErrorType error;

    @DoNotObfuscate
    public enum ErrorType {
        Network,
        IncorrectPin,
        Unknown;
    }
}
