/*
 * Maps a numeric error code to a title and subtitle from string resources, then binds them with
 * the retry callback to the error layout. The fragment fetches this presenter lazily and also uses
 * its fixed key as the screen name.
 */
package uk.co.zalmeto.app.auth.stages.error

import android.content.res.Resources
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.binding.SomethingWentWrongBinding

class ErrorPresenter {
    val defaultKey = "something_went_wrong_idaas"

    fun showError(
        binding: SomethingWentWrongBinding,
        errorCode: Int?,
        resources: Resources,
        onTryAgainClick: () -> Unit
    ) {
        // A null code, or any code other than -8, -4, -1000, -7, -6 and -2, gets the generic pair.
        // For example, the 0 passed when the fragment has no arguments shows the generic message.
        val (errorMessage, errorSubtitle) = when (errorCode) {
            -8 -> resources.getString(R.string.timeout_error_title) to resources.getString(R.string.timeout_error_subtitle)
            -4 -> resources.getString(R.string.authentication_error_title) to resources.getString(R.string.authentication_error_subtitle)
            -1000 -> resources.getString(R.string.connectivity_error_title) to resources.getString(R.string.connectivity_error_subtitle)
            -7, -6, -2 -> resources.getString(R.string.connection_error_title) to resources.getString(R.string.connection_error_subtitle)
            else -> resources.getString(R.string.something_went_wrong) to resources.getString(R.string.weve_been_notified)
        }
        binding.setViewModel(ErrorFragmentViewModel(
            errorMessage, errorSubtitle, onTryAgainClick
        ))
    }
}
