/*
 * Groups score factors into a positive list and a negative list. Unlike CreditTimeline, the
 * getters do not replace null, so either list can be null.
 */
package uk.co.zalmeto.corvettesdk.summary.model;

import java.util.List;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
public class ScoreFactors {

    private List<ScoreFactor> positive;
    private List<ScoreFactor> negative;

    public ScoreFactors() {}

    public List<ScoreFactor> getNegative() {
        return negative;
    }
    public List<ScoreFactor> getPositive() {
        return positive;
    }

    public ScoreFactors(List<ScoreFactor> positive, List<ScoreFactor> negative) {
        this.positive = positive;
        this.negative = negative;
    }
}
