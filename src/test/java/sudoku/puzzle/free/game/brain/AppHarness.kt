package sudoku.puzzle.free.game.brain

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import io.flutter.embedding.engine.dart.DartExecutor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

/**
 * Starts the program as Android would (SudokuApplication from the manifest, then MainActivity
 * through the Flutter stand-in) on a device set up as a phone has it, and plays the Dart side's
 * part on the engine's messenger.
 */
class AppHarness(intent: Intent = Intent(Intent.ACTION_MAIN)) {
    companion object {
        /**
         * What a phone has at each process start: App Startup's lifecycle-process, a connected
         * Wi-Fi network and mounted external storage (Robolectric installs no providers and has
         * neither).
         */
        fun preparePhone(context: Context) {
            ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, context)
            val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
            val wifi = ShadowNetworkCapabilities.newInstance()
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        }
    }

    // As on a device, the activity gets a context of its own on the display (Activity.getDisplay).
    init {
        System.setProperty("robolectric.createActivityContexts", "true")
        // On a device the merged manifest's App Startup provider initializes WorkManager at each
        // process start. Robolectric installs no providers and keeps library statics from one
        // start to the next, so each start sets up a new default WorkManager here.
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
            WorkManagerTaskExecutor(configuration.taskExecutor)))
        preparePhone(RuntimeEnvironment.getApplication())
    }

    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity: MainActivity get() = controller.get()
    val dart: DartExecutor get() = activity.flutterEngine!!.dartExecutor
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private val sensors = activity.getSystemService(SensorManager::class.java)!!

    // The phone's accelerometer and memory (3 GiB, 1 GiB of it free).
    init {
        shadowOf(sensors).addSensor(accelerometer)
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 3L shl 30; availMem = 1L shl 30 }
        shadowOf(activity.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
    }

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

    /** Feeds the accelerometer reading that the device gives when turned by [degrees]. */
    fun turn(degrees: Int) {
        val rad = Math.toRadians(degrees.toDouble())
        val values = floatArrayOf((-sin(rad) * 9.81).toFloat(), (cos(rad) * 9.81).toFloat(), 0f)
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, values).build())
    }

    /** Installs a package on the device. */
    fun install(packageName: String) =
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName })
}
