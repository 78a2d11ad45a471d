/*
 * Lets an overlay's screen ask its host to close the overlay.
 */
package uk.co.zalmeto.app.main

/**
 * The host of a full-screen overlay, which a screen shown in the overlay can close.
 */
interface OverlayUiContainer {
    fun closeOverlay()
}
