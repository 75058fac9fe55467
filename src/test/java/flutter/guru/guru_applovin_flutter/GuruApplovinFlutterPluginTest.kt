/*
 * Drives the guru_applovin_flutter channel through AppHarness. app.call returns a finished reply
 * carrying value, code or kind. app.dart.send returns a reply that may still be pending (done).
 * app.idle lets the given milliseconds of scheduled work run. sentOn lists what the plugin sent
 * back on the channel. Ads are addressed by the id argument, and each shown ad sits in a container
 * found by that id. The tests cover initialize and consent timing, the banner, MREC, interstitial
 * and rewarded lifecycles, orientation changes and the refusal codes.
 */
package flutter.guru.guru_applovin_flutter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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

    /**
     * The reply's value holds a success result, code holds an error code, and kind is
     * notImplemented for an unknown method.
     */
    private fun call(method: String, arguments: Any? = null) = app.call(channel, method, arguments)

    /**
     * Idles 100 ms first, so callbacks posted after a reply are recorded. It then keeps only the
     * argument maps of the named method, in the order they were sent.
     */
    private fun sent(method: String): List<Map<*, *>> {
        app.idle(100)
        return app.sentOn(channel).filter { it.method == method }.map { it.arguments as Map<*, *> }
    }

    /**
     * Base arguments for initialize; any extra pairs, such as user_id or segments, are added after
     * them.
     */
    private fun initialize(vararg extra: Pair<String, Any>) =
        call("initialize", mapOf("max_sdk_key" to "key", "amazon_appId" to "amazon", *extra))

    /**
     * Converts dp to the rounded pixels the plugin lays views out in; at density 1.5, 10 dp gives
     * 15.
     */
    private fun px(dp: Int) = Math.round(dp * app.activity.resources.displayMetrics.density)

    /**
     * Each shown ad sits in a FrameLayout whose view id is the ad's id, so null means that id has
     * no container.
     */
    private fun container(id: Int): FrameLayout? = app.activity.findViewById(id)

    /**
     * The MaxAdView is the container's first child. The !! fails the test if the container is
     * gone.
     */
    private fun adView(id: Int) = container(id)!!.getChildAt(0) as MaxAdView

    @Test
    fun initializeAnswersFromTheSdkCallbackAndPassesTheSettings() {
        // The segments string holds three entries, but the check below expects only one of them to
        // reach the SDK's segment collection.
        val reply = initialize("user_id" to "u1", "segments" to """{"segments":[{"k":1,"v":[2,3]},{"k":0,"v":[1]},{"k":4}]}""")
        assertEquals(true, reply.value)
        val sdk = AppLovinSdk.getInstance(app.activity)
        assertEquals("key", sdk.initializationConfiguration.sdkKey)
        assertEquals("max", sdk.initializationConfiguration.mediationProvider)
        assertEquals(1, sdk.initializationConfiguration.segmentCollection.segments.size)
        assertEquals("u1", sdk.settings.userIdentifier)
        assertTrue(sdk.settings.isMuted)
    }

    @Test
    fun aBlankKeyWithKnownConsentIsRefusedOnceAndNoLaterInitIsAnswered() {
        // A key that is only whitespace is refused with an error. After that one refusal, a later
        // plain initialize is still unanswered 1000 ms on and the SDK is not initialized.
        val blank = call("gatherConsentAndInitialize", mapOf("debug_geography" to 2, "max_sdk_key" to " "))
        assertEquals("maxSdkKey invalid", blank.code)
        val again = app.dart.send(channel, "initialize", mapOf("max_sdk_key" to "key"))
        app.idle(1000)
        assertFalse(again.done)
        assertFalse(AppLovinSdk.getInstance(app.activity).isInitialized)
    }

    @Test
    fun gatherConsentInitializesAtOnceWhereNoConsentIsRequired() {
        // debug_geography 2 is answered true at once, unlike debug_geography 1 below, which waits
        // for the 15 s timer.
        val reply = call("gatherConsentAndInitialize", mapOf("debug_geography" to 2, "test_device_id" to "t", "max_sdk_key" to "key"))
        assertEquals(true, reply.value)
    }

    @Test
    fun gatherConsentInTheEeaWithoutConsentInitializesAfter15Seconds() {
        // With debug_geography 1 and no consent, the reply is held until 15 000 ms have passed. At
        // 14 900 ms it is still pending, and 200 ms more (15 100 in total) passes the timer, after
        // which the reply is true.
        val reply = app.dart.send(channel, "gatherConsentAndInitialize", mapOf("debug_geography" to 1, "max_sdk_key" to "key"))
        app.idle(14_900)
        assertFalse(reply.done)
        assertFalse(AppLovinSdk.getInstance(app.activity).isInitialized)
        app.idle(200)
        assertEquals(true, reply.value)
    }

    @Test
    fun afterAcceptPrivacyGivesTheUsersConsent() {
        // Consent starts false in a fresh harness, and afterAcceptPrivacy turns it on.
        assertEquals(false, call("hasUserConsent").value)
        assertEquals(true, call("afterAcceptPrivacy").value)
        assertEquals(true, call("hasUserConsent").value)
    }

    @Test
    fun debuggerDebugModeAndTabletCheck() {
        assertEquals(true, call("openDebugger").value)
        assertEquals(true, call("setDebugMode", mapOf("debug_mode" to true)).value)
        assertTrue(AppLovinSdk.getInstance(app.activity).settings.isVerboseLoggingEnabled)
        assertEquals(false, call("isTablet").value)
    }

    @Test
    fun updateUid2TokenHandsTheTokenToThePartnerSdks() {
        // A single call passes the token to three partner SDKs. OpenWrap gets it as its last
        // external user id, with atype 1.
        assertEquals(true, call("updateUid2Token", mapOf("uid2_token" to "tok")).value)
        assertEquals("tok", InMobiSdk.getPublisherProvidedUnifiedId().getString("uidapi.com"))
        assertEquals("tok", OpenWrapSDK.getExternalUserIds().last().id)
        assertEquals(1, OpenWrapSDK.getExternalUserIds().last().atype)
        assertEquals("tok", TPSettingManager.getInstance().userDataInfo.advertisingToken)
    }

    @Test
    fun bannerLoadsShowsAtTheTopHidesAndIsDisposed() {
        // The banner tests initialize first, because a load without initialize fails, as
        // aBannerThatFailedToLoadIsNotShown shows.
        initialize()
        assertEquals(true, call("loadBannerAd", mapOf("id" to 11, "adUnitId" to "b1", "placement" to "home")).value)
        val loaded = sent("onBannerAdLoaded").single()
        assertEquals(11, loaded["id"])
        assertEquals("b1", loaded["ad_unit_name"])
        // The impression payload arrives as a JSON string rather than a map, so it is parsed to
        // read adunit_id.
        assertEquals("b1", JSONObject(sent("onAdImpression").single()["payload"] as String).getString("adunit_id"))

        // Position 0 puts the banner at the top, centered horizontally. The offset is in dp and
        // becomes a translationY of px(10).
        assertEquals(true, call("showBannerAd", mapOf("id" to 11, "position" to 0, "offset" to 10.0)).value)
        val view = adView(11)
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, (view.layoutParams as FrameLayout.LayoutParams).gravity)
        assertEquals(px(10).toFloat(), view.translationY)
        assertEquals(View.VISIBLE, view.visibility)
        assertTrue(view.isAutoRefreshing)

        assertEquals(true, call("hideBannerAd", mapOf("id" to 11)).value)
        // Hiding also stops the auto-refresh that showing started.
        assertEquals(View.GONE, view.visibility)
        assertFalse(view.isAutoRefreshing)
        // getBannerAdSize takes no id. A width of -1.0 is MATCH_PARENT's value, and the height is
        // 50 dp in pixels.
        assertEquals(mapOf("width" to -1.0, "height" to px(50).toDouble()), call("getBannerAdSize").value)

        assertEquals(true, call("disposeBannerAd", mapOf("id" to 11)).value)
        assertNull(container(11))
        // Dispose removes the ad itself, not only its view, so disposing the same id a second time
        // reports ad_not_found.
        assertEquals("ad_not_found", call("disposeBannerAd", mapOf("id" to 11)).code)
    }

    @Test
    fun bannerWithAnAmazonSlotLoadsAfterTheBid() {
        initialize()
        call("loadBannerAd", mapOf("id" to 12, "adUnitId" to "b2", "adAmazonSlotId" to "slot"))
        // With an Amazon slot, both the bid completion (success true) and the banner load for id
        // 12 are each reported once.
        assertEquals(true, sent("onBannerAmazonRequestCompleted").single()["success"])
        assertEquals(12, sent("onBannerAdLoaded").single()["id"])
    }

    @Test
    fun aBannerThatFailedToLoadIsNotShown() {
        call("loadBannerAd", mapOf("id" to 13, "adUnitId" to "b3"))
        // Without initialize, the load fails with error code -1. Showing that id then answers
        // ad_not_loaded, the same as an id that was never loaded, such as 99.
        assertEquals(-1, sent("onBannerAdLoadFailed").single()["ad_error_code"])
        assertEquals("ad_not_loaded", call("showBannerAd", mapOf("id" to 13)).code)
        assertEquals("ad_not_loaded", call("showBannerAd", mapOf("id" to 99)).code)
    }

    @Test
    fun mrecLoadsAfterTheBidShowsAtItsOffsetsHidesAndIsDisposed() {
        initialize()
        assertEquals(true, call("loadMrecAd", mapOf("id" to 21, "adUnitId" to "m1", "adAmazonSlotId" to "slot")).value)
        assertEquals("m1", sent("onMrecAdLoaded").single()["ad_unit_name"])
        assertEquals("m1", JSONObject(sent("onAdImpression").single()["payload"] as String).getString("adunit_id"))

        // MREC offsets are dp margins from the top-left, and the view is sized 300 by 250 dp.
        assertEquals(true, call("showMrecAd", mapOf("id" to 21, "horizontalOffset" to 20.0, "verticalOffset" to 30.0)).value)
        val view = adView(21)
        val params = view.layoutParams as FrameLayout.LayoutParams
        assertEquals(listOf(px(20), px(30), px(300), px(250)), listOf(params.leftMargin, params.topMargin, params.width, params.height))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(true, call("hideMrecAd", mapOf("id" to 21)).value)
        assertEquals(View.GONE, view.visibility)
        // Loaded again and shown at the same offsets, the new view takes the old one's place.
        call("loadMrecAd", mapOf("id" to 21, "adUnitId" to "m1"))
        app.idle(100)
        assertEquals(true, call("showMrecAd", mapOf("id" to 21, "horizontalOffset" to 20.0, "verticalOffset" to 30.0)).value)
        // The reload made a new MaxAdView, which now fills the same container in place of the
        // hidden one.
        assertNotSame(view, adView(21))
        assertEquals(View.VISIBLE, adView(21).visibility)

        assertEquals(true, call("disposeMrecAd", mapOf("id" to 21)).value)
        assertNull(container(21))
        // Once disposed, hide answers ad_not_loaded, while a repeated dispose answers
        // ad_not_found.
        assertEquals("ad_not_loaded", call("hideMrecAd", mapOf("id" to 21)).code)
    }

    @Test
    fun disposingAnMrecLeavesABannerWithTheSameIdAlone() {
        initialize()
        call("loadBannerAd", mapOf("id" to 31, "adUnitId" to "b4"))
        call("loadMrecAd", mapOf("id" to 31, "adUnitId" to "m2"))
        // Lets both loads' callbacks run before the MREC is disposed.
        app.idle(100)
        assertEquals(true, call("disposeMrecAd", mapOf("id" to 31)).value)
        assertEquals("ad_not_found", call("disposeMrecAd", mapOf("id" to 31)).code)
        assertEquals(true, call("showBannerAd", mapOf("id" to 31)).value)
    }

    @Test
    fun interstitialLoadsShowsAndIsDisposed() {
        initialize()
        assertEquals(true, call("loadInterstitialAd", mapOf("id" to 41, "adUnitId" to "i1")).value)
        assertEquals(41, sent("onInterstitialAdLoaded").single()["id"])
        assertEquals(true, call("isInterstitialAdLoaded", mapOf("id" to 41)).value)
        // State 3 follows a successful load. After the ad is hidden the state is 0, and after a
        // failed load it is 2.
        assertEquals(3, call("getInterstitialAdState", mapOf("id" to 41)).value)

        assertEquals(true, call("showInterstitialAd", mapOf("id" to 41, "placement" to "p")).value)
        assertEquals("p", sent("onInterstitialAdDisplayed").single()["ad_placement"])
        val payload = JSONObject(sent("onAdImpression").single()["payload"] as String)
        assertEquals("i1", payload.getString("adunit_id"))
        assertEquals("INTER", payload.getString("adunit_format"))
        // The hidden callback is already recorded by the time the 100 ms idle inside sent has
        // passed, with no further action.
        assertEquals(41, sent("onInterstitialAdHidden").single()["id"])
        assertEquals(0, call("getInterstitialAdState", mapOf("id" to 41)).value)
        // A shown interstitial is used up, so showing it again answers ad_not_loaded.
        assertEquals("ad_not_loaded", call("showInterstitialAd", mapOf("id" to 41)).code)

        assertEquals(true, call("disposeInterstitialAd", mapOf("id" to 41)).value)
        // Disposing forgets the id, so a state query then answers ad_not_found instead of a state.
        assertEquals("ad_not_found", call("getInterstitialAdState", mapOf("id" to 41)).code)
    }

    @Test
    fun interstitialWithAnAmazonSlotLoadsAfterTheBid() {
        initialize()
        call("loadInterstitialAd", mapOf("id" to 42, "adUnitId" to "i2", "adAmazonSlotId" to "slot"))
        assertEquals(42, sent("onInterstitialAdLoaded").single()["id"])
    }

    @Test
    fun anInterstitialLoadedBeforeInitFails() {
        call("loadInterstitialAd", mapOf("id" to 43, "adUnitId" to "i3"))
        val failed = sent("onInterstitialAdLoadFailed").single()
        // A load before initialize fails with code -1 and the unit name. The state is then 2, and
        // isInterstitialAdLoaded answers false.
        assertEquals(listOf(-1, "i3"), listOf(failed["ad_error_code"], failed["ad_unit_name"]))
        assertEquals(2, call("getInterstitialAdState", mapOf("id" to 43)).value)
        assertEquals(false, call("isInterstitialAdLoaded", mapOf("id" to 43)).value)
    }

    @Test
    fun rewardedLoadsAfterTheBidShowsRewardsAndIsDisposed() {
        initialize()
        assertEquals(true, call("loadRewardedVideoAd", mapOf("id" to 51, "adUnitId" to "r1", "adAmazonSlotId" to "slot")).value)
        assertEquals(51, sent("onRewardedVideoAdLoaded").single()["id"])
        assertEquals(3, call("getRewardedAdState", mapOf("id" to 51)).value)

        assertEquals(true, call("showRewardedVideoAd", mapOf("id" to 51, "placement" to "p")).value)
        assertEquals("r1", sent("onRewardedVideoUserRewarded").single()["ad_unit_name"])
        // The only message sent before the show is the load callback, which drop(1) removes. The
        // show must then send exactly these four, with the reward coming before hidden.
        assertEquals(listOf("onRewardedVideoAdDisplayed", "onAdImpression", "onRewardedVideoUserRewarded", "onRewardedVideoAdHidden"),
            app.sentOn(channel).map { it.method }.drop(1))
        assertEquals(0, call("getRewardedAdState", mapOf("id" to 51)).value)

        assertEquals(true, call("disposeRewardedAd", mapOf("id" to 51)).value)
        assertEquals("ad_not_found", call("disposeRewardedAd", mapOf("id" to 51)).code)
    }

    @Test
    fun updateOrientationReLaysAShownBanner() {
        initialize()
        call("loadBannerAd", mapOf("id" to 1, "adUnitId" to "b5"))
        call("loadBannerAd", mapOf("id" to 2, "adUnitId" to "b6"))
        app.idle(100)
        call("showBannerAd", mapOf("id" to 1))
        call("showBannerAd", mapOf("id" to 2))
        val before = container(1)
        val secondBefore = container(2)
        // An orientation change rebuilds the container of every shown banner, so both ids get new
        // container objects while the banner stays visible.
        assertEquals(true, call("updateOrientation", mapOf("orientation" to 1)).value)
        val after = container(1)!!
        assertNotSame(before, after)
        assertNotSame(secondBefore, container(2))
        assertEquals(View.VISIBLE, adView(1).visibility)
        // Repeating the same orientation keeps the container built by the first change.
        call("updateOrientation", mapOf("orientation" to 1))
        assertSame(after, container(1))
    }

    @Test
    fun callsWithoutAnActivityIdOrUnitAreRefused() {
        // A call with no id answers no_hash_id, and a load with an id but no adUnitId answers
        // no_adunit_id.
        assertEquals("no_hash_id", call("showBannerAd", emptyMap<String, Any>()).code)
        assertEquals("no_adunit_id", call("loadInterstitialAd", mapOf("id" to 44)).code)
        assertEquals("notImplemented", call("nope").kind)
        // Once the activity is destroyed the plugin has none left, so even isTablet answers
        // no_activity.
        app.controller.pause().stop().destroy()
        assertEquals("no_activity", call("isTablet").code)
    }
}
