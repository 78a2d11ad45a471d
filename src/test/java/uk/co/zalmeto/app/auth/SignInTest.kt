/*
 * Exercises sign-in, PIN entry and logout through the real auth and main activities under
 * Robolectric, against the servers that WithStandInServers provides. Most tests first complete a
 * sign-in with AppRunner.signInFlow and a chosen PIN. They then start IdaasRootActivity on a given
 * Flow through startFlow and drive its screens. Other tests launch the app fresh and work through
 * the web page from AppRunner.webView. Outcomes are read from the fragment shown, from whether the
 * auth activity finishes, and from what the servers record: device PINs, API paths and the URLs
 * the page requested.
 */
package uk.co.zalmeto.app.auth

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.WithStandInServers
import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.auth.stages.error.ErrorFragment
import uk.co.zalmeto.app.auth.stages.idaas.IdaasWebViewFragment
import uk.co.zalmeto.app.main.MainActivity

/**
 * Sign-in, PIN and logout from the app's start, through the real screens, against the stand-in
 * servers.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest : WithStandInServers() {

    /**
     * Builds the auth activity's intent for the given flow from the Robolectric application and
     * starts it. The flow decides which screens come first.
     */
    private fun startFlow(flow: Flow) =
        AppRunner.start(IdaasRootActivity.createIntent(RuntimeEnvironment.getApplication(), flow))

    /**
     * J04-J09, J11, J15: splash, onboarding, both web sign-ins, decisioning, setup and a new PIN;
     * the main screen then lets the signed-in user in.
     */
    @Test
    fun `log in through the web sign-in, setup and a new PIN, and the main screen lets the user in`() {
        AppRunner.signInFlow(pin = "135790")
        // containsValue checks that the chosen PIN was registered, whatever key the server stored
        // it under.
        assertTrue(servers.devicePins().toString(), servers.devicePins().containsValue("135790"))

        // MainActivity is taken through its lifecycle by hand so the test can inspect which
        // activity it starts next.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        AppRunner.settle(main, follow = false)
        AppRunner.waitFor(main) { shadowOf(main).peekNextStartedActivity() != null }

        // A signed-in user counts as let in when the next activity is anything other than
        // IdaasRootActivity.
        assertNotEquals(IdaasRootActivity::class.java.name, shadowOf(main).peekNextStartedActivity()?.component?.className)
    }

    /** J06, J07: Join opens the registration; cancelling it goes back to the sign-in page. */
    @Test
    fun `join opens the registration, and cancelling it returns to the sign-in page`() {
        val auth = AppRunner.launch()
        AppRunner.click(auth, "Join now for free")
        val page = AppRunner.webView(auth)
        // The URL goes into the failure message so a wrong page shows where the Join button led.
        assertTrue(page.currentUrl(), page.currentUrl().contains("/Account/Register"))

        // Taps the page element named cancel, then settles the activity so the fragment change is
        // seen.
        page.click("cancel")
        AppRunner.settle(auth)

        assertTrue(AppRunner.waitFor(auth) { AppRunner.currentFragment(auth) is IdaasWebViewFragment })
        assertTrue(AppRunner.webView(auth).currentUrl().contains("/Account/Login/Username"))
    }

    /** J18: three wrong answers end on the error screen; Retry goes back to the sign-in page. */
    @Test
    fun `three wrong passwords show the error screen, and retry returns to the sign-in page`() {
        val auth = AppRunner.launch()
        AppRunner.click(auth, "Log in")
        // Each submit sends the username with a different wrong password. submit returns the page,
        // so the three attempts chain.
        AppRunner.webView(auth).submit("username", "sam.sample@example.com", "password", "wrong-1")
            .submit("username", "sam.sample@example.com", "password", "wrong-2")
            .submit("username", "sam.sample@example.com", "password", "wrong-3")
        AppRunner.settle(auth)
        assertTrue(AppRunner.waitFor(auth) { AppRunner.currentFragment(auth) is ErrorFragment })

        AppRunner.click(auth, "Retry")

        assertTrue(AppRunner.waitFor(auth) { AppRunner.currentFragment(auth) is IdaasWebViewFragment })
    }

    /** J16: a wrong PIN shows the tries left; the right one signs in again. */
    @Test
    fun `PIN login after a wrong PIN signs in again`() {
        AppRunner.signInFlow(pin = "246810")
        // Starting FULL_LOGIN after signInFlow leaves a stored PIN for the entries below to be
        // checked against.
        val auth = startFlow(Flow.FULL_LOGIN)

        AppRunner.enterPin(auth, "975310")
        // One wrong PIN out of three allowed leaves 2 tries, the number shown in this message. The
        // third wrong PIN logs the user out, as the next test shows.
        assertTrue(AppRunner.shows(auth, "Try again. You have 2 more tries before you'll be logged out of the app."))

        AppRunner.enterPin(auth, "246810")
        // Two web sign-ins follow the right PIN before the auth activity finishes.
        AppRunner.webSignIn(auth)
        AppRunner.webSignIn(auth)
        assertTrue(AppRunner.waitFor(auth) { auth.isFinishing })
    }

    /** J16: the third wrong PIN logs the user out (of the web session too) to the sign-in page. */
    @Test
    fun `three wrong PINs send the user to the sign-in page`() {
        AppRunner.signInFlow(pin = "246810")
        val auth = startFlow(Flow.FULL_LOGIN)

        // Three wrong PINs use up every try. webSignIn returns the page that the logout then
        // opens.
        repeat(3) { AppRunner.enterPin(auth, "975310") }
        val page = AppRunner.webSignIn(auth)

        // The page requesting the sign-out path shows the web session was ended as well.
        assertTrue(page.requestedUrls().toString(), page.requestedUrls().any { it.contains("/api/sso/signout") })
        assertTrue(AppRunner.waitFor(auth) { AppRunner.currentFragment(auth) is IdaasWebViewFragment })
    }

    /** J16: with the remote flag on, the PIN signs in through the service's native PIN call. */
    @Test
    fun `native PIN login signs in with the service's PIN call`() {
        // The flag is set before signInFlow and startFlow, so it is in place when the PIN is
        // entered.
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf("use_native_pin_login" to "true"))
        AppRunner.signInFlow(pin = "112358")
        val auth = startFlow(Flow.FULL_LOGIN)
        servers.apiPaths()

        AppRunner.enterPin(auth, "112358")

        // The native call is proven by the API path the server received. No web sign-in is needed
        // before the activity finishes.
        assertTrue(servers.apiPaths().contains("/api/auth/login/mobile"))
        assertTrue(AppRunner.waitFor(auth) { auth.isFinishing })
    }

    /** J17: fingerprint turned on after the first PIN unlocks the next quick login. */
    @Test
    fun `fingerprint enabled at sign-in unlocks the next quick login`() {
        AppRunner.signInFlow(pin = "192837", fingerprint = true)

        // QUICK_LOGIN finishes with no PIN entered, which shows that fingerprint was enabled by
        // the earlier sign-in.
        val auth = startFlow(Flow.QUICK_LOGIN)

        assertTrue(AppRunner.waitFor(auth) { auth.isFinishing })
    }

    /** J20: changing the PIN checks the old one and sets the new one. */
    @Test
    fun `change PIN from settings sets the new PIN`() {
        AppRunner.signInFlow(pin = "147258")
        val auth = startFlow(Flow.CHANGE_PIN)

        // The old PIN goes first, then the new one twice, then Confirm PIN. The server's PINs must
        // then include the new value.
        AppRunner.enterPin(auth, "147258")
        AppRunner.enterPin(auth, "369258")
        AppRunner.enterPin(auth, "369258")
        AppRunner.click(auth, "Confirm PIN")

        assertTrue(AppRunner.waitFor(auth) { auth.isFinishing })
        assertTrue(servers.devicePins().toString(), servers.devicePins().containsValue("369258"))
    }

    /** J19: logout signs out of the service's web session and returns to the sign-in page. */
    @Test
    fun `full logout signs out of the web session and returns to the sign-in page`() {
        AppRunner.signInFlow(pin = "258147")
        val auth = startFlow(Flow.FULL_LOGOUT)

        // FULL_LOGOUT opens the web page. The page returned here holds the URLs it requested.
        val page = AppRunner.webSignIn(auth)

        assertTrue(page.requestedUrls().toString(), page.requestedUrls().any { it.contains("/api/sso/signout") })
        assertTrue(AppRunner.waitFor(auth) { AppRunner.currentFragment(auth) is IdaasWebViewFragment })
    }
}
