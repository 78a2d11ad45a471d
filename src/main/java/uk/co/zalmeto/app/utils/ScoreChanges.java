/*
 * Classifies a score change event by comparing its from and to scores: getDirection gives the sign
 * and getMagnitude the absolute gap. A missing score on either side yields INVALID and 0
 * respectively.
 */
package uk.co.zalmeto.app.utils;

import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreChangeEvent;

public class ScoreChanges {

    public enum Direction {
        INCREASE,
        DECREASE,
        INVALID
    }

    public static Direction getDirection(ScoreChangeEvent event) {
        Direction direction = Direction.INVALID;
        Integer fromScore = event.getFromScore();
        Integer toScore = event.getToScore();
        if (!(fromScore == null || toScore == null)) {
            int diff = toScore.intValue() - fromScore.intValue();
            // Equal scores keep INVALID, so "no change" and "missing data" look alike. For
            // example, 700 to 712 gives a diff of 12 and INCREASE.
            if (diff > 0) {
                direction = Direction.INCREASE;
            } else if (diff < 0) {
                direction = Direction.DECREASE;
            }
        }
        return direction;
    }

    public static int getMagnitude(ScoreChangeEvent event) {
        Integer fromScore = event.getFromScore();
        Integer toScore = event.getToScore();
        if (fromScore == null || toScore == null) {
            return 0;
        }
        return Math.abs(fromScore.intValue() - toScore.intValue());
    }
}
