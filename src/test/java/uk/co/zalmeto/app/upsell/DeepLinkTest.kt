/*
 * Robolectric tests of links opening the app, against servers whose data shows the Offers entry in
 * its own deals tab. link turns a URI into a browsable VIEW intent aimed at whichever activity the
 * app's manifest resolves for it, so the test fails if the app does not take that link. One test
 * starts a push link directly and expects the learn article on the main screen. The other sends an
 * app link through DeeplinkRouteActivity while the main screen is stopped, then delivers the
 * forwarded intent to the same main screen with newIntent, and expects the loans search form in
 * the Offers tab.
 */
package uk.co.zalmeto.app.upsell

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.main.DeeplinkRouteActivity
import uk.co.zalmeto.app.main.MainActivity
import uk.co.zalmeto.app.shownTab
import uk.co.zalmeto.app.tabTexts
import uk.co.zalmeto.app.tabTitles
import uk.co.zalmeto.app.vertical.learn.content.ContentPageFragment
import uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceSearchFormFragment

/**
 * J62: links sent to the app go through the route activity to the main screen, which opens what
 * they name if the capabilities allow it. The customer's offers show in one marketplace tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class DeepLinkTest {

    companion object {
        private lateinit var servers: StandInServers

        @BeforeClass @JvmStatic
        fun startServers() {
            // The data is changed once for the class: the Offers entry gains displayInDealsTab,
            // which adds an Offers tab.
            servers = AppRunner.startServers(dataFileWith("\"title\": \"Offers\"," to "\"title\": \"Offers\", \"displayInDealsTab\": true,"))
        }

        @AfterClass @JvmStatic
        fun stopServers() = servers.shutdown()
    }

    /** The view intent for this link, addressed to the activity that the app declares for it. */
    private fun link(uri: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolves the way the system would for a browser link; if nothing matches, the test fails
        // with the URI.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("no activity takes $uri")
        // Making the intent explicit lets the test start it directly, and lets it assert which
        // activity was chosen.
        return intent.setClassName(target.packageName, target.name)
    }

    @Test
    fun `a learn push link opens the article on the score tab`() {
        signedInMain()
        // The notificationId and articleContentId query parameters name the article to open on the
        // main screen.
        val main = AppRunner.start(link("push://links.app.example/mobile/learn?notificationId=7&articleContentId=article-2"))

        assertTrue(main.toString(), main is MainActivity)
        assertTrue(shownTab(main).toString(), shownTab(main) is ContentPageFragment)
        assertTrue(tabTexts(main).toString(), tabTexts(main).contains("Improve your score"))
    }

    @Test
    fun `a loans app link that arrives while the app runs opens the loans form in the offers tab`() {
        val controller = startMainAfterSignIn()
        val main: Activity = controller.get()
        // With the deals flag set, the Offers tab sits between Report and More.
        assertEquals(listOf("Score", "Report", "Offers", "More"), tabTitles(main))

        // The route activity comes over the main screen and hands the link on to it.
        controller.pause().stop()
        val intent = link("https://www.example.co.uk/consumer/loans/app.html?utm_source=mail")
        assertEquals(DeeplinkRouteActivity::class.java.name, intent.component?.className)
        // The route activity is set up, forwards to MainActivity and finishes at once, without
        // showing anything.
        val route = Robolectric.buildActivity(DeeplinkRouteActivity::class.java, intent).setup().get()
        val forwarded = shadowOf(route).nextStartedActivity
        assertTrue(route.isFinishing)
        assertEquals(MainActivity::class.java.name, forwarded.component?.className)
        // The forwarded intent goes to the existing main screen as a new intent, followed by
        // restart and resume, instead of a new activity.
        controller.newIntent(forwarded).restart().resume()
        AppRunner.settle(main, follow = false)

        // The selected tab is found by the ViewPager's current index into the tab titles.
        assertEquals("Offers", tabTitles(main)[selectedTab(main)])
        assertTrue(shownTab(main).toString(), shownTab(main) is MarketplaceSearchFormFragment)
        assertEquals("marketplace_search_loans", (shownTab(main) as MarketplaceSearchFormFragment).getLabel())
    }

    private fun startMainAfterSignIn() = run {
        val main = AppRunner.signIn()
        // The first activity the main screen starts after sign-in is dismissed with "Disable"
        // before the main screen's controller is started.
        AppRunner.click(AppRunner.start(shadowOf(main).nextStartedActivity), "Disable")
        startMainController()
    }

    private fun selectedTab(main: Activity): Int =
        main.findViewById<androidx.viewpager.widget.ViewPager>(net.intellectsoft.experian.R.id.viewPager)!!.currentItem
}
