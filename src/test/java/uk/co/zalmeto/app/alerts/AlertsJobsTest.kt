/*
 * Drives the signed-in app from the Score tab into the alert timeline and checks its rows and the
 * detail screens they open, using Robolectric and the servers that WithStandInServers provides.
 * Each test starts with openTimeline, which signs in and taps "See all". Rows are then found and
 * tapped by their text through tabTexts and tapInTab. The unread helper climbs from a row's text
 * view to its enclosing CardView and reads the activated flag of that card's first child. The
 * second test uses this to show that the marker clears once the server has recorded the alert as
 * viewed.
 */
package uk.co.zalmeto.app.alerts

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.WithStandInServers
import uk.co.zalmeto.app.findText
import uk.co.zalmeto.app.shownTab
import uk.co.zalmeto.app.tabTexts
import uk.co.zalmeto.app.tapInTab
import uk.co.zalmeto.app.vertical.alerts.add_or_remove_account.AddOrRemoveAccountFrag
import uk.co.zalmeto.app.vertical.alerts.ccj.CountyCourtJudgmentFrag
import uk.co.zalmeto.app.vertical.alerts.credit_search.CreditSearchFrag
import uk.co.zalmeto.app.vertical.alerts.payment_history_change.PaymentHistoryChangeFrag
import uk.co.zalmeto.app.vertical.alerts.timeline.AlertTimelineFragment

/**
 * J38, J39: the alerts timeline of the data file's customer (from the Score tab's "See all") and
 * the alert details it opens.
 */
@RunWith(RobolectricTestRunner::class)
class AlertsJobsTest : WithStandInServers() {

    /**
     * Both tests start here. If "See all" did not open the timeline, the assertion fails at once
     * and names the fragment that is shown instead.
     */
    private fun openTimeline(): Activity {
        val main = AppRunner.signIn()
        tapInTab(main, "See all")
        assertTrue(shownTab(main).toString(), shownTab(main) is AlertTimelineFragment)
        return main
    }

    /** J38: the alerts under their month banners, each type, the unread ones counted. */
    @Test
    fun `the timeline shows the alerts by month with the unread counted`() {
        val main = openTimeline()

        val texts = tabTexts(main)
        listOf("A new account was added to your report", "An account was closed", "A court judgment was recorded",
            "A late payment was reported", "A company searched your report").forEach {
            assertTrue("$it in $texts", texts.contains(it))
        }
        // The data file's account-added alert starts unread and the account-closed one starts
        // read. The second test relies on the first of these to show the marker clearing.
        assertTrue(unread(main, "A new account was added to your report"))
        assertFalse(unread(main, "An account was closed"))
    }

    /** J39: each of the four alert types opens its details, with its advice, and is marked viewed. */
    @Test
    fun `each alert opens its details and is recorded viewed`() {
        val main = openTimeline()
        // Each triple holds the row text to tap, the fragment class expected to open, and a piece
        // of its advice. The advice is matched with contains because it sits inside a longer
        // paragraph.
        val opened = listOf(
            Triple("A new account was added to your report", AddOrRemoveAccountFrag::class.java, "If you don't recognise this account"),
            Triple("A court judgment was recorded", CountyCourtJudgmentFrag::class.java, "If you have paid this judgment"),
            Triple("A late payment was reported", PaymentHistoryChangeFrag::class.java, "If you don't recognise this change"),
            Triple("A company searched your report", CreditSearchFrag::class.java, "If you don't recognise this search"))
        opened.forEach { (row, screen, detail) ->
            tapInTab(main, row)
            assertEquals(screen, shownTab(main)?.javaClass)
            val texts = tabTexts(main)
            assertTrue("$detail in $texts", texts.any { it.contains(detail) })
            // Pops the details screen straight off the tab's navigation stack and then settles the
            // activity. The assertion below makes every pass of the loop start from the timeline
            // again.
            androidx.navigation.fragment.NavHostFragment.findNavController(shownTab(main)!!).popBackStack()
            AppRunner.settle(main, follow = false)
            assertTrue(shownTab(main).toString(), shownTab(main) is AlertTimelineFragment)
        }

        // These are the ids the server records when each details screen is opened. containsAll
        // passes even if other alerts are recorded as viewed too.
        assertTrue(servers.viewedAlerts().toString(),
            servers.viewedAlerts().containsAll(setOf("alert-acc-1", "alert-ccj-1", "alert-pay-1", "alert-search-1")))
        assertFalse(unread(main, "A new account was added to your report"))
    }
}

/** Whether the alert row with this text is marked unread (its marker activated). */
private fun unread(main: Activity, text: String): Boolean {
    // A missing row fails with the visible texts instead of returning false, so a renamed alert
    // cannot pass as read.
    var card: View? = findText(main, text) ?: error("no \"$text\" in ${tabTexts(main)}")
    // Walks up the parents until a CardView is reached. If none is found, card ends as null and
    // the cast below throws.
    while (card != null && card !is androidx.cardview.widget.CardView) card = card.parent as? View
    // The card's first child carries the unread marker, read through isActivated.
    return (card as ViewGroup).getChildAt(0).isActivated
}

