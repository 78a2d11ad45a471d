/*
 * Retrofit declaration of the summary GET call, which sends theme as the x-brand header plus a
 * fixed API version header.
 */
package uk.co.zalmeto.corvettesdk.summary;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface Summary$Api {

    @GET("api/ukmobileorchestration/summary")
    @Headers({"x-api-version: 3.0.0"})
    Single<Summary$SummaryApiResponse> getSummary(@Header("x-brand") String theme);
}
