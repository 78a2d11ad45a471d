/*
 * View model for the terms screen. Its getPresenter override hands the injected
 * TermsAndConditionsSource back to BaseViewModel.
 */
package uk.co.zalmeto.app.vertical.terms_and_conditions;

import javax.inject.Inject;

import uk.co.zalmeto.app.detail.BaseViewModel;

/**
 * ViewModel for the TermsAndConditionsFrag.
 */
public class TermsAndConditionsPresenter extends BaseViewModel {

    @Inject
    public TermsAndConditionsSource source;

    @Inject
    TermsAndConditionsPresenter() {

    }

    @Override
    protected TermsAndConditionsSource getPresenter() {
        // Returns null until the source is set by injection.
        return source;
    }
}
