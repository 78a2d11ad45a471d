/*
 * Checks where sign-in leads when the account data returned after the web sign-in trips one of the
 * service's checks. Before any test, startServers launches one StandInServers per case and keeps
 * them by name in all. Each one reads the default data file with a few literal JSON fragments
 * swapped. Every test points AppRunner at its own case's servers, so no test sees another's
 * account changes. signInOnTheWeb drives the common path to the check screen, tick and
 * AppRunner.click answer it, and account reads the stored account back to confirm what the app
 * sent.
 */
package uk.co.zalmeto.app.auth

import java.io.File
import net.intellectsoft.experian.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.AgeRestrictionFragment
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.BlockedUserFragment
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.DuplicateUserFragment
import uk.co.zalmeto.app.auth.stages.corvette.interstitial.TermsAndConditionsFragment
import uk.co.zalmeto.app.auth.stages.idaas.IdaasWebViewFragment
import uk.co.zalmeto.app.auth.stages.pin.PinFrag
import uk.co.zalmeto.app.tabTitles
import uk.co.zalmeto.app.upsell.joinedMain

/**
 * What the service's checks of the account lead to after the web sign-in: terms, duplicate user,
 * age restriction and blocked user, and a new customer's registration, each against a customer of its own.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountChecksTest {

    /**
     * Held at class level because the servers start once per class. Each name is used by exactly
     * one test.
     */
    companion object {
        private val all = mutableMapOf<String, StandInServers>()

        /** Servers whose customer's account has these fields changed. */
        private fun servers(name: String, vararg changes: Pair<String, String>) {
            // Each replacement is a plain text substitution on the file as written, so the from
            // string must match the data file's exact spacing and quoting. A fragment that is not
            // found leaves the text unchanged, with no error.
            var text = File(StandInServers.DEFAULT_DATA_FILE).readText()
            changes.forEach { (from, to) -> text = text.replace(from, to) }
            // The changed copy goes to a temporary file that is deleted when the JVM exits,
            // leaving the default data file unchanged for other classes.
            val file = File.createTempFile(name, ".json").apply { deleteOnExit(); writeText(text) }
            // Registered under its name so that the tests and stopServers can find it.
            all[name] = StandInServers.start(file)
        }

        @BeforeClass @JvmStatic
        fun startServers() {
            // The terms case clears the fulfilled flag and the accepted date, and sets moi to
            // not_set. This lets the test see all three written back after Accept.
            servers("terms", "\"fulfilled\": true" to "\"fulfilled\": false",
                "\"termsAcceptedDate\": \"2024-03-02T09:30:00.000Z\"" to "\"termsAcceptedDate\": null",
                "\"moi\": \"set_and_true\"" to "\"moi\": \"not_set\"")
            // The duplicate case changes both the login status and the account state. The test
            // then expects the state to come back as Active.
            servers("duplicate", "\"loginStatus\": null" to "\"loginStatus\": \"logindup\"",
                "\"state\": \"Active\"" to "\"state\": \"Duplicate\"")
            servers("age", "\"loginStatus\": null" to "\"loginStatus\": \"loginagecheck\"")
            servers("blocked", "\"blocked\": false" to "\"blocked\": true")
            // No changes, so the unmodified data file is used, for the registration case.
            servers("new")
        }

        /**
         * Shuts down every registered server, whichever tests ran.
         */
        @AfterClass @JvmStatic
        fun stopServers() = all.values.forEach { it.shutdown() }
    }

    /**
     * Starts the app on these servers (the application is made only then), and runs onboarding
     * "Log in" and both web sign-ins.
     */
    private fun signInOnTheWeb(name: String) = AppRunner.use(all.getValue(name)).let { AppRunner.launch() }.also { auth ->
        AppRunner.click(auth, "Log in")
        AppRunner.identitySignIn(auth, "sam.sample@example.com", "Sample-pass-1", "harbour")
        AppRunner.webSignIn(auth)
    }

    /**
     * Reads the account as that server now holds it, so assertions see what the app sent.
     */
    private fun account(name: String) = all.getValue(name).account()

    private fun tick(auth: android.app.Activity, checkBox: Int) {
        // Finds the check box by resource id on the current fragment's view and clicks it. The
        // non-null assertions make a missing fragment or check box fail at once.
        AppRunner.currentFragment(auth)!!.requireView().findViewById<android.widget.CheckBox>(checkBox)!!.performClick()
        AppRunner.settle(auth)
    }

    /** J07: a new customer registers, sets up like a sign-in and reaches the main screen's tabs. */
    @Test
    fun `a new customer registers and reaches the main screen`() {
        // Selects the new-customer servers before joinedMain starts the app.
        AppRunner.use(all.getValue("new"))
        val main = joinedMain(optIn = "Disable")

        // Score as the first tab title shows the main screen was reached with its tabs.
        assertEquals("Score", tabTitles(main).first())
    }

    /** J10: terms and marketing not yet answered: the answers go with the onboarding, then PIN setup. */
    @Test
    fun `an offer without accepted terms asks for them and the marketing choice, then PIN setup`() {
        val auth = signInOnTheWeb("terms")
        assertTrue(AppRunner.waitFor(auth) { AppRunner.currentFragment(auth) is TermsAndConditionsFragment })

        // Both boxes are ticked before Accept. The test then expects moi to read set_and_true and
        // a terms date to be set.
        tick(auth, R.id.checkboxAcceptTerms)
        tick(auth, R.id.checkboxAcceptMarketing)
        AppRunner.click(auth, "Accept")

        assertTrue(AppRunner.waitFor(auth) { AppRunner.currentFragment(auth) is PinFrag })
        assertEquals(account("terms").toString(), "set_and_true", account("terms")["moi"])
        assertNotNull(account("terms")["termsAcceptedDate"])
    }

    /** J13: a duplicate user who continues is set active with the onboarding, then PIN setup. */
    @Test
    fun `a duplicate user who continues is set active and goes on to PIN setup`() {
        val auth = signInOnTheWeb("duplicate")
        assertTrue(AppRunner.waitFor(auth) { AppRunner.currentFragment(auth) is DuplicateUserFragment })

        // The button is found by its string resource text, so the test follows the app's wording.
        AppRunner.click(auth, auth.getString(R.string.duplicate_user_continue))

        assertTrue(AppRunner.waitFor(auth) { AppRunner.currentFragment(auth) is PinFrag })
        assertEquals("Active", account("duplicate")["state"])
    }

    /** J12, J19: an under-age user can only log out, which returns to the sign-in page. */
    @Test
    fun `an under-age user is stopped and can only log out`() {
        val auth = signInOnTheWeb("age")
        assertTrue(AppRunner.waitFor(auth) { AppRunner.currentFragment(auth) is AgeRestrictionFragment })

        // Logging out must end on the web sign-in fragment, not back on the age screen.
        AppRunner.click(auth, auth.getString(R.string.auth_log_out))

        assertTrue(AppRunner.waitFor(auth) { AppRunner.currentFragment(auth) is IdaasWebViewFragment })
    }

    /** J14: a blocked user is stopped after setup and can log out to use another account. */
    @Test
    fun `a blocked user is stopped and can log out to use another account`() {
        val auth = signInOnTheWeb("blocked")
        assertTrue(AppRunner.waitFor(auth) { AppRunner.currentFragment(auth) is BlockedUserFragment })

        AppRunner.click(auth, auth.getString(R.string.blocked_user_use_different_account))
        // Using another account goes through the web sign-in again, after which the sign-in page
        // is expected.
        AppRunner.webSignIn(auth)

        assertTrue(AppRunner.waitFor(auth) { AppRunner.currentFragment(auth) is IdaasWebViewFragment })
    }
}
