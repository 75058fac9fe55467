/*
 * Tests the orientation plugin. A Dart listener is attached to the event channel, start is sent on
 * the method channel, and accelerometer readings are fed through AppHarness.turn. Only a change of
 * orientation is sent as an event, and it stops after stop or when the activity is destroyed.
 */
package sudoku.puzzle.free.game.brain

import android.view.Surface
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay

@RunWith(RobolectricTestRunner::class)
class OrientationPluginTest {
    private val method = "guru_orientation/method"
    private val event = "guru_orientation/event"

    private fun started(): AppHarness {
        val app = AppHarness()
        // The listener must be attached before start, or the events would not be recorded as sent
        // on the channel.
        app.dart.listen(event, null)
        assertEquals("success", app.call(method, "start").kind)
        return app
    }

    private fun events(app: AppHarness) = app.sentOn(event).map { it.arguments }

    @Test
    fun sendsEachNewOrientationOnTheEventChannel() {
        val app = started()
        // Six turns give four events: 350 and 10 are both PortraitUp, 270 and 300 are both
        // LandscapeLeft, and each repeat is not sent again.
        listOf(350, 10, 50, 180, 270, 300).forEach { app.turn(it) }
        assertEquals(listOf("PortraitUp", "LandscapeRight", "PortraitDown", "LandscapeLeft"), events(app))

        assertEquals("success", app.call(method, "stop").kind)
        app.turn(90)
        // After stop, turning to 90 adds no event, so the count stays at 4.
        assertEquals(4, events(app).size)
    }

    @Test
    fun shiftsAQuarterTurnOnANaturalLandscapeDevice() {
        val app = started()
        // With the display rotated 90, an upright reading is reported a quarter turn on, as
        // LandscapeRight.
        ShadowDisplay.getDefaultDisplay().let { shadowOf(it) }.setRotation(Surface.ROTATION_90)
        app.turn(0)
        assertEquals(listOf("LandscapeRight"), events(app))
    }

    @Test
    fun stopsListeningWhenTheActivityGoes() {
        val app = started()
        app.controller.pause().stop().destroy()
        app.turn(90)
        assertEquals(emptyList<Any?>(), events(app))
    }

    @Test
    fun answersNoActivityBeforeAnActivityIsAttached() {
        // An engine with no activity attached makes start answer the no_activity error code.
        val engine = FlutterEngine(RuntimeEnvironment.getApplication())
        engine.plugins.add(q.OrientationPlugin())
        val reply = engine.dartExecutor.send(method, "start", null)
        assertEquals("no_activity", reply.code)
    }
}
