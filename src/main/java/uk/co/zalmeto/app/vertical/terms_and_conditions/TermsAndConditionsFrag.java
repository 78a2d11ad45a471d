package uk.co.zalmeto.app.vertical.terms_and_conditions;

import javax.inject.Inject;

import uk.co.zalmeto.app.detail.BaseBindingFragment;

/**
 * TermsAndConditionsFrag class is used to display terms and conditions information.
 */
public class TermsAndConditionsFrag extends BaseBindingFragment {

    /**
     * Public so the injector in this package and the framework can assign it; getPresenter returns
     * null until it is set.
     */
    @Inject
    public TermsAndConditionsPresenter presenter;

    @Override
    public TermsAndConditionsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getCurrentQuery() {
        // Fixed query string identifying this screen.
        return "Terms";
    }
}
