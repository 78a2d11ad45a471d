/*
 * A single score factor, made of a title and its reason, both stored as given and both null after
 * the no-argument constructor.
 */
package uk.co.zalmeto.corvettesdk.summary.model;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
public class ScoreFactor {

    private String title;
    private String reason;

    public ScoreFactor() {}

    public String getReason() {
        return reason;
    }
    public String getTitle() {
        return title;
    }

    public ScoreFactor(String title, String reason) {
        this.title = title;
        this.reason = reason;
    }
}
