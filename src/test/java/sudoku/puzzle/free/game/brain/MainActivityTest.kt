/*
 * Tests what MainActivity sets up at start through AppHarness: the application class, the
 * navigator and Facebook-link channels, the notification channel, and the URIs from launch and new
 * intents that are forwarded to Dart. Most tests start a fresh harness and read what the activity
 * sent on the navigator channel while the main looper ran.
 */
package sudoku.puzzle.free.game.brain

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.facebook.applinks.AppLinkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val navigator = "app.guru.guru_navigator"
    private val facebook = "sudoku.puzzle.game.channels.FACEBOOK_LINK"

    @Test
    fun startsTheApplicationAndConfiguresTheEngine() {
        val app = AppHarness()
        assertTrue(app.activity.application is SudokuApplication)
        assertEquals("Android " + Build.VERSION.RELEASE, app.call(navigator, "getPlatformVersion").value)
        // Before any deferred link has been fetched, facebookLink answers an empty string.
        assertEquals("", app.call(facebook, "facebookLink").value)
    }

    @Test
    fun createsTheNotificationChannelOnce() {
        val app = AppHarness()
        val manager = app.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val id = app.activity.getString(R.string.notification_channel_id)
        val channel = manager.getNotificationChannel(id)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        assertEquals(app.activity.getString(R.string.notification_channel_title), channel.name)
        assertEquals(app.activity.getString(R.string.notification_channel_description), channel.description)

        manager.createNotificationChannel(NotificationChannel(id, "changed", NotificationManager.IMPORTANCE_LOW))
        // A second start must not recreate the channel: the changed name survives, so it is
        // created only when missing.
        AppHarness()
        assertEquals("changed", manager.getNotificationChannel(id).name)
    }

    @Test
    fun sendsALaunchUriToDartAfter100Ms() {
        val app = AppHarness(Intent(Intent.ACTION_VIEW, Uri.parse("sudoku://daily?day=3")))
        // At 50 ms nothing has been sent yet, and after 110 ms in total the URI has gone out once.
        // So the send waits between those two times.
        app.idle(50)
        assertTrue(app.sentOn(navigator).isEmpty())
        app.idle(60)
        val sent = app.sentOn(navigator).single()
        assertEquals("handleIntent", sent.method)
        assertEquals("sudoku://daily?day=3", sent.arguments)
    }

    @Test
    fun sendsANewIntentUriAndLeavesDynamicLinksAndPlainIntentsAlone() {
        val app = AppHarness()
        app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("sudoku://a"))
            .putExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", byteArrayOf()))
        app.controller.newIntent(Intent(Intent.ACTION_MAIN))
        app.idle(200)
        // Neither an intent carrying the dynamic-links extra nor a MAIN intent without data is
        // forwarded to the navigator.
        assertTrue(app.sentOn(navigator).isEmpty())

        app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("sudoku://b")))
        app.idle(200)
        assertEquals(listOf("sudoku://b"), app.sentOn(navigator).map { it.arguments })
    }

    @Test
    fun fetchesTheDeferredFacebookLinkAndCachesIt() {
        val app = AppHarness()
        // With no deferred link held, the fetch answers an empty string.
        assertEquals("", app.call(facebook, "fetchDefFromFacebook").value)
        AppLinkData.holdDeferredLink(Uri.parse("sudoku://promo"))
        assertEquals("sudoku://promo", app.call(facebook, "fetchDefFromFacebook").value)
        // The fetched link is kept, so facebookLink now returns it without fetching again.
        assertEquals("sudoku://promo", app.call(facebook, "facebookLink").value)
    }
}
