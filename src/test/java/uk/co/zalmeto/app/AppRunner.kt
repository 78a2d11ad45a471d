package uk.co.zalmeto.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServers

/**
 * Runs the app as Android would, under Robolectric: the launcher activity, then each activity the
 * app starts, with the main looper run until the screen settles. The app talks to the stand-in
 * servers, which [startServers] points it at through its settings.
 */
object AppRunner {

    fun startServers(dataFile: File = File(StandInServers.DEFAULT_DATA_FILE)): StandInServers {
        val servers = StandInServers.start(dataFile)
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
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /**
     * Starts the activity the intent names, then follows the activities it starts in turn.
     */
    fun start(intent: Intent): Activity = settle(build(intent))

    /**
     * Runs the main looper (and its clock) while the io threads answer, following each activity
     * the app starts, until nothing has changed for a second of real time.
     */
    fun settle(start: Activity): Activity {
        var activity = start
        var quietRounds = 0
        var rounds = 0
        while (quietRounds < 20 && rounds++ < 400) {
            val looper = shadowOf(Looper.getMainLooper())
            val busy = !looper.isIdle
            looper.idleFor(Duration.ofMillis(250))
            val next = shadowOf(activity).nextStartedActivity
            if (next?.component != null) {
                activity = build(next)
                quietRounds = 0
            } else {
                quietRounds = if (busy) 0 else quietRounds + 1
                Thread.sleep(50)
            }
        }
        return activity
    }

    @Suppress("UNCHECKED_CAST")
    private fun build(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The fragment that shows in the activity's navigation host. */
    fun currentFragment(activity: Activity): Fragment? =
        (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments.ifEmpty { listOf(it) } }
            .lastOrNull { it.isVisible }
}
