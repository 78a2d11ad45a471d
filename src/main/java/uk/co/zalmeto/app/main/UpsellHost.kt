/*
 * Lets the upsell journey tell its host that it has ended.
 */
package uk.co.zalmeto.app.main

/**
 * The host of the native upsell journey, told when the journey is over.
 */
interface UpsellHost {
    fun finishUpsell()
}
