/*
 * Score bands, each with its display label; UNKNOWN shows a dash.
 */
package uk.co.zalmeto.app.vertical.score.carousel

enum class ScoreBand(val label: String) {

    VERY_POOR("Very Poor"),
    POOR("Poor"),
    FAIR("Fair"),
    GOOD("Good"),
    EXCELLENT("Excellent"),
    UNKNOWN("-")
}
