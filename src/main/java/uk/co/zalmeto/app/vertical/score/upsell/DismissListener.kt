/*
 * Callback an upsell card uses to report that it was dismissed.
 */
package uk.co.zalmeto.app.vertical.score.upsell

interface DismissListener {

    fun onDismiss()
}
