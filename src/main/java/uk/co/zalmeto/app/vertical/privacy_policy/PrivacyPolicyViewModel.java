/*
 * BaseViewModel for the privacy policy screen whose presenter is the field-injected
 * PrivacyPolicyConfig, returned as is by getPresenter.
 */
package uk.co.zalmeto.app.vertical.privacy_policy;

import javax.inject.Inject;

import androidx.annotation.NonNull;

import uk.co.zalmeto.app.detail.BaseViewModel;

public class PrivacyPolicyViewModel extends BaseViewModel {

    @Inject
    PrivacyPolicyConfig config;

    @Inject
    public PrivacyPolicyViewModel() {
    }

    @NonNull
    @Override
    public PrivacyPolicyConfig getPresenter() {
        return config;
    }

}
