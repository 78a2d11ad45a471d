/*
 * Launches the app, then checks that its Application holds credit tips, including one known tip
 * from the content service.
 */
package uk.co.zalmeto.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServers

/**
 * J01: the Application's own work when the app comes to the front.
 */
@RunWith(RobolectricTestRunner::class)
class ExperianAppTest : WithStandInServers() {

    @Test
    fun `on resume the credit tips are loaded from the content service and kept`() {
        AppRunner.launch()

        val app = RuntimeEnvironment.getApplication() as ExperianApp
        // The match is on one tip's exact text, so a wording change in the servers' data fails
        // this test.
        assertTrue(app.creditTipsHelper.loadTips().any { it.text == "Pay your bills on time." })
    }
}
