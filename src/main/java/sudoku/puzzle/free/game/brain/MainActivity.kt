/*
 * Hosts the Flutter UI, creates the app's notification channel, connects two platform channels to
 * the engine and forwards incoming intents to Dart. onCreate makes sure the notification channel
 * exists. configureFlutterEngine builds NavigatorChannel and FacebookChannel on the engine's Dart
 * executor and then handles the launch intent. onNewIntent sends later intents through the same
 * handleIntent path. handleIntent reads navigatorChannel, which is set in configureFlutterEngine,
 * so a URI is forwarded only once that step has run.
 */
package sudoku.puzzle.free.game.brain

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.annotation.RequiresApi

import flutter.guru.block.navigator.NavigatorChannel

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

import sudoku.puzzle.free.game.brain.facebook.FacebookChannel

class MainActivity : FlutterActivity() {
    companion object {
        private val TAG = "main_activity"
        private var link = ""
    }

    /**
     * Set in configureFlutterEngine and null before it, so the safe call in handleIntent's delayed
     * block then forwards nothing.
     */
    var navigatorChannel: NavigatorChannel? = null
    var facebookChannel: FacebookChannel? = null
    /**
     * The no-argument Handler uses the looper of the thread that constructs the activity.
     */
    val handler = Handler()

    @RequiresApi(Build.VERSION_CODES.O)
    private fun channelExists(channelId: String) =
            platformNotificationManager.getNotificationChannel(channelId) != null

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(channelId: String) {
        platformNotificationManager.createNotificationChannel(
                NotificationChannel(
                        channelId,
                        context.getString(R.string.notification_channel_title),
                        NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = context.getString(R.string.notification_channel_description)
                }
        )
    }

    /**
     * Lazy, so the system service is looked up once, on first use, after the activity has a
     * context.
     */
    private val platformNotificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Safe to run on every onCreate, because shouldCreateChannel skips existing channels and pre-O
     * devices.
     */
    private fun ensureNotificationChannelCreated() {
        context.resources.getString(R.string.notification_channel_id).also {
            if (shouldCreateChannel(it)) {
                createChannel(it)
            }
        }
    }

    /**
     * Returns true when the intent was consumed (dynamic link or data URI) and false otherwise;
     * both callers ignore the value.
     */
    private fun handleIntent(intent: Intent): Boolean {
        val dynamicLink = isDynamicLink(intent)
        Log.w("MainActivity", "handleIntent extras:${intent.extras} dynamicLink:${dynamicLink} data:${intent.data}")
        // Dynamic-link intents return here, so any data URI they carry is never posted to
        // navigatorChannel.
        if (dynamicLink) {
            return true
        }
        val uri = intent.data
        if (uri != null) {
            Log.d("MainActivity", "handleIntent uri:${uri}")
            // The URI is sent 100 ms later on handler's thread, and navigatorChannel is read when
            // the block runs, not when it is posted.
            handler.postDelayed({
                navigatorChannel?.openUri(uri.toString())
            }, 100)
            return true
        }
        return false
    }

    private fun hideSystemUI() {
// Sticky immersive mode with low-profile status bar.
        window.decorView.systemUiVisibility = (
                // Set the content to appear under the navigation bar so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                        // Hide the nav bar and status bar
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Bars reappear only transiently when the user swipes from an edge
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * False when the intent has no extras bundle; otherwise true only if the dynamic link key is
     * present.
     */
    private fun isDynamicLink(intent: Intent) =
            with(intent.extras) {
                this != null && containsKey("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
            }


    /**
     * The && short-circuits, so the O-only channelExists is never called below API 26; on O and
     * above an existing channel yields false.
     */
    private fun shouldCreateChannel(channelId: String) =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !channelExists(channelId)

    /**
     * Both channels share one messenger, and the launch intent is handled only after
     * navigatorChannel is assigned.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val context = this.context
        val messenger = flutterEngine.dartExecutor
        navigatorChannel = NavigatorChannel(context, messenger)
        facebookChannel = FacebookChannel(context, messenger)
        val intent = this.intent
        handleIntent(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ensureNotificationChannelCreated()
    }

    /**
     * Intents delivered to an already running activity take the same path as the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
