/*
 * Covers the signed-in main screen: the bottom bar's tabs and which one opens first, a retry that
 * reloads the app data, and the notifications opt-in that is started after sign-in. The tests
 * share their servers through WithStandInServers. returnAfter, at the end, is what the gate tests
 * use to send the app to the background for a set time.
 */
package uk.co.zalmeto.app.main

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.WithStandInServers
import uk.co.zalmeto.app.selectTab
import uk.co.zalmeto.app.shownTab
import uk.co.zalmeto.app.tabTitles
import uk.co.zalmeto.app.vertical.more.MoreFrag
import uk.co.zalmeto.app.vertical.notifications.NotificationsWrapperActivity
import uk.co.zalmeto.app.vertical.score.ScoreFrag

/**
 * J21, J22, J64: the signed-in user's main screen, its tabs, and the notifications opt-in on top of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MainScreenTest : WithStandInServers() {

    /** J21: Score; Report (report capability and flag); the two in-app verticals; More. */
    @Test
    fun `the main screen opens on the score tab with the tabs the capabilities give, and the bar switches tabs`() {
        val main = AppRunner.signIn()

        assertEquals(listOf("Score", "Report", "Credit cards", "Loans", "More"), tabTitles(main))
        assertTrue(shownTab(main).toString(), shownTab(main) is ScoreFrag)

        selectTab(main, "More")

        assertTrue(shownTab(main).toString(), shownTab(main) is MoreFrag)
    }

    /** J64: retry loads the capabilities, summary and contact reasons again, then rebuilds the tabs. */
    @Test
    fun `retry loads the app data again and rebuilds the tabs`() {
        val main = AppRunner.signIn()
        selectTab(main, "More")
        servers.apiPaths()

        (main as MainActivity).retry()
        // Settling runs the loads that the retry posted before the recorded paths are read.
        AppRunner.settle(main, follow = false)

        // Query strings are cut off, so a path such as .../ukmobileorchestration/summary?x=1 still
        // counts as summary.
        val paths = servers.apiPaths().map { it.substringBefore('?') }
        for (call in listOf("capabilities", "summary", "contact/reasons")) {
            assertTrue(paths.toString(), paths.any { it.endsWith("/ukmobileorchestration/$call") })
        }
        // After the rebuild the shown tab is Score again, even though More was selected before the
        // retry.
        assertTrue(shownTab(main).toString(), shownTab(main) is ScoreFrag)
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
        // assertNotEquals also passes when nothing was started, because a null class name differs
        // from the opt-in's.
        assertNotEquals(NotificationsWrapperActivity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
    }
}

/** The app goes to the background for this long, then the main screen starts again. */
internal fun returnAfter(main: Activity, millis: Long): Activity {
    // The application's own lifecycle handlers are called by hand with the process owner, so only
    // the app's reaction to stop and start is exercised.
    val app = main.application as DefaultLifecycleObserver
    app.onStop(ProcessLifecycleOwner.get())
    // Idling the main looper for the given time moves Robolectric's clock forward, so code that
    // measures the time away sees, for example, 150_000 ms.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
    val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
    // onStart runs after the new activity has started but before it resumes, which is when
    // ProcessLifecycleOwner reports the process as started.
    app.onStart(ProcessLifecycleOwner.get())
    return AppRunner.settle(controller.resume().visible().get(), follow = false)
}
