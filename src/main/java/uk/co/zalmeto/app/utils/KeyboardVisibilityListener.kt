package uk.co.zalmeto.app.utils

import android.app.Activity
import android.view.ViewTreeObserver

/**
 * Listener to track keyboard visibility
 */
fun interface KeyboardVisibilityListener {
    /**
     * On keyboard visibility changed
     *
     * @param isVisible is keyboard currently visible
     */
    fun onVisibilityChanged(isVisible: Boolean)

    /**
     * Add keyboard listener to track keyboard visibility
     *
     * @param activity Activity to track keyboard position
     * @return [ViewTreeObserver.OnGlobalLayoutListener] instance of GlobalLayoutListener that can be used to remove listener in the future
     */
    fun addKeyboardListener(
        activity: Activity?,
    ): ViewTreeObserver.OnGlobalLayoutListener {
        val globalListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Starts from the current state so the first layout pass does not report an unchanged
            // visibility.
            private var wasVisible = isKeyboardVisible(activity)
            override fun onGlobalLayout() {
                val isVisible = isKeyboardVisible(activity)
                // Global layout fires often; callers are told only when visibility actually flips.
                if (isVisible == wasVisible) return
                onVisibilityChanged(isVisible)
                wasVisible = isVisible
            }
        }

        // With a null activity nothing is registered, but the listener is still returned.
        activity?.getRootView()?.viewTreeObserver?.addOnGlobalLayoutListener(globalListener)

        // Reports the current state once right away, so callers need not wait for a layout change.
        onVisibilityChanged(isKeyboardVisible(activity))
        // Keep this instance; removeKeyboardListener needs the same object to unregister it.
        return globalListener
    }

    /**
     * Remove keyboard listener
     *
     * @param activity Activity to track keyboard position
     * @param listener Listener returned by [addKeyboardListener]
     */
    fun removeKeyboardListener(
        activity: Activity?,
        listener: ViewTreeObserver.OnGlobalLayoutListener,
    ) {
        // Must be passed the listener from addKeyboardListener, or nothing is removed.
        activity?.getRootView()?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }
}
