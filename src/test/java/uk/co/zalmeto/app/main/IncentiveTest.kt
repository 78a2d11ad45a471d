/*
 * Checks that a customer whose incentive capability is available sees the incentive dialog on the
 * main screen that starts after the notifications opt-in is dismissed. The class starts its own
 * servers from a copy of the default data file with the incentive state switched. The test signs
 * in, closes the opt-in with Disable, builds a fresh MainActivity and then looks up the dialog
 * fragment by its tag.
 */
package uk.co.zalmeto.app.main

import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner

/**
 * J23: a customer whose capabilities give the incentive sees its dialog after the opt-in.
 */
@RunWith(RobolectricTestRunner::class)
class IncentiveTest {

    companion object {
        private lateinit var servers: StandInServers

        @BeforeClass @JvmStatic
        fun startServers() {
            val data = File.createTempFile("customer", ".json")
            // The pattern allows any whitespace, line breaks included, between the opening brace
            // and "state".
            data.writeText(File(StandInServers.DEFAULT_DATA_FILE).readText()
                .replace(Regex("\"incentive\": \\{\\s*\"state\": \"unavailable\""), "\"incentive\": {\"state\": \"available\""))
            servers = AppRunner.startServers(data)
        }

        @AfterClass @JvmStatic
        fun stopServers() = servers.shutdown()
    }

    @Test
    fun `after the opt-in the incentive dialog shows`() {
        val main = AppRunner.signIn()
        val optIn = AppRunner.start(shadowOf(main).nextStartedActivity)
        AppRunner.click(optIn, "Disable")

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This waits in wall-clock time, not looper time, before the new screen is settled.
        Thread.sleep(3_500)
        AppRunner.settle(again, follow = false)

        val dialog = again.supportFragmentManager.findFragmentByTag("incentive_dialog") as? IncentiveDialogFragment
        assertTrue(dialog?.dialog?.isShowing == true)
        assertTrue(texts(dialog!!.dialog!!.window!!.decorView).any { it.contains("HD movie") })
    }

    /**
     * Collects the text of every TextView under the view, depth first; Buttons are included
     * because they are TextViews.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
