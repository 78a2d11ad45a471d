package uk.co.zalmeto.corvettesdk.contact;

import io.reactivex.Single;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Wraps the cases API and reduces its response list to a single case result.
 */
public class CaseRepository {
    /**
     * Injected instance of the cases Api instance
     */
    private final Cases$Api casesApi;

    /**
     * Constructs an injected {@link CaseRepository} from a {@link Cases$Api}
     */
    @Inject
    public CaseRepository(Cases$Api casesApi) {
        this.casesApi = casesApi;
    }

    /**
     * Submits a new case with a reason type and reason subtype.
     * @param caseType - type
     * @param caseSubType - subtype
     * @param description - the case description/comments/notes
     * @param email - email to attach to the case
     */
    public Single<Cases$CaseResponse> submitCase(String caseType, String caseSubType, String description, String email) {
        
        Cases$CaseRequest caseRequest = new Cases$CaseRequest();
        caseRequest.caseType = caseType;
        caseRequest.caseSubType = caseSubType;
        // The description is sent as the only entry in fields, under the name "description"; the
        // list is immutable.
        caseRequest.fields = Collections.singletonList(new Cases$Field("description", description));
        caseRequest.email = email;

        return this.sendCaseRequest(caseRequest);
    }

    /**
     * Sends a request to the cases API
     */
    public Single<Cases$CaseResponse> sendCaseRequest(Cases$CaseRequest caseRequest) {
        // Only the first entry of the response data is returned; extra entries are dropped.
        return casesApi.sendCase(caseRequest)
                .map(response -> {
                    // If data is null, this throws and the Single fails with that error.
                    if (response.data.size() > 0)
                        return response.data.get(0);
                    // An empty list returns null from map, which RxJava 2 rejects, so the Single
                    // fails with a NullPointerException rather than emitting.
                    return null;
                });
    }
}
