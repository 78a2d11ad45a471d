/*
 * Dagger factory whose get() and static create() each return a new presenter, with nothing cached.
 */
package uk.co.zalmeto.app.vertical.alerts.ccj;

public final class CountyCourtJudgmentPresenterFactory implements dagger.internal.Factory<CountyCourtJudgmentPresenter> {

    @Override
    public CountyCourtJudgmentPresenter get() {
        return create();
    }

    public static CountyCourtJudgmentPresenter create() {
        return new CountyCourtJudgmentPresenter();
    }
}
