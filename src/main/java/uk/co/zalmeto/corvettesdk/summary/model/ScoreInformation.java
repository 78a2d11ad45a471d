/*
 * Holds the previous and most recent scores, the days until the next update, and the score
 * factors.
 */
package uk.co.zalmeto.corvettesdk.summary.model;

import com.squareup.moshi.Json;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
public class ScoreInformation {

    /**
     * These boxed Integer fields can be null when unset, and unboxing a null one into an int
     * throws NullPointerException.
     */
    private Integer previousScore;
    private Integer mostRecentScore;
    private Integer nextUpdateInDays;

    /**
     * Moshi reads and writes this field under the JSON name factors rather than scoreFactors.
     */
    @Json(name = "factors")
    private ScoreFactors scoreFactors;

    public ScoreInformation() {}

    public Integer getMostRecentScore() {
        return mostRecentScore;
    }

    public Integer getNextUpdateInDays() {
        return nextUpdateInDays;
    }

    public Integer getPreviousScore() {
        return previousScore;
    }

    public ScoreFactors getScoreFactors() {
        return scoreFactors;
    }

    public ScoreInformation(Integer previousScore, Integer mostRecentScore, Integer nextUpdateInDays,
            ScoreFactors scoreFactors) {
        this.previousScore = previousScore;
        this.mostRecentScore = mostRecentScore;
        this.nextUpdateInDays = nextUpdateInDays;
        this.scoreFactors = scoreFactors;
    }
}
