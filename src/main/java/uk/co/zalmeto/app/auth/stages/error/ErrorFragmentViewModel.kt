/*
 * Holds the two texts and the try-again callback bound to the error layout.
 */
package uk.co.zalmeto.app.auth.stages.error

data class ErrorFragmentViewModel(
    val title: String,
    val subTitle: String,
    val tryAgainClickListener: () -> Unit
)
