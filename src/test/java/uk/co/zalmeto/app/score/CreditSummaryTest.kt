/*
 * Runs one Robolectric test against servers whose customer data has the Daily Credit Report
 * capability set to unavailable. It checks that the main screen then shows a Summary tab in place
 * of the report, and that this tab lists the customer's cards, loans and mortgages. The servers
 * start once for the class and shut down after it.
 */
package uk.co.zalmeto.app.score

import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import uk.co.zalmeto.app.tabTitles
import uk.co.zalmeto.app.vertical.summary.CreditSummaryFrag

/**
 * J28 (and J21 with other capabilities): without the report capability the summary capability
 * gives the Summary tab, with the cards, loans and mortgages of the data file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class CreditSummaryTest {

    companion object {
        /**
         * Shared by every test in the class; set in startServers before any test runs.
         */
        private lateinit var servers: StandInServers

        @BeforeClass @JvmStatic
        fun startServers() {
            // The default data is copied into a temporary file with only the report capability's
            // state changed; if the quoted text is not found, replace leaves the data as it was.
            val data = File.createTempFile("customer", ".json")
            data.writeText(File(StandInServers.DEFAULT_DATA_FILE).readText()
                .replace("\"Daily Credit Report\": {\"state\": \"available\"", "\"Daily Credit Report\": {\"state\": \"unavailable\""))
            servers = AppRunner.startServers(data)
        }

        @AfterClass @JvmStatic
        fun stopServers() = servers.shutdown()
    }

    @Test
    fun `the summary tab shows the cards, loans and mortgages rows`() {
        val main = AppRunner.signIn()
        // Without the report, the tabs are Score, Summary, Credit cards, Loans and More, in that
        // order.
        assertEquals(listOf("Score", "Summary", "Credit cards", "Loans", "More"), tabTitles(main))

        selectTab(main, "Summary")

        assertTrue(shownTab(main).toString(), shownTab(main) is CreditSummaryFrag)
        val texts = tabTexts(main)
        // Each expected row must appear as an exact text in the Summary tab; the message lists all
        // the shown texts.
        listOf("Credit cards", "Loans", "Mortgages", "With a combined limit of").forEach {
            assertTrue("$it in $texts", texts.contains(it))
        }
    }
}
