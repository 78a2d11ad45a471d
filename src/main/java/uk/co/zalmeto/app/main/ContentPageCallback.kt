/*
 * Declares a single callback for reporting a selected ContentPage to its implementer.
 */
package uk.co.zalmeto.app.main

import uk.co.zalmeto.app.vertical.entities.ContentPage

interface ContentPageCallback {
    fun onContentPageSelected(contentPage: ContentPage)
}
