/*
 * Hands an AdverseEventsPresenter to an AdverseEventsFrag by setting the fragment's presenter
 * field directly.
 */
package uk.co.zalmeto.app.vertical.creditreport.adverse_events;

public final class AdverseEventsFragInjector {

    public static void injectViewModel(AdverseEventsFrag frag, AdverseEventsPresenter viewModel)
    {
        frag.adverseEventsPresenter = viewModel;
    }

}
