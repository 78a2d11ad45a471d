/*
 * Assigns the presenter straight into the fragment's package-private field, reachable from this
 * same package.
 */
package uk.co.zalmeto.app.vertical.alerts.ccj;

public final class CountyCourtJudgmentFragInjector {

    public  static void injectPresenter(CountyCourtJudgmentFrag fragment, CountyCourtJudgmentPresenter presenter) {
        fragment.presenter = presenter;
    }
}
