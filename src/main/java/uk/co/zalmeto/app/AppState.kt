package uk.co.zalmeto.app

/**
 * Type safe alternative for boolean value `ExperianApp.inBackground`.
 */
sealed class AppState {

    /**
     * Foreground state, corresponds to `inBackground` being false.
     */
    object ForegroundState : AppState()

    /**
     * Background state with the time spent in background in milliseconds. It corresponds to
     * `inBackground` being true.
     */
    class BackgroundState(val backgroundMillis: Long) : AppState()

    /**
     * Seconds are truncated, not rounded, so 1999 ms shows as 1.
     */
    override fun toString() = when (this) {
        is ForegroundState -> "Foreground state"
        is BackgroundState -> "Background state (time spent in seconds in background = " +
            "${(backgroundMillis / 1000.0).toInt()})"
    }
}
