/*
 * Runs the upsell sheet for a customer whose data has the web variant. Class-wide servers start
 * from a data file in which the native variant is replaced by web, and they stop after all tests.
 * The test opens the sheet from the More tab's "Upgrade to …" row twice. First it closes the sheet
 * with its image button and checks that nothing started; then it presses Continue and checks for a
 * view intent with a one-time code that the servers redeem to the upgrade page.
 */
package uk.co.zalmeto.app.upsell

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.selectTab
import uk.co.zalmeto.app.tabTexts
import uk.co.zalmeto.app.tapInTab

/**
 * J48: the upsell prompt, for a customer whose upgrade is sold on the web.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class UpsellPromptTest {

    companion object {
        /**
         * One instance serves the whole class, because JUnit runs the BeforeClass and AfterClass
         * methods once per class.
         */
        private lateinit var servers: StandInServers

        @BeforeClass @JvmStatic
        fun startServers() {
            // dataFileWith throws if the native-variant text is missing, so a changed default file
            // stops the class here rather than quietly testing the native variant.
            servers = AppRunner.startServers(dataFileWith("\"variant\": {\"type\": \"native\"" to "\"variant\": {\"type\": \"web\""))
        }

        @AfterClass @JvmStatic
        fun stopServers() = servers.shutdown()
    }

    @Test
    fun `Close dismisses the prompt, Continue opens the web upsell through a one-time code`() {
        val main = signedInMain()
        installBrowser()
        selectTab(main, "More")

        // The row's label is matched only by its prefix, whatever follows it.
        tapInTab(main, tabTexts(main).first { it.startsWith("Upgrade to ") })
        clickInSheet(main) { it is ImageButton }
        assertNull(shownDialog(main, "Upsell"))
        // Close must start nothing, which means nextStartedActivity is null because no activity
        // was started since the last read.
        assertNull(shadowOf(main).nextStartedActivity)

        // The sheet is opened again because Close dismissed the first one.
        tapInTab(main, tabTexts(main).first { it.startsWith("Upgrade to ") })
        clickInSheet(main) { it is Button && it.text.toString() == "Continue" }
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser?.action)
        val prefix = "https://portal.example/api/ukmobileorchestration/redirect/perform?oneTimeCode="
        assertTrue(browser.dataString, browser.dataString!!.startsWith(prefix))

        // The code is the stand-in's own: redeemed there, it leads to the upgrade page.
        val code = Uri.parse(browser.dataString).getQueryParameter("oneTimeCode")!!
        assertEquals("https://www.portal.example/account/subscription/switch?upsellJourneySource=mobileApp&utm_medium=app" +
            "&utm_source=apptoweb&utm_campaign=appupsellauthenticated&utm_content=account_page", redeem(servers, code))
    }

    private fun clickInSheet(main: Activity, which: (View) -> Boolean) {
        // Fails when no Upsell dialog is showing, for example if the sheet has already closed.
        val sheet = shownDialog(main, "Upsell") ?: error("no upsell prompt")
        // Searches depth-first: a view matches only if it passes the predicate and is shown,
        // otherwise a group's children are searched in order and the first hit wins.
        fun find(view: View): View? = when {
            which(view) && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        (find(sheet.dialog!!.window!!.decorView) ?: error("no such button on the upsell prompt")).performClick()
        AppRunner.settle(main, follow = false)
    }
}
