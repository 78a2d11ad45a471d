/*
 * Taps the More tab's "Boost your score" entry, confirms with Continue, and checks that the app
 * opens an https view intent carrying a one-time code. The code is then redeemed against the
 * servers from WithStandInServers, and the redirect it leads to must match the expected page.
 */
package uk.co.zalmeto.app.upsell

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.WithStandInServers
import uk.co.zalmeto.app.selectTab
import uk.co.zalmeto.app.tapInTab

/**
 * J50: an authenticated link that leaves the app, here More's "Boost your score".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ExternalLinkTest : WithStandInServers() {

    @Test
    fun `the link asks before leaving, and opens with the stand-in's one-time code`() {
        val main = signedInMain()
        // Registers an https ACTION_VIEW handler before the tap, so the link has an activity to
        // resolve to.
        installBrowser()
        selectTab(main, "More")

        tapInTab(main, "Boost your score")
        AppRunner.clickDialog(main, "Continue")

        // This takes the newest ACTION_VIEW intent that AppRunner.opened holds; a null result
        // fails the assertion below.
        val browser = AppRunner.opened.lastOrNull { it.action == Intent.ACTION_VIEW }
        val prefix = "https://portal.example/api/ukmobileorchestration/redirect/perform?oneTimeCode="
        // The message is the URL that was actually opened, so a failure shows it.
        assertTrue(browser?.dataString, browser?.dataString?.startsWith(prefix) == true)
        // Stripping the prefix leaves only the code, and redeem returns the Location header of one
        // redirect step.
        assertEquals("https://home.example/boost?utm_source=apptoweb&utm_medium=app&utm_campaign=boostauthenticated" +
            "&utm_term=Boostyourscore&utm_content=more_section", redeem(servers, browser!!.dataString!!.removePrefix(prefix)))
    }
}
