/*
 * Checks the app's first start with no one signed in. launch follows each activity the launcher
 * leads to, and it must end on IdaasRootActivity showing OnboardingFragment. WithStandInServers
 * supplies the servers.
 */
package uk.co.zalmeto.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServers
import uk.co.zalmeto.app.auth.IdaasRootActivity
import uk.co.zalmeto.app.auth.stages.onboarding.OnboardingFragment

@RunWith(RobolectricTestRunner::class)
class AppStartTest : WithStandInServers() {

    @Test
    fun `with no user signed in the launcher leads through the splash to onboarding`() {
        val activity = AppRunner.launch()

        assertEquals(IdaasRootActivity::class.java, activity.javaClass)
        assertTrue(AppRunner.currentFragment(activity) is OnboardingFragment)
    }
}
