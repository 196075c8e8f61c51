/*
 * Drives the app through its first screens under Robolectric with native graphics, using AppRun
 * for every launch and wait. For each screen, report lets it settle, draws its decor view into a
 * PNG and prints its visible text. The signed-in path runs only when the screen after Splash is
 * LogIn.
 */
package app.calreto.earning.payout

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.Activity.Splash
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): the host's part only. Starts the stand-in server, launches the app as Android would
 * (ApplicationController, then the launcher activity Splash), and follows the screens it opens: on a fresh install
 * Splash to LogIn, the user signs in, and Splash again to Home. Prints each screen with its visible text and saves a
 * screenshot of it under app/target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private val dir = File("target/screens").apply { mkdirs() }
    private var count = 0

    private fun report(screen: Activity?) {
        if (screen == null) return println("(no further screen)")
        // The condition is always false, so this runs the full three seconds of looper time and
        // network replies.
        AppRun.waitUntil(3_000) { false }
        val root = screen.window.decorView
        // createBitmap rejects a zero width or height, as a view not yet laid out gives, so each
        // side is at least 1.
        val shot = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // The counter comes before the class name, e.g. the third screen, LogIn, is saved as
        // 03-LogIn.png, so the files sort in the order seen.
        val file = File(dir, "%02d-%s.png".format(++count, screen.javaClass.simpleName))
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${screen.javaClass.simpleName} (${file.path})")
        AppRun.visibleText(root).forEach { println("   $it") }
    }

    @Test
    fun launch() {
        AppRun.prepare()
        println("Stand-in API server at ${AppRun.server.baseUrl()}")
        report(AppRun.launch(Splash::class.java))
        val first = AppRun.next()
        report(first)
        if (first is LogIn) {
            // The address comes from the signin.email system property, with a default when it is
            // unset.
            report(AppRun.signIn(System.getProperty("signin.email", "test.user@example.com")))
            report(AppRun.launch(Splash::class.java))
            report(AppRun.next())
        }
    }
}
