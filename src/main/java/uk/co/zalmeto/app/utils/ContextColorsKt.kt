/*
 * Resolves a color resource id to a color int through ContextCompat for any API level.
 */
package uk.co.zalmeto.app.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}
