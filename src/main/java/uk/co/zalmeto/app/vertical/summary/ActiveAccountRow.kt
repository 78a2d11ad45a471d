package uk.co.zalmeto.app.vertical.summary

/**
 * This adds the value columns and an enabled flag to the common BaseRow fields, and is bound to
 * the account row layout.
 */
class ActiveAccountRow(
        val primaryValue: String,
        val secondaryTitle: String,
        val secondaryValue: String,
        val enabled: Boolean,
        iconType: IconType,
        title: String,
        description: CharSequence,
        buttonText: String,
        rowClickHandler: () -> Unit,
        buttonClickHandler: () -> Unit,
        highlighted: Boolean
) : BaseRow(iconType, title, description, buttonText, rowClickHandler, buttonClickHandler, highlighted)
