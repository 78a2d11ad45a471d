package uk.co.zalmeto.corvettesdk;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

@SuppressWarnings("unused")
public interface Offers$Api {

        /**
         * Callers must build the full filter string themselves, since it is sent as one query
         * value.
         */
        @GET("api/offers")
        @Headers("x-api-version: 3.0.0")
        // The whole filter is passed as a single query parameter
        Single<Offers$OffersApiResponse> getOffers(@Query("filter") String filter);
}
