/*
 * Wraps the two PIN endpoints. setPin posts a new PIN together with the stored device ID and the
 * session tokens; login exchanges the device ID and a PIN for a token reply. setPin passes errors
 * through and is wrapped by ApiCallTracker for the PinSetup endpoint. login logs its own start and
 * outcome and turns API errors into a Pin$LoginResponse whose error field names the failure, using
 * isInvalidGrant to tell a wrong PIN apart.
 */
package uk.co.zalmeto.app.auth.stages.pin.service;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.data.SessionTokens;
import uk.co.zalmeto.corvettesdk.flow.ApiCallTracker;
import uk.co.zalmeto.corvettesdk.flow.ApiEndpoint;
import uk.co.zalmeto.corvettesdk.flow.ApiOutcome;
import uk.co.zalmeto.corvettesdk.flow.ErrorCategory;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public class PinService {

    @Inject public Pin$Api pinApi;
    @Inject public AuthPreferences deviceStore;
    @Inject public SessionTokens tokenStore;
    @Inject public SplunkLogger analytics;

    @Inject
    public PinService() {}

    // True when the server's error body reports an "invalid_grant" error.
    private static boolean isInvalidGrant(Throwable throwable, SplunkLogger sdkClient) {
        // string() consumes the error body, so it can be read once per response. A body of
        // {"error":"invalid_grant"} gives true and {"error":"other"} gives false. A body that is
        // not JSON or has no error key throws inside the try, is logged as a PinValidation error
        // and gives false.
        if (!(throwable instanceof HttpException)) {
            return false;
        }
        try {
            HttpException exception = (HttpException) throwable;
            ResponseBody responseBody = exception.response().errorBody();
            if (responseBody != null) {
                String responseString = responseBody.string();
                if (new JSONObject(responseString).get("error").equals("invalid_grant")) {
                    return true;
                }
            }
        } catch (Exception e) {
            timber.log.Timber.tag("Corvette").e(e, "Error parsing pin response");
            sdkClient.logError(e, ErrorCategory.PinValidation);
        }
        return false;
    }

    public Completable setPin(String pin) {
        Pin$SetPinRequest request = new Pin$SetPinRequest();
        // The device ID and both tokens are read at call time, not when the service is built.
        request.deviceId = deviceStore.getDeviceId();
        request.pin = pin;
        // The Authorization value is the refresh token, a single space, then the access token.
        String token = tokenStore.getRefreshToken() + " " + tokenStore.getAccessToken();

        Completable apiRequest = pinApi.createPin(token, request);

        // Nothing is sent until the returned Completable is subscribed.
        return ApiCallTracker.track(apiRequest, analytics, ApiEndpoint.PinSetup);
    }

    public Single<Pin$LoginResponse> login(String pin) {
        return pinApi.loginWithPin(
                "password",
                deviceStore.getDeviceId(),
                pin
        ).doOnSubscribe(d -> analytics.logRequestStarted(ApiEndpoint.PinLogin))
                .doOnSuccess(success -> analytics.logRequestResult(ApiEndpoint.PinLogin, ApiOutcome.Success))
                .onErrorResumeNext(e -> {
                    Pin$LoginResponse error = new Pin$LoginResponse();
                    // Checks run in order: invalid_grant first, then IOException for network loss.
                    // Any other HttpException or error becomes Unknown. Because Single.just is
                    // returned, subscribers see an API failure as a value with error set, not
                    // through onError.
                    if (isInvalidGrant(e, analytics)) {
                        error.error = Pin$LoginResponse.ErrorType.IncorrectPin;
                        analytics.logRequestResult(ApiEndpoint.PinLogin, ApiOutcome.IncorrectPin);
                    } else if (e instanceof IOException) {
                        error.error = Pin$LoginResponse.ErrorType.Network;
                        analytics.logRequestResult(ApiEndpoint.PinLogin, ApiOutcome.NetworkError);
                    } else {
                        timber.log.Timber.e(e, "Unknown error from pin entry.");
                        error.error = Pin$LoginResponse.ErrorType.Unknown;
                        analytics.logRequestResult(ApiEndpoint.PinLogin, ApiOutcome.UnknownError);
                    }
                    return Single.just(error);
                });
    }
}
