package uk.co.zalmeto.app.vertical.learn

import androidx.navigation.NavDirections
import uk.co.zalmeto.app.AppDirections
import uk.co.zalmeto.app.vertical.entities.ContentPage
import uk.co.zalmeto.app.vertical.entities.ErrorInfo

class LearnDirections private constructor() {
  companion object Factory {
    /**
     * Both factories only delegate to AppDirections, so this vertical's routes stay identical to
     * the app-wide ones.
     */
    fun toContent(
      contentPage: ContentPage?,
      contentId: String?,
      ignoreErrors: Boolean
    ): NavDirections = AppDirections.toContent(contentPage, contentId, ignoreErrors)

    fun toError(errorInfo: ErrorInfo): NavDirections = AppDirections.toError(errorInfo)
  }
}
