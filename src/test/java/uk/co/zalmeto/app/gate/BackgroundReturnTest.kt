/*
 * Checks which sign-in the app asks for when a signed-in user comes back to it. loginFlow drains
 * the activities the given screen started until it finds one for IdaasRootActivity. It returns the
 * single Flow among that intent's extras, or null when none went there. Each step hands the
 * activity from the step before to returnAfter, so the returns build on each other.
 */
package uk.co.zalmeto.app.gate

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.WithStandInServers
import uk.co.zalmeto.app.auth.IdaasRootActivity
import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.main.returnAfter
import uk.co.zalmeto.app.selectTab
import uk.co.zalmeto.app.tapInTab
import uk.co.zalmeto.app.upsell.installBrowser
import uk.co.zalmeto.app.upsell.signedInMain

/**
 * J02: the start-up gate when a signed-in user comes back from the background.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundReturnTest : WithStandInServers() {

    /** The sign-in flow that the screen started, if any. */
    private fun loginFlow(activity: Activity): Flow? =
        generateSequence { shadowOf(activity).nextStartedActivity }
            .firstOrNull { it.component?.className == IdaasRootActivity::class.java.name }
            ?.let { intent -> intent.extras!!.keySet().map { intent.extras!!.get(it) }.filterIsInstance<Flow>().single() }

    @Test
    fun `back under two minutes goes on, after two asks for quick sign-in, with the session ended for full sign-in`() {
        val main = AppRunner.signIn()

        // 60_000 ms is one minute, under the two-minute limit in the test name, so no sign-in flow
        // is expected.
        val short = returnAfter(main, 60_000)
        assertEquals(null, loginFlow(short))

        // 150_000 ms is two and a half minutes, past that limit, so the quick sign-in is expected.
        val long = returnAfter(short, 150_000)
        assertEquals(Flow.QUICK_LOGIN, loginFlow(long))

        // Once the servers have ended every session, even a one-second absence must lead to the
        // full sign-in.
        servers.endAllSessions()
        val ended = returnAfter(long, 1_000)
        assertEquals(Flow.FULL_LOGIN, loginFlow(ended))
    }

    /** J50: back from a link that asks for no restart (More's "Manage account"), the session goes on. */
    @Test
    fun `back from a link that needs no restart goes on without sign-in`() {
        val main = signedInMain()
        installBrowser()
        selectTab(main, "More")
        tapInTab(main, "Manage account")
        AppRunner.clickDialog(main, "Continue")

        // The return comes one second after the link was opened, well inside the two-minute limit.
        assertEquals(null, loginFlow(returnAfter(main, 1_000)))
    }
}
