package uk.co.zalmeto.app.features.alerts.di;

import uk.co.zalmeto.app.vertical.alerts.ccj.CountyCourtJudgmentFrag;

/**
 * Injection component for CountyCourtJudgmentFrag, with its own Builder.
 */
public interface CountyCourtJudgmentComponent extends g.b.b<CountyCourtJudgmentFrag> {
	interface Builder extends g.b.b.a<CountyCourtJudgmentFrag> {}
}
