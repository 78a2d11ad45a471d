/*
 * Starts its own servers from a copy of the default data file with the minimum version raised to
 * 99999, so launching the app must send the start-up gate to ForceUpgradeActivity with its header
 * extra set. The servers start once before the class and shut down after it.
 */
package uk.co.zalmeto.app.gate

import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.vertical.upgrade.ForceUpgradeActivity

/**
 * J02/J03: content whose minimum version is above the app's sends the start-up gate to the force
 * upgrade screen, with the content's header.
 */
@RunWith(RobolectricTestRunner::class)
class StartupGateTest {

    companion object {
        private lateinit var servers: StandInServers

        @BeforeClass @JvmStatic
        fun startServers() {
            val data = File.createTempFile("customer", ".json")
            // The plain replace needs the exact text "minVersion": 0; with any other spacing the
            // copy is unchanged and the gate is never triggered.
            data.writeText(File(StandInServers.DEFAULT_DATA_FILE).readText().replace("\"minVersion\": 0", "\"minVersion\": 99999"))
            servers = AppRunner.startServers(data)
        }

        @AfterClass @JvmStatic
        fun stopServers() = servers.shutdown()
    }

    @Test
    fun `a minimum version above the app's opens the force upgrade screen`() {
        val activity = AppRunner.launch()

        assertEquals(ForceUpgradeActivity::class.java, activity.javaClass)
        assertEquals("Update the app", activity.intent.getStringExtra("extra_header"))
    }
}
