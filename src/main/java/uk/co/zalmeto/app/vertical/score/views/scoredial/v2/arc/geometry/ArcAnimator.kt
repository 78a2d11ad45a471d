/*
 * Contract for running an int from one value to another, with separate calls for rising and
 * falling.
 */
package uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry

/**
 * Runs a value from one int to another over a duration, reporting each new value.
 */
internal interface ArcAnimator {

    fun animateUp(from: Int, to: Int, duration: Long, onUpdate: (Int) -> Unit)

    fun animateDown(from: Int, to: Int, duration: Long, onUpdate: (Int) -> Unit)
}
