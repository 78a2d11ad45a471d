/*
 * Extensions that apply one operation to every ViewPropertyAnimator in a mutable list;
 * cancelAndClear cancels all of them before clearing, so no dropped animator keeps running.
 */
package uk.co.zalmeto.app.auth.view.loading

import android.view.ViewPropertyAnimator

internal fun MutableList<ViewPropertyAnimator>.addAll(vararg animators: ViewPropertyAnimator) {
    for (animator in animators) {
        add(animator)
    }
}

internal fun MutableList<ViewPropertyAnimator>.cancelAll() {
    for (animator in this) {
        animator.cancel()
    }
}

internal fun MutableList<ViewPropertyAnimator>.startAll() {
    for (animator in this) {
        animator.start()
    }
}

internal fun MutableList<ViewPropertyAnimator>.cancelAndClear() {
    cancelAll()
    clear()
}
