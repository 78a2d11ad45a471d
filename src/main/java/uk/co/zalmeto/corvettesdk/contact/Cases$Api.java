package uk.co.zalmeto.corvettesdk.contact;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit interface for sending a POST request to the Cases endpoint
 */
public interface Cases$Api {
    /**
     * The path is relative to the Retrofit base URL, and the version header is sent with every
     * case submission.
     */
    @POST("api/cases")
    @Headers("x-api-version: 3.0.0")
    Single<Cases$CasesApiResponse> sendCase(@Body Cases$CaseRequest casePayload);
}
