package uk.co.zalmeto.corvettesdk.contact;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Retrofit service interface to call the Contact Reasons API endpoint
 */
public interface ContactReasons$Api {
    /**
     * Relative path under the Retrofit base URL, with a fixed API version header.
     */
    @GET("api/ukmobileorchestration/contact/reasons")
    @Headers("x-api-version: 3.0.0")
    Observable<ContactReasons$Response> getReasons();
}
