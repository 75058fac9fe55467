/*
 * Sends calls over the platform-data method channel through AppHarness, which starts the app with
 * its activity, and checks each reply's kind, value, code or message. The tests also check what
 * some calls change on the device: the window's brightness and keep-screen-on flag, notification
 * channels and default shared preferences. Each test builds its own AppHarness, so no state
 * carries over between tests. The last test destroys the activity before calling.
 */
package sudoku.puzzle.free.game.brain

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.view.WindowManager
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PlatformDataPluginTest {
    private val channel = "app.guru.guru_platform_data"

    @Test
    fun answersScreenTimeZoneAndDeviceQueries() {
        val app = AppHarness()
        val window = app.activity.window
        assertEquals(false, app.call(channel, "is_pad").value)
        assertEquals(TimeZone.getDefault().id, app.call(channel, "getLocalTimezone").value)
        assertTrue((app.call(channel, "getAvailableTimezones").value as List<*>).contains("Europe/Paris"))
        assertEquals(false, app.call(channel, "is_cutout_screen").value)
        assertEquals(mapOf("top" to 0.0, "bottom" to 0.0, "left" to 0.0, "right" to 0.0), app.call(channel, "get_cutout_insets").value)
        // Total memory is 3 GiB plus 5 bytes, which is 3221225477 bytes. The expected 3072 shows
        // that the reply is in MiB with the 5 extra bytes dropped (3221225477 / 1048576 is about
        // 3072.000005).
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 3L * 1024 * 1024 * 1024 + 5 }
        shadowOf(app.activity.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        assertEquals(3072L, app.call(channel, "get_total_physical_memory_mb").value)
        // The app's own package is installed under Robolectric, so it is a name known to be
        // present. "no.such.app" is a name known to be absent.
        assertEquals(true, app.call(channel, "is_app_installed", mapOf("package_name" to app.activity.packageName)).value)
        assertEquals(false, app.call(channel, "is_app_installed", mapOf("package_name" to "no.such.app")).value)
        assertEquals(null, app.call(channel, "get_observatory_uri").value)
        // An unknown method name gives a reply of kind notImplemented, with no error code.
        assertEquals("notImplemented", app.call(channel, "no_such_method").kind)

        // The double 0.25 sent in ends up in the window attributes as the float 0.25f.
        assertEquals(true, app.call(channel, "set_brightness", mapOf("brightness" to 0.25)).value)
        assertEquals(0.25f, window.attributes.screenBrightness)
        // get_brightness may answer with a float or a double, so it is compared as a Number with a
        // 1e-6 tolerance.
        assertEquals(0.25, (app.call(channel, "get_brightness").value as Number).toDouble(), 1e-6)
        assertEquals(true, app.call(channel, "reset_brightness").value)
        // -1 is BRIGHTNESS_OVERRIDE_NONE, so after reset the system brightness applies again.
        assertEquals(-1f, window.attributes.screenBrightness)
    }

    @Test
    fun keepsTheScreenOnUntilAskedToStop() {
        val app = AppHarness()
        assertEquals(true, app.call(channel, "keep_screen_on", mapOf("on" to true)).value)
        // The flag bit is read straight from the window attributes, so this check does not depend
        // on is_kept_screen_on.
        assertTrue(app.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertEquals(true, app.call(channel, "is_kept_screen_on").value)
        // Keeping the screen on leaves the brightness alone.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, app.activity.window.attributes.screenBrightness)

        app.call(channel, "keep_screen_on", mapOf("on" to false))
        assertEquals(false, app.call(channel, "is_kept_screen_on").value)
    }

    @Test
    fun createsANotificationChannelWithItsSettings() {
        val app = AppHarness()
        // Importance 2 is expected to come back as IMPORTANCE_LOW. Of the sound and vibration
        // settings, only vibration is checked.
        val args = mapOf("channel_id" to "daily", "importance" to 2, "title" to "Daily", "description" to "Daily puzzle",
            "play_sound" to false, "vibration" to true)
        assertEquals(true, app.call(channel, "create_notification_channel", args).value)
        val created = (app.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel("daily")
        assertEquals(NotificationManager.IMPORTANCE_LOW, created.importance)
        assertEquals("Daily", created.name)
        assertEquals("Daily puzzle", created.description)
        assertTrue(created.shouldVibrate())
        // Without a channel_id, the call fails with the code no_channel_id.
        assertEquals("no_channel_id", app.call(channel, "create_notification_channel", mapOf("title" to "x")).code)
    }

    @Test
    fun answersAgeSignalsConsentAndAdIdRequests() {
        val app = AppHarness()
        val supervised = app.call(channel, "test_request_age_signals", mapOf("scenario" to "supervised")).value as Map<*, *>
        assertEquals(mapOf("user_status" to 1, "age_lower" to 13, "age_upper" to 17, "install_id" to "fake_install_id_teen",
            "most_recent_approval_date" to null), supervised)
        // In the supervised_denied scenario, the approval date arrives as a Long rather than null.
        assertTrue((app.call(channel, "test_request_age_signals", mapOf("scenario" to "supervised_denied")).value as Map<*, *>)
            ["most_recent_approval_date"] is Long)
        // This failure comes back as a value map that holds error_code -3.
        assertEquals(-3, (app.call(channel, "test_request_age_signals", mapOf("scenario" to "network_error")).value as Map<*, *>)["error_code"])
        assertEquals("INVALID_ARGUMENT", app.call(channel, "test_request_age_signals", mapOf("scenario" to "adult")).code)
        // No Play Store service is bound on this device.
        assertEquals(-2, (app.call(channel, "request_age_signals").value as Map<*, *>)["error_code"])

        // commit() writes synchronously, so the consent string is stored before
        // get_purpose_consents reads it.
        PreferenceManager.getDefaultSharedPreferences(app.activity).edit().putString("IABTCF_PurposeConsents", "1101").commit()
        assertEquals("1101", app.call(channel, "get_purpose_consents").value)
        assertEquals(true, app.call(channel, "reset_gdpr").value)
        // Only the type of the answer is checked, not its value.
        assertTrue(app.call(channel, "request_gdpr", mapOf("debug_geography" to 1, "test_device_id" to "test-device")).value is Int)
        // The consent form has no user here and is dismissed without an error.
        assertEquals(0, app.call(channel, "show_privacy_options_form").value)
        assertEquals("get_google_ad_id_error", app.call(channel, "get_google_ad_id").code)
    }

    @Test
    fun refusesEveryMethodWithoutAnActivity() {
        val app = AppHarness()
        // Pausing, stopping and destroying the activity means each later call, even a device
        // query, gets the error code no_activity.
        app.controller.pause().stop().destroy()
        assertEquals("no_activity", app.call(channel, "is_pad").code)
        assertEquals("no_activity", app.call(channel, "get_google_ad_id").code)
    }
}
