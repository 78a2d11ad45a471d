/*
 * Opens a URL in a custom tab, optionally authenticated, and can cancel it.
 */
package uk.co.zalmeto.app.utils.customtab

import androidx.browser.customtabs.CustomTabsIntent

interface CustomTabLauncher {

    fun open(url: String, authenticated: Boolean, callback: (intent: CustomTabsIntent, url: String) -> Unit)

    fun cancel()

}
