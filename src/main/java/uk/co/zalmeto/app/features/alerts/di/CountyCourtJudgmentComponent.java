/*
 * Dagger Android injector for CountyCourtJudgmentFrag; its Builder is the factory that creates the
 * injector for each fragment.
 */
package uk.co.zalmeto.app.features.alerts.di;

import uk.co.zalmeto.app.vertical.alerts.ccj.CountyCourtJudgmentFrag;

public interface CountyCourtJudgmentComponent extends dagger.android.AndroidInjector<CountyCourtJudgmentFrag> {
	interface Builder extends dagger.android.AndroidInjector.Factory<CountyCourtJudgmentFrag> {}
}
