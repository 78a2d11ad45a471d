/*
 * Runs one Robolectric test against servers whose customer data has its scores changed, checking
 * the band and the direction of change in the Score tab header. The data is written to a temporary
 * file before the class runs, and the servers shut down after it.
 */
package uk.co.zalmeto.app.score

import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.tabTexts

/**
 * J25: a customer with another score (955, down from 981) sees its band, Good, in the header.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ScoreBandTest {

    companion object {
        private lateinit var servers: StandInServers

        @BeforeClass @JvmStatic
        fun startServers() {
            val data = File.createTempFile("customer", ".json")
            // Both replacements edit a copy of the default data: the previous score 781 becomes
            // 981 and the latest score 802 becomes 955, a fall of 26 points.
            data.writeText(File(StandInServers.DEFAULT_DATA_FILE).readText()
                .replace("\"previousScore\": 781", "\"previousScore\": 981")
                .replace("\"mostRecentScore\": 802", "\"mostRecentScore\": 955"))
            servers = AppRunner.startServers(data)
        }

        @AfterClass @JvmStatic
        fun stopServers() = servers.shutdown()
    }

    @Test
    fun `a score of 955 shows the band good, and the fall`() {
        val main = AppRunner.signIn()

        val texts = tabTexts(main)
        // The header names the band for 955.
        assertTrue(texts.toString(), texts.contains("Your score is good"))
        // Since 955 is below 981, the change line reads as a fall.
        assertTrue(texts.toString(), texts.contains("Your score has gone down this month"))
    }
}
