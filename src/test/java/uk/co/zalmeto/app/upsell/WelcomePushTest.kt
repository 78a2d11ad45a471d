/*
 * Follows the welcome push from a customer joining through the app to the tap on its notification.
 * The test moves the process lifecycle between RESUMED and CREATED to stand for foreground and
 * background. It watches the unique work "day_zero_push" through WorkManager and finds the
 * JobScheduler job behind it. It then starts that job itself instead of waiting out the delay.
 * Work and notifications appear asynchronously, so every check goes through await.
 */
package uk.co.zalmeto.app.upsell

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.PersistableBundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.WithStandInServers

/**
 * J63: the welcome push for a customer who joined through the app, with notifications on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class WelcomePushTest : WithStandInServers() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is cast to LifecycleRegistry so the test can set the process state directly.
     */
    private val process get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    /** WorkManager keeps its instance in a static field, which an earlier test's app may hold. */
    @Before
    fun workManagerOfThisApp() {
        // The instance is built from the application's own Configuration.Provider, so it runs with
        // the configuration the app declares.
        val config = (app as Configuration.Provider).workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    /**
     * Clearing the delegate keeps this test's instance out of the next test.
     */
    @After
    fun dropWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun `in the background the push waits an hour, a return cancels it, it is sent once and its tap opens the upsell prompt`() {
        joinedMain(optIn = "Enable")
        // The process is resumed first, so the move to CREATED below is a real change into the
        // background.
        process.currentState = Lifecycle.State.RESUMED

        process.currentState = Lifecycle.State.CREATED
        val cancelled = await("the push queued") { pushes().firstOrNull { it.state == WorkInfo.State.ENQUEUED } }
        process.currentState = Lifecycle.State.RESUMED
        // The cancellation is matched by id, so it must be the same work item that was queued.
        await("the push cancelled") { pushes().firstOrNull { it.id == cancelled.id && it.state == WorkInfo.State.CANCELLED } }

        process.currentState = Lifecycle.State.CREATED
        val push = await("the push queued again") { pushes().firstOrNull { it.state == WorkInfo.State.ENQUEUED } }
        val job = await("its job") { pendingJob(push.id) }
        // An hour is 3_600_000 ms; this bound allows up to ten seconds less than that.
        assertTrue("${job.minLatencyMillis} ms", job.minLatencyMillis >= 3_590_000)

        // Only the requested delay is checked; the job then runs at once.
        runAsTheSystem(job)
        val notification = await("the notification") {
            shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull()
        }
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString(),
            notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().startsWith("Welcome to "))
        await("the push done") { pushes().firstOrNull { it.id == push.id && it.state == WorkInfo.State.SUCCEEDED } }

        process.currentState = Lifecycle.State.RESUMED
        // The PendingIntent's saved intent is started directly, as a tap on the notification
        // would.
        val main = AppRunner.start(shadowOf(notification.contentIntent).savedIntent)
        assertNotNull("no upsell prompt", shownDialog(main, "Upsell"))

        process.currentState = Lifecycle.State.CREATED
        Thread.sleep(1_000)
        // After one more trip to the background, the only work not cancelled must be the push
        // already sent, so a second push is never queued.
        assertEquals(listOf(push.id), pushes().filter { it.state != WorkInfo.State.CANCELLED }.map { it.id })
    }

    /**
     * get() blocks until the query's future completes.
     */
    private fun pushes(): List<WorkInfo> = WorkManager.getInstance(app).getWorkInfosForUniqueWork("day_zero_push").get()

    /**
     * The job is tied to its work item through the work spec id in its extras.
     */
    private fun pendingJob(workId: UUID): JobInfo? = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs
        .firstOrNull { it.extras.getString("EXTRA_WORK_SPEC_ID") == workId.toString() }

    /** Starts the job as the system does once its delay has run out. */
    private fun runAsTheSystem(job: JobInfo) {
        val service = Robolectric.buildService(SystemJobService::class.java).create().get()
        service.onBind(Intent())
        // Every parameter is filled by type. The first int gets the job id and any later int gets
        // 0. Booleans get false, a PersistableBundle gets the job's extras, a Bundle gets an empty
        // one, and anything else gets null.
        val constructor = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
        var jobIdSet = false
        val args = constructor.parameterTypes.map { type ->
            when (type) {
                Int::class.javaPrimitiveType -> if (jobIdSet) 0 else job.id.also { jobIdSet = true }
                Boolean::class.javaPrimitiveType -> false
                PersistableBundle::class.java -> job.extras
                Bundle::class.java -> Bundle()
                else -> null
            }
        }
        // The constructor is not public, so it must be made accessible before it can be called.
        constructor.isAccessible = true
        service.onStartJob(constructor.newInstance(*args.toTypedArray()) as JobParameters)
    }

    /**
     * Polls up to 100 times, 100 ms apart, which is about ten seconds. Between polls it drains the
     * main looper so posted work can run. If nothing turns up, it fails with a message naming what
     * was awaited.
     */
    private fun <T> await(what: String, get: () -> T?): T {
        repeat(100) {
            get()?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        error("no $what")
    }
}
