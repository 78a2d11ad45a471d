package uk.co.zalmeto.app.auth.stages.pin.service;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

/**
 * Field names are kept as-is so the JSON mapping still works after the build shrinks names. When
 * error is null, the response means a successful login.
 */
@DoNotObfuscate
public class Pin$LoginResponse {
    @f.e.a.e_2(name = "access_token")
    public String accessToken;
    @f.e.a.e_2(name = "token_type")
    public String tokenType;
    public ErrorType error;

    @DoNotObfuscate
    public enum ErrorType {
        Network,
        IncorrectPin,
        Unknown;
    }
}
