/*
 * A summary row for an account. It passes the shared row fields to BaseRow and re-exposes count,
 * label, limit and overdue flag under display-oriented names.
 */
package uk.co.zalmeto.app.vertical.summary

class ActiveAccountRow(
        count: String,
        countLabel: String,
        limit: String,
        isOverdue: Boolean,
        icon: IconType,
        category: String,
        infoText: CharSequence,
        searchButtonLabel: String,
        trackingClick: () -> Unit,
        action: () -> Unit,
        hasDivider: Boolean
) : BaseRow(icon, category, infoText, searchButtonLabel, trackingClick, action, hasDivider) {
    val primaryValue: String = count
    val secondaryTitle: String = countLabel
    val secondaryValue: String = limit
    /**
     * This only copies isOverdue, so true means overdue.
     */
    val isEnabled: Boolean = isOverdue
}
