package uk.co.zalmeto.app.vertical.summary

/**
 * Passes every argument straight through to BaseRow, renaming highlighted to isHighlighted.
 */
class ActionRow(
        iconType: IconType,
        title: String,
        description: CharSequence,
        buttonText: String,
        rowClickHandler: () -> Unit,
        buttonClickHandler: () -> Unit,
        highlighted: Boolean)
    : BaseRow(iconType, title, description, buttonText, rowClickHandler, buttonClickHandler, highlighted)
