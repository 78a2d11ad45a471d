/*
 * Maps an integer level to a colour resource by fixed bands and paints a view's background with
 * the result; the two mapping functions differ only in the colour for levels 1 to 29.
 */
@file:JvmName("LevelColors")

package uk.co.zalmeto.app.views

import android.view.View
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.getColorCompat

fun setBackgroundLevelColor(view: View, value: Int) {
    val context = view.context
    view.setBackgroundColor(context.getColorCompat(getLevelColor(value)))
}

fun getLevelTintColor(value: Int): Int {
    return when {
        value <= 0 -> R.color.silver_sand
        value < 30 -> R.color.isabelline
        value < 50 -> R.color.deep_saffron
        value < 70 -> R.color.gold_yellow
        value < 90 -> R.color.atlantis
        else -> R.color.pigment_green
    }
}

/**
 * Bands are tested top down, so 45 fails both <= 0 and < 30 and lands on deep_saffron, while 90
 * and above fall through to else.
 */
fun getLevelColor(value: Int): Int {
    return when {
        value <= 0 -> R.color.silver_sand
        value < 30 -> R.color.firebrick
        value < 50 -> R.color.deep_saffron
        value < 70 -> R.color.gold_yellow
        value < 90 -> R.color.atlantis
        else -> R.color.pigment_green
    }
}
