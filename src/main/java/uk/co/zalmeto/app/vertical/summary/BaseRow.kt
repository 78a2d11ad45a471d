/*
 * Data for one summary row; performRowClick and performButtonClick run the row and button handlers
 * passed to the constructor.
 */
package uk.co.zalmeto.app.vertical.summary

abstract class BaseRow(
        val iconType: IconType,
        val title: String,
        val description: CharSequence,
        val buttonText: String,
        private val rowClickHandler: () -> Unit,
        private val buttonClickHandler: () -> Unit,
        val isHighlighted: Boolean) {

    fun performButtonClick() = buttonClickHandler()
    fun performRowClick() = rowClickHandler()
}
