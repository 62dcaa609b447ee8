// Stand-in for the Android device and its launcher, the app's host here (README, "Start"). It
// starts the server stand-in on this machine, then the app under Robolectric as Android would: the
// manifest's Application, the launcher activity from its launcher intent, then each activity that
// the shown one starts. It saves a picture of the screen it reaches to target/start/ and prints
// its path and the name of the activity shown. No screen logic of its own.
package kartochka.host

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import kartochka.server.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    @Suppress("UNCHECKED_CAST")
    fun start() {
        StandInServer.startForTests()
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var shown: ActivityController<Activity>? = null
        while (intent != null) {
            // As Android does: the shown activity pauses, the next one comes up, the first stops
            // (and is finished when the manifest gives it no history).
            shown?.pause()
            val next = Robolectric.buildActivity(
                Class.forName(intent.component!!.className) as Class<Activity>, intent
            ).setup()
            shown?.stop()
            shown?.takeIf { noHistory(it.get()) }?.destroy()
            shown = next
            intent = nextStarted(3_000)
        }
        val activity = shown!!.get()
        val root = activity.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File("target/start/${activity.javaClass.simpleName}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Shown: ${activity.javaClass.name}")
        println("Picture: ${file.absolutePath}")
    }

    private fun noHistory(activity: Activity) =
        activity.packageManager.getActivityInfo(activity.componentName, 0).flags and
            ActivityInfo.FLAG_NO_HISTORY != 0

    /** Runs the main looper for a while: the intent of an activity started meanwhile, or null. */
    private fun nextStarted(millis: Long): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
