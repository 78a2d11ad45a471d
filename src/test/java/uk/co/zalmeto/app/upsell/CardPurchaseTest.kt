/*
 * Runs one Robolectric test of buying the upgrade by card, from the More tab's upgrade row through
 * the upsell prompt to the card form shown as the "main_overlay" fragment. The test first checks
 * field validation, then a payment the billing declines, then, after the servers are told to
 * accept, a payment that leads to one fulfilment and a reload of the summary. The private helpers
 * find the form's views by their visible label text. submit waits in real time, because the
 * payment does not finish within a single settle.
 */
package uk.co.zalmeto.app.upsell

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.WithStandInServers
import uk.co.zalmeto.app.findView
import uk.co.zalmeto.app.selectTab
import uk.co.zalmeto.app.tabTexts
import uk.co.zalmeto.app.tapInTab

/**
 * J49: the upgrade bought in the app by card, for a customer whose upgrade is sold in the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class CardPurchaseTest : WithStandInServers() {

    @Test
    fun `a wrong card number is refused, the billing declines, and once it accepts the upgrade is fulfilled and the data reloaded`() {
        val main = signedInMain()
        selectTab(main, "More")
        // Taps whichever row starts with "Upgrade to ", whatever plan name follows.
        tapInTab(main, tabTexts(main).first { it.startsWith("Upgrade to ") })
        val sheet = shownDialog(main, "Upsell") ?: error("no upsell prompt")
        // The Continue button is searched for in the prompt dialog's window, since it is not in
        // the tab's view tree.
        findView(sheet.dialog!!.window!!.decorView) { it is Button && it.text.toString() == "Continue" }!!.performClick()
        AppRunner.settle(main, follow = false)

        field(main, "Name as shown on card").setText("Sam Sample")
        // A number this short keeps the submit button disabled and shows the card-number hint.
        field(main, "Card number").setText("1234 5678")
        field(main, "Expiry date").setText("12/30")
        field(main, "Security number").setText("123")
        AppRunner.settle(main, follow = false)
        assertFalse(submitButton(main).isEnabled)
        assertTrue(shows(main, "Enter your Visa or Mastercard number"))

        // With a full-length number the form can be sent, but the billing first declines it and
        // records no fulfilment.
        field(main, "Card number").setText("4111 1111 1111 1111")
        submit(main)
        assertTrue(shows(main, "Your card was declined. Please try a different card."))
        assertTrue(servers.fulfilments().isEmpty())

        servers.acceptPayments()
        // The paths returned here are discarded; the check below uses the paths read after the
        // second submit.
        servers.apiPaths()
        submit(main)
        val paths = servers.apiPaths()
        assertEquals(1, servers.fulfilments().size)
        // The summary is requested again after the purchase, which is the data reload.
        assertTrue(paths.toString(), paths.contains("/api/ukmobileorchestration/summary"))
        // Once the purchase completes, the overlay fragment is no longer in the fragment manager.
        assertNull("the upgrade's screens close", (main as FragmentActivity).supportFragmentManager.findFragmentByTag("main_overlay"))
    }

    /**
     * Every form lookup is scoped to the overlay fragment's view and fails if that fragment is
     * gone.
     */
    private fun form(main: Activity): View =
        (main as FragmentActivity).supportFragmentManager.findFragmentByTag("main_overlay")?.view ?: error("no overlay")

    /**
     * Only shown views count, so a hint that is hidden does not match.
     */
    private fun shows(main: Activity, text: String) = findView(form(main)) { it is TextView && it.text.toString() == text && it.isShown } != null

    private fun field(main: Activity, title: String): EditText {
        // The field is the EditText next to its label: the label's parent is searched, not the
        // whole form.
        val label = findView(form(main)) { it is TextView && it.text.toString() == title } ?: error("no field $title")
        return findView(label.parent as View) { it is EditText } as EditText
    }

    private fun submitButton(main: Activity) = findView(form(main)) { it is Button && it.text.toString() == "Start your free trial" }!!

    /** Submits the form, and waits (in real time) while the payment and what follows it run. */
    private fun submit(main: Activity) {
        submitButton(main).performClick()
        // Four rounds of a 1.5 second sleep and a settle give the payment about six seconds of
        // real time.
        repeat(4) {
            Thread.sleep(1_500)
            AppRunner.settle(main, follow = false)
        }
    }
}
