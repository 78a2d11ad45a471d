/*
 * Writes the ContentRepository onto a TermsAndConditionsSource, which hands it out from
 * createRequest.
 */
package uk.co.zalmeto.app.vertical.terms_and_conditions;

import uk.co.zalmeto.app.cms.ContentRepository;

/**
 * TermsAndConditionsSource class injector.
 */
public final class TermsAndConditionsSourceInjector {

    public static void injectApiService(TermsAndConditionsSource source, ContentRepository apiService) {
        source.apiService = apiService;
    }
}
