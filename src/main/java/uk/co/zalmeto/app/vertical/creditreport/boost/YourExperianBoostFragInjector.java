/*
 * Stores the given YourExperianBoostPresenter in the fragment's presenter field by direct
 * assignment.
 */
package uk.co.zalmeto.app.vertical.creditreport.boost;

public final class YourExperianBoostFragInjector {

    public static void injectViewModel(YourExperianBoostFrag frag, YourExperianBoostPresenter viewModel)
    {
        frag.yourExperianBoostPresenter = viewModel;
    }

}
