/*
 * Fetches the summary for a theme, unwraps the payload's data and tracks the call under
 * ApiEndpoint.SwitchSummary.
 */
package uk.co.zalmeto.corvettesdk.summary;

import io.reactivex.Single;

import javax.inject.Inject;

import uk.co.zalmeto.corvettesdk.flow.ApiCallTracker;
import uk.co.zalmeto.corvettesdk.flow.ApiEndpoint;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public class SummaryLoader {

    private final Summary$Api api;
    @Inject SplunkLogger errorHandler;

    @Inject public SummaryLoader(Summary$Api api) {
        this.api = api;
    }

    /**
     * errorHandler is read when this method runs rather than on subscription, so field injection
     * must come first. If data is null, RxJava's map emits an error instead of a value.
     */
    public Single<Summary$Response> fetchSummary(String theme) {

        return ApiCallTracker.track(api.getSummary(theme).map(r -> r.data), errorHandler, ApiEndpoint.SwitchSummary);
    }
}
