/*
 * Shows or dismisses an overlay layout; MainPresenter calls dismissOverlay on back press.
 */
package uk.co.zalmeto.app.main

import android.os.Bundle

interface OverlayHost {
    fun displayOverlayContainer(layoutResId: Int, startArgs: Bundle? = null)
    fun dismissOverlay()
}
