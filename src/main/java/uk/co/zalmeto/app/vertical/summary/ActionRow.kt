package uk.co.zalmeto.app.vertical.summary

/**
 * Passes every argument straight through to BaseRow, renaming hasDivider to isHighlighted.
 */
class ActionRow(
        icon: IconType,
        category: String,
        emptyText: CharSequence,
        searchButtonLabel: String,
        trackingClick: () -> Unit,
        action: () -> Unit,
        hasDivider: Boolean)
    : BaseRow(icon, category, emptyText, searchButtonLabel, trackingClick, action, hasDivider)
