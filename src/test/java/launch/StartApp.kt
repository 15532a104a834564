/*
 * Runs the app once as a program rather than a check. The companion starts a StubServer on the
 * ports given by the api.port and socket.port system properties. The splash screen runs for four
 * seconds, and the intent it starts builds MainActivity, which runs for three more. The visible
 * texts are then printed as an indented tree, a screenshot of the window is saved to
 * target/screen.png if drawing succeeds, and the server is stopped.
 */
package launch

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrovo.hotbull.ui.common.MainActivity
import com.cyrovo.hotbull.ui.common.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * README's start command: the host's part only. Starts the stub API server, launches the app through
 * SplashActivity into MainActivity on Robolectric, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        /**
         * Both system properties must be set; a missing one throws as soon as the companion is
         * first used.
         */
        val server = StubServer().start(System.getProperty("api.port").toInt(), System.getProperty("socket.port").toInt())
    }

    @Test
    fun start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        run(4000)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        run(3000)
        println("== ${main.javaClass.simpleName} ==")
        show(main.window.decorView, "")
        try {
            val root = main.window.decorView
            // Width and height are raised to at least 1 because createBitmap rejects a zero size,
            // which a window not yet laid out would have.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: target/screen.png")
        } catch (e: Throwable) {
            println("no screenshot: $e")
        }
        server.stop()
    }

    /** Lets the main looper run, in step with real time, so that the server's answers arrive. */
    private fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper clock 100 ms but sleeps only 50 ms. The app's timers
            // therefore run ahead of wall time, while real network replies still have time to
            // arrive.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun show(view: View, indent: String) {
        // Hidden views are skipped together with all their children. Only non-blank texts are
        // printed, indented two spaces per level.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("$indent${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
