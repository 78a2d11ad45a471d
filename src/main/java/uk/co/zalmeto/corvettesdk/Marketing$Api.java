/*
 * Retrofit interface for the communication profile: the GET reads the current marketing choices,
 * and the POST sends one choice and gets back a list of booleans. Both send API version 3.0.0.
 */
package uk.co.zalmeto.corvettesdk;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

@SuppressWarnings("unused")
public interface Marketing$Api {

    @GET("api/communicationprofile")
    @Headers("x-api-version: 3.0.0")
    Single<Marketing$BaseGetResponse> getMarketingStatus();

    @Headers("x-api-version: 3.0.0")
    @POST("api/communicationprofile")
    Single<Marketing$BooleanList> setMarketingPreference(@Body Marketing$SetChoice
                                        setMarketingObject);
}
