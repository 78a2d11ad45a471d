/*
 * Wording for a score change: the headline gives the direction and size of the change, the detail
 * names both scores, and changed is true only for a non-zero magnitude.
 */
package uk.co.zalmeto.app.vertical.scorechange;

import java.util.Date;

import javax.inject.Inject;

import uk.co.zalmeto.app.utils.ScoreChanges;
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreChangeEvent;

public class ScoreChangeViewModel extends ScoreBaseViewModel {


    @Inject
    ScoreChangeViewModel() {}

    @Override
    String buildHeadline(ScoreChangeEvent event) {
        String dir = describeChange(event);
        int magnitude = ScoreChanges.getMagnitude(event);
        // Zero gets its own sentence with no direction word; a magnitude of 12 with INCREASE ends
        // in "gone up by 12".
        if (magnitude == 0) {
            return "Your Experian Credit Score hasn't changed";
        }
        return "Your Experian Credit Score has gone " + dir + " by " + magnitude;
    }

    @Override
    protected void logEvent(Date date) {
        errorMessage.set("Score change - " + formatDate(date));
    }

    @Override
    String buildDetail(ScoreChangeEvent event) {
        changed.set(ScoreChanges.getMagnitude(event) != 0);
        return "From " + event.getFromScore() + " to " + event.getToScore() + ".";
    }
}
