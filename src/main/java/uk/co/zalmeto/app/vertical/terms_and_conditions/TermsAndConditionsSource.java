package uk.co.zalmeto.app.vertical.terms_and_conditions;

import javax.inject.Inject;

import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.detail.ObservablePresenter;
import uk.co.zalmeto.app.utils.content.ContentId;

/**
 * Implementation of the ObservablePresenter which provides the terms and conditions of the app.
 */
public class TermsAndConditionsSource extends ObservablePresenter {

    /**
     * Package-private so the injector in this package can set it.
     */
    @Inject
    ContentRepository apiService;

    @Inject
    TermsAndConditionsSource() {
    }

    /**
     * Hands back the injected repository; null if injection has not run.
     */
    @Override
    public ContentRepository createRequest() {
        return apiService;
    }

    @Override
    protected ContentId createMapper() {
        // Always the terms and conditions content id, so this source loads only that content.
        return ContentId.TERMS_AND_CONDITIONS_ID;
    }
}
