/*
 * Runs as a JUnit test so that the app can be started and captured from the build. The data file
 * and output path come from system properties with defaults. Robolectric's native graphics mode
 * makes drawing produce real pixels in the bitmap.
 */
package uk.co.zalmeto.app

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInServers

/**
 * The start command (see the README): starts the stand-in servers with the data file that
 * -Dstart.data names, starts the app from its launcher under Robolectric, lets it settle and
 * writes a screenshot of what shows to -Dstart.screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {

    companion object {
        private lateinit var servers: StandInServers

        /** Before the Application is created, so that it reads the stand-ins' settings. */
        @BeforeClass @JvmStatic
        fun startServers() {
            servers = AppRunner.startServers(File(System.getProperty("start.data", StandInServers.DEFAULT_DATA_FILE)))
        }

        @AfterClass @JvmStatic
        fun stopServers() = servers.shutdown()
    }

    @Test
    fun start() {
        val activity = AppRunner.launch()
        val root = activity.window.decorView
        // A view not yet laid out has a size of 0, and createBitmap rejects 0, so each side is at
        // least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.screenshot", "target/start-screen.png"))
        // Creates the output folder, such as target, if it does not exist yet.
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started: ${activity.javaClass.simpleName} showing ${AppRunner.currentFragment(activity)?.javaClass?.simpleName}; screenshot: ${file.absolutePath}")
    }
}
