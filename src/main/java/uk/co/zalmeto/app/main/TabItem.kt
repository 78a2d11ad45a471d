/*
 * Describes one tab: its kind, title, fragment id, icon and optional start arguments.
 */
package uk.co.zalmeto.app.main

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

data class TabItem(
    val type: TabType,
    val title: TabTitle,
    @IdRes val id: Int,
    @DrawableRes val icon: Int,
    val startArgs: Bundle? = null

)
