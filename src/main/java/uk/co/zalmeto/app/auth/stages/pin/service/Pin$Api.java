/*
 * Declares two Retrofit endpoints as RxJava types: a form-encoded token request that logs in with
 * a PIN, and a POST that registers a new PIN under an Authorization header.
 */
package uk.co.zalmeto.app.auth.stages.pin.service;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface Pin$Api {

    /**
     * PinService fills these fields with password as the grant_type, the device ID as the username
     * and the PIN as the password.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.Headers("Content-Type: application/x-www-form-urlencoded")
    @retrofit2.http.POST("api/oauth/token")
    Single<Pin$LoginResponse> loginWithPin(
            @retrofit2.http.Field("grant_type") String grantType,
            @retrofit2.http.Field("username") String username,
            @retrofit2.http.Field("password") String password
    );

    /**
     * The Completable completes on a 2xx reply and otherwise fails with HttpException.
     */
    @retrofit2.http.POST("api/mobilepin/setmobilepin")
    Completable createPin(@retrofit2.http.Header("Authorization") String authToken,
                          @retrofit2.http.Body Pin$SetPinRequest request);
}
