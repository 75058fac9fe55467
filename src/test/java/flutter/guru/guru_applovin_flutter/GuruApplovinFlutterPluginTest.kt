package flutter.guru.guru_applovin_flutter

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.inmobi.sdk.InMobiSdk
import com.pubmatic.sdk.common.OpenWrapSDK
import com.tradplus.ads.base.network.TPSettingManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sudoku.puzzle.free.game.brain.AppHarness

@RunWith(RobolectricTestRunner::class)
class GuruApplovinFlutterPluginTest {
    private val channel = "guru_applovin_flutter"
    private val app = AppHarness()
    private val density get() = app.activity.resources.displayMetrics.density

    private fun call(method: String, arguments: Any? = null) = app.call(channel, method, arguments)

    private fun sent(method: String) = app.sentOn(channel).filter { it.method == method }.map { it.arguments as Map<*, *> }

    private fun initialize(vararg extra: Pair<String, Any>) =
        call("initialize", mapOf("max_sdk_key" to "key", *extra))

    @Test
    fun initializeAnswersFromTheSdkCallbackAndPassesTheSettings() {
        val reply = initialize("user_id" to "u1", "debug_mode" to true, "segments" to """{"segments":[{"k":1,"v":[2,3]},{"k":0,"v":[1]}]}""")
        assertEquals(true, reply.value)
        val sdk = AppLovinSdk.getInstance(app.activity)
        assertEquals("key", sdk.initializationConfiguration.sdkKey)
        assertEquals("max", sdk.initializationConfiguration.mediationProvider)
        assertEquals(1, sdk.initializationConfiguration.segmentCollection.segments.size)
        assertEquals("u1", sdk.settings.userIdentifier)
        assertTrue(sdk.settings.isMuted)
    }
}
