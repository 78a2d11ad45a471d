/*
 * Pairs a title and subtitle with a no-argument try-again callback.
 */
package uk.co.zalmeto.app.vertical.error

data class ErrorViewModel(
    val title: String,
    val subTitle: String,
    val tryAgainClickListener: () -> Unit
)
