/*
 * Holds one score factor's reason text, which is set once in the constructor and only read
 * afterwards.
 */
package uk.co.zalmeto.app.vertical.scoreinfluencers;

public class ScoreFactorItem {

    private String reason;

    public ScoreFactorItem(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
