package uk.co.zalmeto.app

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServers
import standin.WebViewDriver
import uk.co.zalmeto.app.auth.IdaasRootActivity

/**
 * Runs the app as Android would, under Robolectric: the launcher activity, then each activity the
 * app starts, with the main looper run until the screen settles. The app talks to the stand-in
 * servers, which [startServers] points it at through its settings.
 */
object AppRunner {

    fun startServers(dataFile: File = File(StandInServers.DEFAULT_DATA_FILE)): StandInServers =
        use(StandInServers.start(dataFile))

    /** Points the app (the next one started) at these servers. */
    fun use(servers: StandInServers): StandInServers {
        // The app reads these settings when it starts, so an Application already created keeps the
        // old addresses. The @BeforeClass methods call this before any test builds the app.
        System.setProperty("app.api.baseUrl", servers.apiBaseUrl())
        System.setProperty("app.identity.baseUrl", servers.identityBaseUrl())
        System.setProperty("app.content.endpoint", servers.contentEndpoint())
        System.setProperty("app.content.space", servers.contentSpace())
        System.setProperty("app.content.environment", servers.contentEnvironment())
        System.setProperty("app.content.token", servers.contentToken())
        return servers
    }

    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // This is the intent the launcher sends. The !! fails at once if the manifest declares no
        // launcher activity.
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /**
     * Starts the activity the intent names, then follows the activities it starts in turn.
     */
    fun start(intent: Intent): Activity = settle(build(intent))

    /**
     * Runs the main looper (and its clock) while the io threads answer, following each activity
     * the app starts (unless [follow] is false), until nothing has changed for a second of real time.
     */
    fun settle(start: Activity, follow: Boolean = true): Activity {
        var activity = start
        var quietRounds = 0
        var rounds = 0
        // The loop stops after 20 quiet rounds in a row or 400 rounds in all. Each quiet round
        // sleeps 50 ms, so 20 of them make the one second. The cap bounds a screen that never
        // settles, and the last activity is returned either way.
        while (quietRounds < 20 && rounds++ < 400) {
            val looper = shadowOf(Looper.getMainLooper())
            // This is read before idling, so a round that found queued tasks counts as busy even
            // though idleFor drains them.
            val busy = !looper.isIdle
            // idleFor also moves the looper's clock on by 250 ms, so delayed posts and timers
            // fire.
            looper.idleFor(Duration.ofMillis(250))
            val next = if (follow) shadowOf(activity).nextStartedActivity else null
            // An intent with no component, such as one for a browser, cannot be built here, so it
            // is recorded in opened instead.
            next?.takeIf { it.component == null }?.let { opened += it }
            if (next?.component != null) {
                // The new activity replaces the one watched and the quiet count starts again; the
                // previous activity is not finished here.
                activity = build(next)
                quietRounds = 0
            } else {
                quietRounds = if (busy) 0 else quietRounds + 1
                // Real time for the io threads to answer, since idling the looper does not wait
                // for them.
                Thread.sleep(50)
            }
        }
        return activity
    }

    /** The intents for other apps (a browser) that the activities [settle] followed have started. */
    val opened = mutableListOf<Intent>()

    /** The application whose process has been brought to the foreground. */
    private var foregroundApp: Application? = null

    /**
     * Builds and shows the activity. The first activity started brings the process to the
     * foreground and resumes it, as Android's process lifecycle tells the app then (Robolectric sends no process
     * lifecycle events).
     */
    @Suppress("UNCHECKED_CAST")
    private fun build(intent: Intent): Activity {
        // setup() runs create, start, post-create, resume and visible, so the activity is showing
        // when it is returned.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // This is an identity check. Only a new Application instance gets the foreground calls, so
        // they fire once per app and not once per activity.
        if (foregroundApp !== activity.application) {
            foregroundApp = activity.application
            (activity.application as? DefaultLifecycleObserver)?.run {
                onStart(ProcessLifecycleOwner.get())
                onResume(ProcessLifecycleOwner.get())
            }
        }
        return activity
    }

    /**
     * Signs the data file's customer in from the app's start, through the real screens (see
     * [signInFlow]), then shows the main screen again, as the app does when sign-in ends, and
     * returns it (what it starts on top, such as the notifications opt-in, is not started).
     */
    fun signIn(
        username: String = "sam.sample@example.com",
        password: String = "Sample-pass-1",
        memorableWord: String = "harbour",
        pin: String = "135790",
        fingerprint: Boolean = false
    ): Activity {
        signInFlow(username, password, memorableWord, pin, fingerprint)
        val app = RuntimeEnvironment.getApplication()
        val main = build(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // With follow = false, whatever the main screen starts on top stays unstarted, and the
        // activity returned is the main screen itself.
        settle(main, follow = false)
        // peek leaves the intent in place. A request for the sign-in activity means the sign-in
        // was not kept.
        check(shadowOf(main).peekNextStartedActivity()?.component?.className != IdaasRootActivity::class.java.name) {
            "the main screen asked for sign-in again"
        }
        return main
    }

    /**
     * The sign-in from the app's start: onboarding "Log in", the identity web sign-in, the
     * service's web sign-in, decisioning, setup, a new PIN and the fingerprint offer ("Not now", or
     * "Use fingerprint"). Returns the sign-in screen, which has finished.
     */
    fun signInFlow(
        username: String = "sam.sample@example.com",
        password: String = "Sample-pass-1",
        memorableWord: String = "harbour",
        pin: String = "135790",
        fingerprint: Boolean = false
    ): Activity {
        val auth = launch()
        click(auth, "Log in")
        identitySignIn(auth, username, password, memorableWord)
        webSignIn(auth)
        enterPin(auth, pin)
        enterPin(auth, pin)
        click(auth, "Confirm PIN")
        clickDialog(auth, if (fingerprint) "Use fingerprint" else "Not now")
        // isFinishing is the sign that the flow ended; on failure the message names the fragment
        // it stopped on.
        check(waitFor(auth) { auth.isFinishing }) { "sign-in did not finish: ${currentFragment(auth)}" }
        return auth
    }

    /** Runs the identity sign-in pages in the web view that the shown screen has loaded. */
    fun identitySignIn(activity: Activity, username: String, password: String, memorableWord: String): WebViewDriver =
        webView(activity).submit("username", username, "password", password)
            .submit("memorableWord", memorableWord)
            .also { settle(activity) }

    /** Runs the service's web sign-in that the shown screen has loaded, then what follows it. */
    fun webSignIn(activity: Activity): WebViewDriver = webView(activity).also { settle(activity) }

    /**
     * The browser for the shown screen's web view, with the page that the app asked it to load
     * already loaded.
     */
    fun webView(activity: Activity): WebViewDriver {
        var view: WebView? = null
        // Waits until the shown fragment has a web view whose shadow has recorded a loaded URL; a
        // view with nothing loaded yet is ignored.
        waitFor(activity) {
            view = currentFragment(activity)?.view?.findViewById<WebView>(ViewIds.webView)?.takeIf { shadowOf(it).lastLoadedUrl != null }
            view != null
        }
        val shadow = shadowOf(view ?: error("no web view on ${currentFragment(activity)}"))
        // Robolectric's WebView fetches nothing, so the recorded URL and headers are handed to
        // WebViewDriver to load; missing headers become an empty map.
        return WebViewDriver.of(view).load(shadow.lastLoadedUrl, shadow.lastAdditionalHttpHeaders ?: emptyMap())
    }

    /** Types a PIN on the shown screen's keypad. */
    fun enterPin(activity: Activity, pin: String) {
        pin.forEach { click(activity, it.toString()) }
        settle(activity)
    }

    /** Taps the view of the shown screen whose text is this one. */
    fun click(activity: Activity, text: String) {
        // Waits first, since the view may appear only after a server reply. The view is then
        // looked up again, because waitFor only says whether the condition held.
        waitFor(activity) { find(activity, text) != null }
        val target = find(activity, text) ?: error("no \"$text\" on ${currentFragment(activity)}")
        target.performClick()
        settle(activity)
    }

    /** Taps the button of the dialog on show whose text is this one. */
    fun clickDialog(activity: Activity, text: String) {
        waitFor(activity) { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog
        // The buttons are checked as positive, negative, then neutral, and the first with matching
        // text wins. A dialog no longer showing matches none.
        val button = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)
            .mapNotNull { dialog?.getButton(it) }.firstOrNull { it.text?.toString() == text && dialog!!.isShowing }
            ?: error("no dialog button \"$text\" on ${currentFragment(activity)}")
        button.performClick()
        settle(activity)
    }

    /** Whether the shown screen shows this text (waiting for it a little). */
    fun shows(activity: Activity, text: String): Boolean = waitFor(activity) { find(activity, text) != null }

    /**
     * Settles the activity until the condition holds, ten times at most (the servers and the io
     * threads may answer slowly); whether it holds.
     */
    fun waitFor(activity: Activity, condition: () -> Boolean): Boolean {
        // Example: a condition that turns true after the third settle returns true on the fourth
        // check. One that never holds costs ten settles, each up to 400 rounds, plus a last check.
        repeat(10) {
            if (condition()) return true
            settle(activity)
        }
        return condition()
    }

    /**
     * The search is depth-first in child order, over the current fragment's view only. The first
     * shown TextView with exactly this text wins, and Button counts because it extends TextView.
     */
    private fun find(activity: Activity, text: String): View? {
        fun find(view: View): View? = when {
            view is TextView && view.text?.toString() == text && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        return currentFragment(activity)?.view?.let { find(it) }
    }

    /** The fragment that shows in the activity's navigation host. */
    fun currentFragment(activity: Activity): Fragment? =
        (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments.ifEmpty { listOf(it) } }
            .lastOrNull { it.isVisible }
}

/** A test class whose tests run against one set of stand-in servers on the default data file. */
abstract class WithStandInServers {

    companion object {
        lateinit var servers: StandInServers

        @BeforeClass @JvmStatic
        fun startServers() {
            // Runs before any test of the class creates the Application, so the app reads these
            // servers' settings.
            servers = AppRunner.startServers()
        }

        @AfterClass @JvmStatic
        fun stopServers() = servers.shutdown()
    }
}
