/*
 * Two Robolectric classes check the in-app error page over the Report tab. ErrorPageTest empties
 * the customer's report in the data, so the report request fails, shows the error page, and "Try
 * again" requests the report again. OfflinePageTest shuts its servers down after sign-in, so the
 * report cannot be reached and the offline kind of the page is shown. Each class starts its own
 * servers before its tests run.
 */
package uk.co.zalmeto.app.upsell

import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.selectTab
import uk.co.zalmeto.app.shownTab
import uk.co.zalmeto.app.tabTexts
import uk.co.zalmeto.app.tapInTab
import uk.co.zalmeto.app.vertical.error.ErrorDialogNavigationFragment

/**
 * J61: the in-app error page, here over the report tab when the service has no report to give.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ErrorPageTest {

    companion object {
        private lateinit var servers: StandInServers

        @BeforeClass @JvmStatic
        fun startServers() {
            // The report becomes an empty object, and its old content moves under an unused key,
            // so the data stays valid JSON.
            servers = AppRunner.startServers(dataFileWith(
                "\"report\": {\n      \"type\": \"full\"" to "\"report\": {}, \"unused\": {\n      \"type\": \"full\""))
        }

        @AfterClass @JvmStatic
        fun stopServers() = servers.shutdown()
    }

    @Test
    fun `a report that fails shows the error page, and Try again asks again`() {
        val main = signedInMain()
        selectTab(main, "Report")

        assertTrue(shownTab(main).toString(), shownTab(main) is ErrorDialogNavigationFragment)
        assertTrue(tabTexts(main).toString(), tabTexts(main).containsAll(listOf("Something went wrong", "We've been notified, please try again later")))

        // Paths recorded before the retry are read and discarded, so the next read covers only the
        // retry.
        servers.apiPaths()
        tapInTab(main, "Try again")

        // Back on the report, which asks the service again and, still with no report, fails again.
        assertTrue(servers.apiPaths().any { it.startsWith("/api/reports") })
        assertTrue(shownTab(main).toString(), shownTab(main) is ErrorDialogNavigationFragment)
    }
}

/**
 * J61: the offline kind of the error page, when the service cannot be reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class OfflinePageTest {

    /**
     * These servers have no after-class shutdown; the test shuts them down itself.
     */
    companion object {
        private lateinit var servers: StandInServers

        @BeforeClass @JvmStatic
        fun startServers() {
            servers = AppRunner.startServers()
        }
    }

    @Test
    fun `the report with no connection shows the offline page`() {
        val main = signedInMain()
        // The servers stop only after sign-in, so the main screen is already loaded and only the
        // report request has nothing to reach.
        servers.shutdown()
        selectTab(main, "Report")

        assertTrue(shownTab(main).toString(), shownTab(main) is ErrorDialogNavigationFragment)
        assertTrue(tabTexts(main).toString(), tabTexts(main).containsAll(listOf("You're offline", "Please reconnect to the internet to use this app.", "Try again")))
    }
}
