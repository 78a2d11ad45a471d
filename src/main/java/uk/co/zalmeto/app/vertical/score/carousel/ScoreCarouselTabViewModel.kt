package uk.co.zalmeto.app.vertical.score.carousel

/**
 * Broad {@code interface} that is connected to it's layout by {@link ScoreCarouselTab}<br>
 *
 * Used for identifying View Model / associated rules to corresponding tab RES layout
 */
interface ScoreCarouselTabViewModel
