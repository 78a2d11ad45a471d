/*
 * Title, value and meta text for one result detail, with an optional help marker and help
 * callback.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base

data class SearchResultsItemDetailViewModel(
    val title: String,
    val value: String,
    val meta: String,
    val showHelp: Boolean = false,
    val onHelpClick: () -> Unit = {}
) {
    // Replaces every newline with a space, so a title of Monthly, newline, cost reads Monthly
    // cost.
    val singleLineTitle: String
        get() = title.replace("\n", " ")

    // Equality ignores the help click callback.
    override fun equals(other: Any?): Boolean {
        if (other !is SearchResultsItemDetailViewModel) return false
        return other.title == title && other.value == value && other.meta == meta && other.showHelp == showHelp
    }

    // Hashes the same four fields that equals compares, so equal objects share a hash code.
    override fun hashCode(): Int = listOf(title, value, meta, showHelp).hashCode()
}
