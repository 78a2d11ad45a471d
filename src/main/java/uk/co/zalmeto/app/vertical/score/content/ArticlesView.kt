/*
 * Receives each new ArticlesState so the view can redraw its list.
 */
package uk.co.zalmeto.app.vertical.score.content

interface ArticlesView {
    fun onStatusChanged(status: ArticlesState)
}
