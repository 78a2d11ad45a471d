/*
 * ObservablePresenter that states what the privacy policy screen loads. createRequest returns the
 * injected ContentRepository, and createMapper returns the privacy policy content id. The
 * repository is filled by field injection after the constructor runs.
 */
package uk.co.zalmeto.app.vertical.privacy_policy;

import javax.inject.Inject;

import androidx.annotation.NonNull;

import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.detail.ObservablePresenter;
import uk.co.zalmeto.app.utils.content.ContentId;

public class PrivacyPolicyConfig extends ObservablePresenter {
    @Inject
    ContentRepository repository;

    @Inject
    public PrivacyPolicyConfig() {
    }

    @NonNull
    @Override
    public ContentRepository createRequest() {
        return repository;
    }

    @NonNull
    @Override
    protected ContentId createMapper() {
        return ContentId.PRIVACY_POLICY_ID;
    }
}
