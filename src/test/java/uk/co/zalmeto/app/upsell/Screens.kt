/*
 * Helpers for the tests in this package. They build edited customer data files, drive sign-in or
 * joining up to the main screen, find shown dialog fragments by tag, register a browser for https
 * links, and redeem one-time codes over HTTP. signedInMain and joinedMain both answer the opt-in
 * in the activity that the sign-in or join starts. Each then returns a freshly built MainActivity
 * from startMain, which blocks the test thread for three and a half seconds before settling it.
 */
package uk.co.zalmeto.app.upsell

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.main.MainActivity

/** The stand-ins' data file with these replacements made in its text. */
internal fun dataFileWith(vararg replacements: Pair<String, String>): File {
    // The default file is read fresh on every call, so replacements never build up across calls.
    var text = File(StandInServers.DEFAULT_DATA_FILE).readText()
    for ((old, new) in replacements) {
        // Fails at once when the old text is absent, instead of quietly returning an unchanged
        // file.
        check(text.contains(old)) { "the data file has no $old" }
        // replace swaps every occurrence, and each later pair works on the text the earlier pairs
        // produced.
        text = text.replace(old, new)
    }
    // Each call writes a new temporary file, whose path callers such as UpsellPromptTest pass to
    // AppRunner.startServers.
    return File.createTempFile("customer", ".json").apply { writeText(text) }
}

/** Signs in, answers the notifications opt-in, and returns the main screen the next start shows. */
internal fun signedInMain(optIn: String = "Disable"): Activity {
    val main = AppRunner.signIn()
    // Starts the activity the sign-in launched and clicks the optIn text in it, which is "Disable"
    // unless the caller says otherwise.
    AppRunner.click(AppRunner.start(shadowOf(main).nextStartedActivity), optIn)
    return startMain()
}

/** The main screen started again, after the three seconds it waits before it shows the tabs. */
internal fun startMain(): Activity = startMainController().get()

/**
 * Returns the controller rather than the activity; setup() has already run create, start and
 * resume before the wait.
 */
internal fun startMainController(): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    // This is a real sleep of 3.5 s, half a second beyond the main screen's wait, so the tabs are
    // up before settle runs.
    Thread.sleep(3_500)
    AppRunner.settle(controller.get(), follow = false)
    return controller
}

/**
 * A new customer joins from the app's start (onboarding "Join now for free", the identity
 * registration page), then goes through the same screens as a sign-in, and answers the
 * notifications opt-in. Returns the main screen that the next start shows.
 */
internal fun joinedMain(optIn: String, email: String = "new.customer@example.com", password: String = "Joining-pass-1",
                        memorableWord: String = "harbour", pin: String = "135790"): Activity {
    val auth = AppRunner.launch()
    AppRunner.click(auth, "Join now for free")
    // Fills the web page's username, password and memorableWord fields and submits them.
    AppRunner.webView(auth).submit("username", email, "password", password, "memorableWord", memorableWord)
    AppRunner.settle(auth)
    AppRunner.webSignIn(auth)
    // Both entries use the same pin, so they match when Confirm PIN is clicked.
    AppRunner.enterPin(auth, pin)
    AppRunner.enterPin(auth, pin)
    AppRunner.click(auth, "Confirm PIN")
    AppRunner.clickDialog(auth, "Not now")
    // The message names the fragment that is showing, so a stuck step shows where joining stopped.
    check(auth.isFinishing) { "joining did not finish: ${AppRunner.currentFragment(auth)}" }
    // This first MainActivity only gets its opt-in answered; the screen returned comes from
    // startMain, as in signedInMain.
    val main = AppRunner.settle(Robolectric.buildActivity(MainActivity::class.java).setup().get(), follow = false)
    AppRunner.click(AppRunner.start(shadowOf(main).nextStartedActivity), optIn)
    return startMain()
}

/** The dialog fragment with this tag, anywhere in the activity, if it shows. */
internal fun shownDialog(activity: Activity, tag: String): DialogFragment? {
    // Checks this manager's tag first, then recurses into every fragment's child manager, so
    // dialogs shown by nested fragments are found. A tagged dialog that is not showing counts as
    // absent, and the search goes on below it.
    fun find(fm: FragmentManager): DialogFragment? =
        (fm.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }
            ?: fm.fragments.asSequence().mapNotNull { find(it.childFragmentManager) }.firstOrNull()
    return find((activity as FragmentActivity).supportFragmentManager)
}

/** A browser on the device, for the links the app opens outside. */
internal fun installBrowser() {
    // Any component will do, as long as the package manager knows it together with the filter
    // below.
    val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    pm.addActivityIfNotPresent(browser)
    // The DEFAULT category is needed because startActivity resolves implicit intents only against
    // filters that declare it.
    pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addDataScheme("https")
    })
}

/** Where the stand-in sends a browser that opens its one-time-code redirect for this code. */
internal fun redeem(servers: StandInServers, code: String): String? =
    OkHttpClient.Builder().followRedirects(false).build()
        .newCall(Request.Builder().url(servers.redirectUrl(code)).build()).execute().use { it.header("Location") }
