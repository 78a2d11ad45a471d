/*
 * Test helpers for the main screen's bottom bar and the screens in its tabs. The selected tab's
 * screen is found through the ViewPager's fragment tag and that host's child fragments. Texts and
 * views are searched in that screen, and each shown RecyclerView is scrolled item by item, since
 * rows off screen have no views. Tab changes and taps end with AppRunner.settle without following
 * new activities.
 */
package uk.co.zalmeto.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.intellectsoft.experian.R
import org.robolectric.Shadows.shadowOf

/** The titles of the main screen's bottom bar. */
fun tabTitles(main: Activity): List<String> {
    val menu = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.menu
    return (0 until menu.size()).map { menu.getItem(it).title.toString() }
}

/** Taps the bottom bar's tab with this title. */
fun selectTab(main: Activity, title: String) {
    val menu = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.menu
    val index = tabTitles(main).indexOf(title)
    check(index >= 0) { "no tab $title in ${tabTitles(main)}" }
    menu.performIdentifierAction(menu.getItem(index).itemId, 0)
    AppRunner.settle(main, follow = false)
}

/** The navigation host of the selected tab. */
private fun tabHost(main: Activity): Fragment? {
    val pager = main.findViewById<ViewPager>(R.id.viewPager)!!
    // FragmentPagerAdapter tags each page it adds with the pager id and the position. A page not
    // created yet gives null.
    return (main as FragmentActivity).supportFragmentManager
        .findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}")
}

/** The screen that shows in the selected tab's navigation host. */
fun shownTab(main: Activity): Fragment? {
    val host = tabHost(main) ?: return null
    // A NavHostFragment sets the fragment it shows as primary; if none is set, the last child
    // added is taken.
    return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.lastOrNull()
}

/** The first view under the root that matches. */
fun findView(root: View, match: (View) -> Boolean): View? = when {
    // The search is depth-first and pre-order: a matching parent wins over its children, and
    // earlier children over later ones.
    match(root) -> root
    root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { findView(root.getChildAt(it), match) }.firstOrNull()
    else -> null
}

/** Runs the main looper until the views have laid out. */
private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

/** The lists of the shown screen. */
private fun lists(main: Activity): List<RecyclerView> {
    val out = mutableListOf<RecyclerView>()
    fun walk(view: View) {
        if (view is RecyclerView && view.isShown) out += view
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    shownTab(main)?.view?.let { walk(it) }
    return out
}

/** The texts that the selected tab's screen shows, in order, each once, its lists scrolled through. */
fun tabTexts(main: Activity): List<String> {
    val out = mutableListOf<String>()
    fun walk(view: View) {
        // Each text is kept at its first place, so a text seen again on screen or in a later row
        // is not added twice. Empty texts and hidden views are skipped.
        if (view is TextView && view.isShown && !view.text.isNullOrEmpty() && view.text.toString() !in out) out += view.text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    shownTab(main)?.view?.let { walk(it) }
    // Each position is scrolled to and idled so its row is laid out before the walk. Example: a
    // 30-item list gets 30 scroll-and-walk steps, then goes back to the top.
    lists(main).forEach { list ->
        (0 until (list.adapter?.itemCount ?: 0)).forEach { list.scrollToPosition(it); idle(); walk(list) }
        list.scrollToPosition(0); idle()
    }
    return out
}

/** The shown view with this text, its screen's lists scrolled to it. */
fun findText(main: Activity, text: String): View? {
    val match = { view: View -> view is TextView && view.text?.toString() == text && view.isShown }
    shownTab(main)?.view?.let { findView(it, match) }?.let { return it }
    // Visible views are searched before scrolling, and the list stays scrolled to where the text
    // was found.
    lists(main).forEach { list ->
        (0 until (list.adapter?.itemCount ?: 0)).forEach { list.scrollToPosition(it); idle(); findView(list, match)?.let { found -> return found } }
    }
    return null
}

/**
 * Taps the text on the selected tab's screen as a finger would: the text, else the nearest
 * clickable view that holds it, or lies under it in a row.
 */
fun tapInTab(main: Activity, text: String) {
    var target: View? = findText(main, text) ?: error("no \"$text\" in ${tabTexts(main)} on ${shownTab(main)}")
    // Climbs until a clickable view is found. At each step, a clickable sibling group is taken
    // before the parent, which covers rows whose click handler sits beside the text rather than
    // around it. Reaching the root with nothing clickable leaves target null.
    while (target != null && !target.isClickable) {
        val parent = target.parent as? ViewGroup
        val under = parent?.let { p -> (0 until p.childCount).map { p.getChildAt(it) }.firstOrNull { it !== target && it is ViewGroup && it.isClickable } }
        target = under ?: parent
    }
    (target ?: error("nothing clickable around \"$text\"")).performClick()
    AppRunner.settle(main, follow = false)
}
