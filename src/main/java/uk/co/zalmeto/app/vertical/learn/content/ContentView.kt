/*
 * Lists the calls the content presenter makes to draw a page or report an error.
 */
package uk.co.zalmeto.app.vertical.learn.content

import uk.co.zalmeto.app.utils.base.view.View2
import uk.co.zalmeto.app.vertical.entities.ErrorInfo

interface ContentView : View2 {
    fun setTitle(title : String)
    fun setSubtitle(subtitle : String)
    fun setBody(body : String)
    fun setButton(text : String, link : String)
    fun openLink(link : String)
    fun showError(error: ErrorInfo)
}
