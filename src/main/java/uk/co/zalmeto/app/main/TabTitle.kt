/*
 * Models a tab title as either a string resource id or literal text.
 */
package uk.co.zalmeto.app.main

import androidx.annotation.StringRes

sealed class TabTitle {

    class ResourceTitle(@StringRes val textRes: Int): TabTitle()

    class TextTitle(val title: String): TabTitle()
}
