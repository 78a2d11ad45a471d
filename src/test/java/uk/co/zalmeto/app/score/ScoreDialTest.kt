package uk.co.zalmeto.app.score

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.tabTexts

/**
 * J24 with the new header (score version 2) of a boosted customer: the score dial and its boost
 * banner, on a screen too short for the whole list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h600dp")
class ScoreDialTest {

    companion object {
        private lateinit var servers: StandInServers

        @BeforeClass @JvmStatic
        fun startServers() {
            val data = File.createTempFile("customer", ".json")
            data.writeText(File(StandInServers.DEFAULT_DATA_FILE).readText()
                .replace("\"score\": {\"state\": \"available\", \"version\": 1}", "\"score\": {\"state\": \"available\", \"version\": 2}")
                .replace("\"isConnected\": false,", "\"isConnected\": true, \"isBoosted\": true,"))
            servers = AppRunner.startServers(data)
        }

        @AfterClass @JvmStatic
        fun stopServers() = servers.shutdown()
    }

    @Test
    fun `the boost banner shows once in the header, also after the list was scrolled through and back`() {
        val main = AppRunner.signIn()

        // Scrolls the list through to its end and back, so the header row is bound again.
        tabTexts(main)

        fun banners(view: View): Int = (if (view is TextView && view.isShown && view.text.toString() == "You’ve boosted your score") 1 else 0) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).sumOf { banners(group.getChildAt(it)) } } ?: 0)
        assertEquals(1, banners(main.window.decorView))
    }
}
