/*
 * Maps numeric scores to five ordered bands with upper bounds 560, 720, 880, 960 and 999, both as
 * text labels and as points at offset points per band. The same boundaries appear in
 * calculatePoints and in ratingLabel, so they must change together.
 */
package uk.co.zalmeto.app.utils.rating;

import java.util.Arrays;
import java.util.List;

public final class RatingUtils {

    private static final List<String> RATING_LABELS = Arrays.asList(
            "Unknown",
            "Very Poor",
            "Poor",
            "Fair",
            "Good",
            "Excellent");

    /**
     * Each band adds offset times the score's fraction through that band to offset times the
     * number of bands below, with at least 1 point inside a band. With offset 10, a score of 640
     * gives round(10*80/160) = 5 plus 10, so 15. A score of 561 rounds to 0, is raised to 1, and
     * gives 11; a score of 999 gives 50.
     */
    public static int calculatePoints(final int scoreBandVal, final int offset) {

        int scorePoint = 0;
        if (scoreBandVal <= 560) {
            scorePoint = Math.max(1,
                    Math.round(offset * (float) (scoreBandVal) / (float) (560)));
        } else if (scoreBandVal <= 720) {
            scorePoint = Math.max(1,
                    Math.round(offset * (float) (scoreBandVal - 560) / (float) (720 - 560))) +
                    offset;
        } else if (scoreBandVal <= 880) {
            scorePoint = Math.max(1,
                    Math.round(offset * (float) (scoreBandVal - 720) / (float) (880 - 720))) +
                    offset * 2;
        } else if (scoreBandVal <= 960) {
            scorePoint = Math.max(1,
                    Math.round(offset * (float) (scoreBandVal - 880) / (float) (960 - 880))) +
                    offset * 3;
        } else {
            scorePoint = Math.max(1,
                    Math.round(offset * (float) (scoreBandVal - 960) / (float) (999 - 960))) +
                    offset * 4;
        }

        return scorePoint;
    }

    public static boolean isAtLeast(String rating, String min) {
        // Compares positions in RATING_LABELS, so Good counts as at least Fair; an unlisted label
        // has index -1, which any listed rating meets.
        return RATING_LABELS.indexOf(rating) >= RATING_LABELS.indexOf(min);
    }

    public static String ratingLabel(int equifaxScore) {
        if (equifaxScore <= -1) {
            return "Unknown";
        } else if (equifaxScore <= 560) {
            return "Very Poor";
        } else if (equifaxScore <= 720) {
            return "Poor";
        } else if (equifaxScore <= 880) {
            return "Fair";
        } else if (equifaxScore <= 960) {
            return "Good";
        } else if (equifaxScore <= 999) {
            return "Excellent";
        } else {
            return "Unknown";
        }
    }

}
