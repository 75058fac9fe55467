/*
 * Checks the vibration channel by reading the vibrator's Robolectric shadow after each call.
 * vibrate uses the duration it is given, each named feedback uses its own fixed length, and
 * canVibrate follows whether the device has a vibrator.
 */
package sudoku.puzzle.free.game.brain

import android.os.Vibrator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VibrationPluginTest {
    private val vibration = "flutter_vibration"

    @Test
    fun vibratesForTheAskedDuration() {
        val app = AppHarness()
        val vibrator = shadowOf(app.activity.getSystemService(Vibrator::class.java))
        assertEquals("success", app.call(vibration, "vibrate", mapOf("duration" to 300)).kind)
        assertEquals(300L, vibrator.milliseconds)
    }

    @Test
    fun vibratesEachFeedbackForItsLength() {
        val app = AppHarness()
        val vibrator = shadowOf(app.activity.getSystemService(Vibrator::class.java))
        // These are the lengths in ms that the shadow is expected to record for each feedback
        // method. Each call replaces the recorded length, so each check sees only the latest call.
        val lengths = mapOf("impact" to 1L, "selection" to 3L, "success" to 50L, "warning" to 250L,
            "error" to 500L, "heavy" to 100L, "medium" to 40L, "light" to 10L)
        lengths.forEach { (method, ms) ->
            val reply = app.call(vibration, method)
            // Each feedback replies success with a null value. The method name is passed as the
            // assertion message, so a failure names the method.
            assertEquals(method, listOf("success", null), listOf(reply.kind, reply.value))
            assertEquals(method, ms, vibrator.milliseconds)
        }
    }

    @Test
    fun tellsWhetherTheDeviceCanVibrateAndStaysStillWithoutAVibrator() {
        val app = AppHarness()
        val vibrator = shadowOf(app.activity.getSystemService(Vibrator::class.java))
        assertEquals(true, app.call(vibration, "canVibrate").value)
        vibrator.setHasVibrator(false)
        assertEquals(false, app.call(vibration, "canVibrate").value)
        // With no vibrator, the call still replies success but nothing vibrates.
        assertEquals("success", app.call(vibration, "vibrate", mapOf("duration" to 300)).kind)
        assertEquals(false, vibrator.isVibrating)
    }
}
