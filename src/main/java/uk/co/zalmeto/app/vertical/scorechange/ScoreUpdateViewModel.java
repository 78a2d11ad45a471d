/*
 * Wording for a score update: the headline quotes the to-score, the detail is empty, changed is
 * always false, and the log string names the event date.
 */
package uk.co.zalmeto.app.vertical.scorechange;

import java.util.Date;

import javax.inject.Inject;

import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreChangeEvent;

public class ScoreUpdateViewModel extends ScoreBaseViewModel {

    @Inject
    ScoreUpdateViewModel() {}

    @Override
    String buildHeadline(ScoreChangeEvent event) {
        return "Your Experian Credit Score was " + event.getToScore();
    }

    @Override
    protected void logEvent(Date date) {
        errorMessage.set("Score update - " + formatDate(date));
    }

    @Override
    String buildDetail(ScoreChangeEvent event) {
        changed.set(false);
        return "";
    }
}
