package sudoku.puzzle.free.game.brain

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.Surface
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowSensor
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class OrientationPluginTest {
    private val method = "guru_orientation/method"
    private val event = "guru_orientation/event"

    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)

    private fun started(): Pair<AppHarness, SensorManager> {
        val app = AppHarness()
        val sensors = app.activity.getSystemService(SensorManager::class.java)!!
        shadowOf(sensors).addSensor(accelerometer)
        app.dart.listen(event, null)
        assertEquals("success", app.call(method, "start").kind)
        return app to sensors
    }

    /** Feeds the accelerometer reading that the device gives when turned by [degrees]. */
    private fun turn(sensors: SensorManager, degrees: Int) {
        val rad = Math.toRadians(degrees.toDouble())
        val values = floatArrayOf((-sin(rad) * 9.81).toFloat(), (cos(rad) * 9.81).toFloat(), 0f)
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, values).build())
    }

    private fun events(app: AppHarness) = app.sentOn(event).map { it.arguments }

    @Test
    fun sendsEachNewOrientationOnTheEventChannel() {
        val (app, sensors) = started()
        listOf(350, 10, 50, 180, 270, 300).forEach { turn(sensors, it) }
        assertEquals(listOf("PortraitUp", "LandscapeRight", "PortraitDown", "LandscapeLeft"), events(app))

        assertEquals("success", app.call(method, "stop").kind)
        turn(sensors, 90)
        assertEquals(4, events(app).size)
    }

    @Test
    fun shiftsAQuarterTurnOnANaturalLandscapeDevice() {
        val (app, sensors) = started()
        ShadowDisplay.getDefaultDisplay().let { shadowOf(it) }.setRotation(Surface.ROTATION_90)
        turn(sensors, 0)
        assertEquals(listOf("LandscapeRight"), events(app))
    }

    @Test
    fun aSecondStartLeavesOneListenerThatStopEnds() {
        val (app, sensors) = started()
        app.call(method, "start")
        app.call(method, "stop")
        turn(sensors, 90)
        assertEquals(listOf<Any?>(), events(app))
    }

    @Test
    fun answersNoActivityBeforeAnActivityIsAttached() {
        val engine = FlutterEngine(RuntimeEnvironment.getApplication())
        engine.plugins.add(q.OrientationPlugin())
        val reply = engine.dartExecutor.send(method, "start", null)
        assertEquals("no_activity", reply.code)
    }
}
