/*
 * Contract for a prioritised banner that decides whether to show, can be dismissed, and pairs a
 * layout Int with a Stateful model.
 */
package uk.co.zalmeto.app.vertical.score.banner

import uk.co.zalmeto.app.itemlist.Stateful

interface Banner {
    companion object BannerHolder

    val id: String
    val priority: Int
    val isVisible: Boolean
    val dismissText: String
    val isDismissible: Boolean

    val cardLayout: Pair<Int, Stateful>

    fun shouldShow(): Boolean
    fun show()
    fun dismiss()
}
