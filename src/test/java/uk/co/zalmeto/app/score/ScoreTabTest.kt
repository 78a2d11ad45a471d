/*
 * Robolectric tests of the Score tab for the default customer, using the shared servers from
 * WithStandInServers. One test checks the rows built from the stored summary and that "See all"
 * opens the alert timeline. The other opens the factors screen from the "2 Positive" row and
 * switches to its Negative tab, checking that each tab shows only its own reasons.
 */
package uk.co.zalmeto.app.score

import android.widget.Button
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.WithStandInServers
import uk.co.zalmeto.app.findText
import uk.co.zalmeto.app.shownTab
import uk.co.zalmeto.app.tabTexts
import uk.co.zalmeto.app.tapInTab
import uk.co.zalmeto.app.vertical.alerts.timeline.AlertTimelineFragment
import uk.co.zalmeto.app.vertical.scoreinfluencers.ScoreInfluencerFrag

/**
 * J24, J27: the Score tab of the data file's customer (score 802 from 781, two positive and
 * one negative factor, alerts, a timeline), and the screens its rows open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ScoreTabTest : WithStandInServers() {

    /** J24: header, change, factors, latest alert with "See all", timeline; "See all" opens the alerts. */
    @Test
    fun `the score tab shows the rows of the stored summary, and see all opens the alerts`() {
        val main = AppRunner.signIn()

        val texts = tabTexts(main)
        // Each row must be shown as an exact text; "Score up 21 points" follows from 802 minus
        // 781.
        listOf("Your score is fair", "Welcome back, Sam", "Your score has gone up this month", "2 Positive", "1 Negative",
            "Latest Alert", "See all", "March 2024", "Score up 21 points").forEach {
            assertTrue("$it in $texts", texts.contains(it))
        }
        // findText must return a Button for "Carry on", not only a text view.
        assertTrue("the bills banner's button says what it does", findText(main, "Carry on") is Button)

        // "See all" here belongs to the latest alert row, and it opens the alert timeline.
        tapInTab(main, "See all")

        assertTrue(shownTab(main).toString(), shownTab(main) is AlertTimelineFragment)
    }

    /** J27: the positive factors open first; the Negative tab shows the negative reasons. */
    @Test
    fun `the factors row opens the positive reasons, and the negative tab shows the negative ones`() {
        val main = AppRunner.signIn()

        // Tapping the positive count opens the factors screen on its positive reasons.
        tapInTab(main, "2 Positive")
        assertTrue(shownTab(main).toString(), shownTab(main) is ScoreInfluencerFrag)
        val positive = tabTexts(main)
        assertTrue(positive.toString(), positive.contains("You have paid all your accounts on time for the last 12 months."))
        // The negative reason must not show on the positive tab.
        assertFalse(positive.toString(), positive.contains("You applied for credit twice in the last 6 months."))

        // "Negative" is the factors screen's tab, tapped inside the shown tab.
        tapInTab(main, "Negative")

        val negative = tabTexts(main)
        assertTrue(negative.toString(), negative.contains("You applied for credit twice in the last 6 months."))
        assertFalse(negative.toString(), negative.contains("You have paid all your accounts on time for the last 12 months."))
    }
}
