/*
 * Fragment for the privacy policy screen. It exposes its injected PrivacyPolicyViewModel as its
 * presenter and reports the fixed query string "Privacy Policy" to its base class.
 */
package uk.co.zalmeto.app.vertical.privacy_policy;

import javax.inject.Inject;

import androidx.annotation.Nullable;

import uk.co.zalmeto.app.detail.BaseBindingFragment;

public class PrivacyPolicyFrag extends BaseBindingFragment {

    @Inject
    PrivacyPolicyViewModel viewModel;

    @Nullable
    @Override
    public PrivacyPolicyViewModel getPresenter() {
        return viewModel;
    }

    @Override
    public String getCurrentQuery() {
        return "Privacy Policy";
    }

}
