package uk.co.zalmeto.app.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.intellectsoft.experian.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.vertical.more.MoreFrag
import uk.co.zalmeto.app.vertical.notifications.NotificationsWrapperActivity
import uk.co.zalmeto.app.vertical.score.ScoreFrag

/**
 * J21, J22: the signed-in user's main screen, its tabs, and the notifications opt-in on top of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MainScreenTest {

    companion object {
        private lateinit var servers: StandInServers

        @BeforeClass @JvmStatic
        fun startServers() {
            servers = AppRunner.startServers()
        }

        @AfterClass @JvmStatic
        fun stopServers() = servers.shutdown()
    }

    /** J21: Score; Report (report capability and flag); the two in-app verticals; More. */
    @Test
    fun `the main screen opens on the score tab with the tabs the capabilities give, and the bar switches tabs`() {
        val main = AppRunner.signIn()

        assertEquals(listOf("Score", "Report", "Credit cards", "Loans", "More"), tabTitles(main))
        assertTrue(shownTab(main).toString(), shownTab(main) is ScoreFrag)

        selectTab(main, "More")

        assertTrue(shownTab(main).toString(), shownTab(main) is MoreFrag)
    }

    /** J22: the opt-in follows sign-in once; "Disable" closes it and the next start goes straight on. */
    @Test
    fun `the notifications opt-in shows after sign-in once`() {
        val main = AppRunner.signIn()
        val optInIntent = shadowOf(main).nextStartedActivity
        assertEquals(NotificationsWrapperActivity::class.java.name, optInIntent?.component?.className)

        val optIn = AppRunner.start(optInIntent)
        assertTrue(AppRunner.shows(optIn, "Stay in the know"))
        AppRunner.click(optIn, "Disable")
        assertTrue(optIn.isFinishing)

        val again = AppRunner.settle(Robolectric.buildActivity(MainActivity::class.java).setup().get(), follow = false)
        assertNotEquals(NotificationsWrapperActivity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
    }
}

internal fun tabTitles(main: Activity): List<String> {
    val menu = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.menu
    return (0 until menu.size()).map { menu.getItem(it).title.toString() }
}

/** Taps the bottom bar's tab with this title. */
internal fun selectTab(main: Activity, title: String) {
    val menu = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.menu
    val index = tabTitles(main).indexOf(title)
    check(index >= 0) { "no tab $title in ${tabTitles(main)}" }
    menu.performIdentifierAction(menu.getItem(index).itemId, 0)
    AppRunner.settle(main, follow = false)
}

/** The screen that shows in the selected tab's navigation host. */
internal fun shownTab(main: Activity): Fragment? {
    val pager = main.findViewById<ViewPager>(R.id.viewPager)!!
    val host = (main as FragmentActivity).supportFragmentManager
        .findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}") ?: return null
    return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.lastOrNull()
}

/** The texts that the selected tab's screen shows. */
internal fun tabTexts(main: Activity): List<String> {
    val out = mutableListOf<String>()
    fun walk(view: View) {
        if (view is TextView && view.isShown && !view.text.isNullOrEmpty()) out += view.text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    shownTab(main)?.view?.let { walk(it) }
    return out
}

/** Taps the text on the selected tab's screen (or its nearest clickable parent). */
internal fun tapInTab(main: Activity, text: String) {
    fun find(view: View): View? = when {
        view is TextView && view.text?.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
    var target: View? = shownTab(main)?.view?.let { find(it) } ?: error("no \"$text\" in ${tabTexts(main)}")
    while (target != null && !target.isClickable) target = target.parent as? View
    (target ?: error("nothing clickable around \"$text\"")).performClick()
    AppRunner.settle(main, follow = false)
}

/** The app goes to the background for this long, then the main screen starts again. */
internal fun returnAfter(main: Activity, millis: Long): Activity {
    val app = main.application as DefaultLifecycleObserver
    app.onStop(ProcessLifecycleOwner.get())
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
    val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
    app.onStart(ProcessLifecycleOwner.get())
    return AppRunner.settle(controller.resume().visible().get(), follow = false)
}
