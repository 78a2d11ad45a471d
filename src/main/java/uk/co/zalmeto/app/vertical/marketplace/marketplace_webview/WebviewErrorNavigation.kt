/*
 * Maps an ErrorInfo to navigation directions for the app-wide error dialog action, through a
 * companion function.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplace_webview

import androidx.navigation.NavDirections
import uk.co.zalmeto.app.AppNavDirections
import uk.co.zalmeto.app.vertical.entities.ErrorInfo

class WebviewErrorNavigation {
  companion object {
    fun toDirections(errorInfo: ErrorInfo): NavDirections = AppNavDirections.actionErrorDialog(errorInfo)
  }
}
