/*
 * Drives the review prompt that the main screen shows after sign-in, which shownDialog finds by
 * its fragment tag "reviewprompt". One test presses the positive button and expects a view intent
 * for the store page, while the other presses the negative button. Both then start a new main
 * screen and expect no prompt, so the answer must outlast the activity.
 */
package uk.co.zalmeto.app.upsell

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.WithStandInServers

/**
 * J60: the review prompt over the main screen, for a customer whose score is good and has risen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ReviewPromptTest : WithStandInServers() {

    @Test
    fun `the prompt shows with the tabs, Rate opens the store page and the next start does not ask again`() {
        val main = signedInMain()
        val prompt = shownDialog(main, "reviewprompt")
        assertNotNull("no review prompt", prompt)

        (prompt!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRunner.settle(main, follow = false)

        // nextStartedActivity pops the intent Robolectric recorded for the click; if nothing was
        // started, both assertions below fail.
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store?.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", store?.dataString)
        // startMain builds a new MainActivity, so this checks that the answer was remembered and
        // not just that the dialog closed.
        assertNull(shownDialog(startMain(), "reviewprompt"))
    }

    /** Not now postpones: the prompt waits its interval, so the next start does not ask. */
    @Test
    fun `Not now postpones the prompt`() {
        val main = signedInMain()
        val prompt = shownDialog(main, "reviewprompt")
        assertNotNull("no review prompt", prompt)

        (prompt!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppRunner.settle(main, follow = false)

        // This checks the same activity first: the prompt must close after the button, not only be
        // missing on the next start.
        assertNull(shownDialog(main, "reviewprompt"))
        assertNull(shownDialog(startMain(), "reviewprompt"))
    }
}
