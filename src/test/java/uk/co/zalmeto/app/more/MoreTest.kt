package uk.co.zalmeto.app.more

import android.app.Activity
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import net.intellectsoft.experian.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.WithStandInServers
import uk.co.zalmeto.app.auth.IdaasRootActivity
import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.auth.stages.onboarding.OnboardingFragment
import uk.co.zalmeto.app.findView
import uk.co.zalmeto.app.selectTab
import uk.co.zalmeto.app.shownTab
import uk.co.zalmeto.app.tabTexts
import uk.co.zalmeto.app.tapInTab
import uk.co.zalmeto.app.vertical.faq.FaqAnswerFrag
import uk.co.zalmeto.app.vertical.faq.FaqListFrag
import uk.co.zalmeto.app.vertical.learn.LearnFragment
import uk.co.zalmeto.app.vertical.more.MoreFrag
import uk.co.zalmeto.app.vertical.notifications.NotificationsWrapperActivity
import uk.co.zalmeto.app.vertical.privacy_policy.PrivacyPolicyFrag
import uk.co.zalmeto.app.vertical.settings.SettingsFragment
import uk.co.zalmeto.app.vertical.terms_and_conditions.TermsAndConditionsFrag

/**
 * J51, J52, J54-J57: the More tab of the data file's customer and the screens its rows open, and
 * the learn hub from the Score tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class MoreTest : WithStandInServers() {

    /** J51: header, the rows the capabilities give, the version; log out, confirmed, signs out. */
    @Test
    fun `the more tab shows the account, its rows and the version, and log out signs the user out`() {
        val main = signInToMain(pin = "314159")
        selectTab(main, "More")
        assertTrue(shownTab(main).toString(), shownTab(main) is MoreFrag)

        val texts = tabTexts(main)
        assertEquals(
            listOf("Free account", "Email: sam.sample@example.com", "Boost your score", "Manage account",
                "Upgrade to", "App settings", "Contact us", "FAQs", "Terms", "Privacy policy",
                "Log out", "5.5.0 (2261)"),
            texts.filter { it != "Showcase" }.map { if (it.startsWith("Upgrade to ")) "Upgrade to" else it })
        assertFalse(texts.contains("Cancel subscription"))

        tapInTab(main, "Log out")
        tapDialog(main, "Log out")

        val logout = shadowOf(main).nextStartedActivity
        assertEquals(IdaasRootActivity::class.java.name, logout?.component?.className)
        assertEquals(Flow.FULL_LOGOUT, logout.getSerializableExtra("flow"))
        val auth = AppRunner.start(logout)
        val page = AppRunner.webSignIn(auth)
        assertTrue(page.requestedUrls().toString(), page.requestedUrls().any { it.contains("/api/sso/signout") })

        assertTrue(AppRunner.currentFragment(AppRunner.launch()) is OnboardingFragment)
    }

    /** J52, J20: fingerprint on (PIN, then setup) and off; change PIN; notifications on opens the opt-in. */
    @Test
    fun `settings turn the fingerprint on and off, change the PIN and open the notifications opt-in`() {
        val main = signInToMain(pin = "271828")
        selectTab(main, "More")
        tapInTab(main, "App settings")
        assertTrue(shownTab(main).toString(), shownTab(main) is SettingsFragment)
        val fingerprint = switch(main, "Log in with fingerprint")
        assertFalse(fingerprint.isChecked)

        fingerprint.performClick()
        val setup = runForResult(main) {
            AppRunner.enterPin(it, "271828")
        }
        assertEquals(Flow.SETUP_FINGERPRINT, setup)
        assertTrue(switch(main, "Log in with fingerprint").isChecked)

        switch(main, "Log in with fingerprint").performClick()
        AppRunner.settle(main, follow = false)
        assertFalse(switch(main, "Log in with fingerprint").isChecked)

        tapInTab(main, "Change PIN")
        val change = runForResult(main) {
            AppRunner.enterPin(it, "271828")
            AppRunner.enterPin(it, "161803")
            AppRunner.enterPin(it, "161803")
            AppRunner.click(it, "Confirm PIN")
        }
        assertEquals(Flow.CHANGE_PIN, change)
        assertTrue(servers.devicePins().toString(), servers.devicePins().containsValue("161803"))

        val notifications = switch(main, "Notifications")
        assertFalse(notifications.isChecked)
        notifications.performClick()
        assertEquals(NotificationsWrapperActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    /** J54: the FAQs for the customer's plan, in order; a question opens its answer, under the question. */
    @Test
    fun `the FAQs list the questions in order and a question opens its answer`() {
        val main = signInToMain(pin = "112358")
        selectTab(main, "More")
        tapInTab(main, "FAQs")
        assertTrue(shownTab(main).toString(), shownTab(main) is FaqListFrag)

        val questions = tabTexts(main)
        assertTrue(questions.toString(), questions.contains("Does checking my score affect it?"))
        assertEquals(questions.sortedBy { faqOrder.indexOf(it) }, questions.filter { it in faqOrder })

        tapInTab(main, "Does checking my score affect it?")

        assertTrue(shownTab(main).toString(), shownTab(main) is FaqAnswerFrag)
        val answer = tabTexts(main)
        assertTrue(answer.toString(), answer.indexOf("Does checking my score affect it?") in 0 until answer.indexOf("No. Checking your own score never affects it."))
    }

    /** J55: the terms from the content service. */
    @Test
    fun `terms show their content`() {
        val main = signInToMain(pin = "141421")
        selectTab(main, "More")

        tapInTab(main, "Terms")
        assertTrue(shownTab(main).toString(), shownTab(main) is TermsAndConditionsFrag)
        assertTrue(tabTexts(main).toString(), tabTexts(main).any { it.contains("Keep your PIN secret.") })
    }

    /** J56: the privacy policy from the content service. */
    @Test
    fun `the privacy policy shows its content`() {
        val main = signInToMain(pin = "161803")
        selectTab(main, "More")

        tapInTab(main, "Privacy policy")
        assertTrue(shownTab(main).toString(), shownTab(main) is PrivacyPolicyFrag)
        assertTrue(tabTexts(main).toString(), tabTexts(main).any { it.contains("We never sell your data.") })
    }

    /** J57: "See all" of the score tab's articles opens the learn hub, with the articles for the band. */
    @Test
    fun `the learn hub lists the published articles for the score band, featured first`() {
        val main = signInToMain(pin = "173205")
        tapArticlesSeeAll(main)

        assertTrue(shownTab(main).toString(), shownTab(main) is LearnFragment)
        val titles = tabTexts(main).filter { it in listOf("What makes up your score", "Five ways to improve your score", "Understanding credit searches") }
        assertEquals(listOf("What makes up your score", "Five ways to improve your score"), titles)
    }

    private val faqOrder = listOf("How often is my score updated?", "Does checking my score affect it?", "How do I cancel my subscription?")
}

/**
 * Signs the data file's customer in (AppRunner.signIn) and drops what the main screen started on
 * top (the notifications opt-in), so that the next started activity is the one the test causes.
 */
internal fun signInToMain(pin: String): Activity {
    val main = AppRunner.signIn(pin = pin)
    while (shadowOf(main).nextStartedActivity != null) Unit
    return main
}

/** Taps the button with this text of the dialog on show, without following what it starts. */
internal fun tapDialog(main: Activity, text: String) {
    val dialog = ShadowDialog.getLatestDialog()
    val buttons = listOf(android.content.DialogInterface.BUTTON_POSITIVE, android.content.DialogInterface.BUTTON_NEGATIVE,
        android.content.DialogInterface.BUTTON_NEUTRAL).mapNotNull {
        (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(it) ?: (dialog as? android.app.AlertDialog)?.getButton(it)
    }
    val button = buttons.firstOrNull { it.text?.toString() == text && dialog.isShowing } ?: error("no dialog button \"$text\"")
    button.performClick()
    AppRunner.settle(main, follow = false)
}

/** The score tab's articles card: its own "See all" button. */
internal fun tapArticlesSeeAll(main: Activity) {
    val card = findView(shownTab(main)!!.requireView()) { it.id == R.id.featuredArticlesLabel }?.parent as? ViewGroup
        ?: error("no articles card in ${tabTexts(main)}")
    val button = findView(card) { it is TextView && it.text?.toString() == "See all" && it.isShown } ?: findView(card) { it.hasOnClickListeners() && it.isShown }
    (button ?: error("no see all on the articles card")).performClick()
    AppRunner.settle(main, follow = false)
}

/**
 * Runs the IdaasRootActivity flow that the shown screen started for a result, then hands its
 * result back to the main screen, which resumes. Returns the flow that was asked for.
 */
internal fun runForResult(main: Activity, steps: (Activity) -> Unit): Flow? {
    AppRunner.settle(main, follow = false)
    val intent = shadowOf(main).nextStartedActivity ?: error("nothing started from ${shownTab(main)}")
    assertEquals(IdaasRootActivity::class.java.name, intent.component?.className)
    val instrumentation = InstrumentationRegistry.getInstrumentation()
    instrumentation.callActivityOnPause(main)
    val auth = AppRunner.start(intent)
    steps(auth)
    assertTrue("the flow did not finish: ${AppRunner.currentFragment(auth)}", auth.isFinishing)
    shadowOf(main).receiveResult(intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
    instrumentation.callActivityOnResume(main)
    AppRunner.settle(main, follow = false)
    // The main screen offers the notifications opt-in again on resume.
    while (shadowOf(main).nextStartedActivity != null) Unit
    return intent.getSerializableExtra("flow") as Flow?
}

internal fun switch(main: Activity, text: String): Switch =
    findView(shownTab(main)!!.requireView()) { it is Switch && it.text?.toString() == text } as Switch?
        ?: error("no switch $text in ${tabTexts(main)}")

/** The dialog on show (an item list), its item with this text tapped. */
internal fun pickFromDialog(main: Activity, text: String) {
    val dialog = ShadowDialog.getLatestDialog()
    val list = (dialog as? androidx.appcompat.app.AlertDialog)?.listView ?: (dialog as android.app.AlertDialog).listView
    val index = (0 until list.adapter.count).firstOrNull { list.adapter.getItem(it).toString() == text }
        ?: error("no item $text in the dialog")
    list.performItemClick(list.adapter.getView(index, null, list), index, list.adapter.getItemId(index))
    AppRunner.settle(main, follow = false)
}
