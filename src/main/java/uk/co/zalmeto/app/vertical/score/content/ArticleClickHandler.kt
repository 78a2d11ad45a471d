/*
 * Receives the adapter position of a tapped article row.
 */
package uk.co.zalmeto.app.vertical.score.content

interface ArticleClickHandler {
    fun onItemClick(position: Int)
}
