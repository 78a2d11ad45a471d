/*
 * Retrofit interface that posts the accepted legal documents and emits one acceptance result per
 * document, sending API version 3.0.0.
 */
package uk.co.zalmeto.corvettesdk;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface Legal$Api {

    @Headers("x-api-version: 3.0.0")
    @POST("api/legalacceptances/me")
    Single<Legal$LegalStatusApiResponse> setLegalStatus
            (@Body Legal$PostList legalStatus);
}
