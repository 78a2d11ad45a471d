/*
 * Holds the four parts of a summary: customer details, score information, the credit timeline and
 * a separate Timeline. It is a plain holder with getters and no logic, and SummaryLoader hands it
 * to callers after unwrapping the API payload.
 */
package uk.co.zalmeto.corvettesdk.summary;

import uk.co.zalmeto.corvettesdk.summary.model.CreditTimeline;
import uk.co.zalmeto.corvettesdk.summary.model.Customer;
import uk.co.zalmeto.corvettesdk.summary.model.ScoreInformation;
import uk.co.zalmeto.corvettesdk.summary.model.Timeline;
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
public class Summary$Response {

    private Customer customer;
    private ScoreInformation scoreInformation;
    private CreditTimeline creditTimeline;
    private Timeline timeline;

    /**
     * Leaves all four fields null, and the getters return whatever is stored, so callers must
     * handle missing parts.
     */
    public Summary$Response() {}

    public CreditTimeline getCreditTimeline() {
        return creditTimeline;
    }
    public Customer getCustomer() {
        return customer;
    }
    public ScoreInformation getScoreInformation() {
        return scoreInformation;
    }
    public Timeline getTimeline() {
        return timeline;
    }

    public Summary$Response(Customer customer, ScoreInformation scoreInformation, CreditTimeline creditTimeline,
            Timeline timeline) {
        this.customer = customer;
        this.scoreInformation = scoreInformation;
        this.creditTimeline = creditTimeline;
        this.timeline = timeline;
    }
}
