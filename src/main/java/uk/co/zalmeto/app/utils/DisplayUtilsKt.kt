package uk.co.zalmeto.app.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

/**
 * Convert dp to px units
 *
 * @param dp Value in dp
 * @return Value in pixels
 */
fun Context.convertDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics,
    )
}

/**
 * To check the keyboard is hidden or visible
 */
fun isKeyboardVisible(activity: Activity?): Boolean {
    if (activity == null) return false
    val r = Rect()
    // A height gap above 50dp counts as a keyboard, so smaller insets such as the navigation bar
    // do not; at density 3 this is 150px.
    val visibleThreshold = activity.convertDpToPx(50f).roundToInt()
    val rootView = activity.getRootView()
    //r will be populated with the coordinates of your view that area still visible.
    rootView.getWindowVisibleDisplayFrame(r)

    // The difference is the part of the content view covered by the keyboard.
    val heightDiff = rootView.height - r.height()
    return heightDiff > visibleThreshold
}

/**
 * To get view that we can track position for
 */
fun Activity.getRootView(): View {
    // android.R.id.content is the content container every activity has once a content view is set.
    return findViewById(android.R.id.content)!!
}

fun Activity.getKeyboardHeight(): Int {
    val r = Rect()
    getRootView().getWindowVisibleDisplayFrame(r)
    // This is the raw height gap, with no threshold, so small system insets also show up here.
    return getRootView().height - r.height()
}
