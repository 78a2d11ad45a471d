package uk.co.zalmeto.app.vertical.learn

import androidx.navigation.NavDirections
import uk.co.zalmeto.app.AppNavDirections
import uk.co.zalmeto.app.vertical.entities.ContentPage
import uk.co.zalmeto.app.vertical.entities.ErrorInfo

class LearnDirections private constructor() {
  companion object Factory {
    /**
     * Both factories only delegate to AppNavDirections, so this vertical's routes stay identical to
     * the app-wide ones.
     */
    fun toContent(
      contentPage: ContentPage?,
      contentId: String?,
      ignoreErrors: Boolean
    ): NavDirections = AppNavDirections.actionContentPage(contentPage, contentId, ignoreErrors)

    fun toError(errorInfo: ErrorInfo): NavDirections = AppNavDirections.actionErrorDialog(errorInfo)
  }
}
