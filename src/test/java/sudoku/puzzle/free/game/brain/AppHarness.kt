package sudoku.puzzle.free.game.brain

import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import io.flutter.embedding.engine.dart.DartExecutor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the program as Android would (SudokuApplication from the manifest, then MainActivity
 * through the Flutter stand-in) and plays the Dart side's part on the engine's messenger.
 */
class AppHarness(intent: Intent = Intent(Intent.ACTION_MAIN)) {
    // As on a device, the activity gets a context of its own on the display (Activity.getDisplay).
    init {
        System.setProperty("robolectric.createActivityContexts", "true")
        // On a device the merged manifest's App Startup provider initializes WorkManager at each
        // process start. Robolectric installs no providers and keeps library statics from one
        // start to the next, so each start sets up a new default WorkManager here.
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
            WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity: MainActivity get() = controller.get()
    val dart: DartExecutor get() = activity.flutterEngine!!.dartExecutor

    /** Sends a call from the Dart side and runs the main looper and background work until it is answered. */
    fun call(channel: String, method: String, arguments: Any? = null, timeoutMs: Long = 10_000): DartExecutor.Reply {
        val reply = dart.send(channel, method, arguments)
        runUntil(timeoutMs) { reply.done }
        return reply
    }

    /** Runs the main looper, with its clock, and lets background threads work until done() or the time limit. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            idle(10)
            Thread.sleep(2)
        }
        return true
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun sentOn(channel: String) = dart.sent.filter { it.channel == channel }
}
