/*
 * Bridges a Flutter method channel to the AppLovin MAX SDK on Android: onMethodCall turns each
 * method name into SDK setup, consent gathering, privacy queries, or load, show, hide and dispose
 * steps for banner, MREC, interstitial and rewarded ads. Each ad is keyed by the integer "id"
 * argument and looked up in the instances map of BannerAdController, MrecAdHandler,
 * InterstitialAdHandler or RewardedAd; the first load for an id builds that object with the
 * channel. onMethodCall rejects every call while no Activity is attached, and onAttachedToActivity
 * and onDetachedFromActivity set and clear that Activity. initializeSdk proceeds at most once per
 * plugin instance, behind an atomic flag, whether it is reached directly, after consent or from a
 * 15-second fallback. A non-empty Amazon slot id sends a load through a DTBAdRequest whose
 * callback receives the ad object, and the UID2 token held in AdHelper is attached to each newly
 * created ad.
 */
package flutter.guru.guru_applovin_flutter

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.util.valueIterator

import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxSegment
import com.applovin.mediation.MaxSegmentCollection
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.applovin.sdk.AppLovinSdkUtils
import com.inmobi.sdk.InMobiSdk
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.common.models.POBExternalUserId
import com.tradplus.ads.base.network.TPSettingManager
import com.tradplus.ads.base.network.response.UserDataInfo

import executor.RewardedAmazonCallback

import flutter.guru.guru_applovin_flutter.log.Logger

import guru.core.consent.gdpr.ConsentManager
import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.ConsentRequestError
import guru.core.consent.gdpr.ConsentResultInfo

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.FileHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.label.LabelBuilder

import logging.LogFormatter

import org.json.JSONObject

class GuruApplovinFlutterPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
  /**
   * Assigned in onAttachedToEngine and passed into the constructor of every new ad controller or
   * handler made in onMethodCall.
   */
  private lateinit var channel: MethodChannel
  private var context: Context? = null
  /**
   * Set by onAttachedToActivity and cleared by onDetachedFromActivity; onMethodCall reads it first
   * and answers no_activity while it is null.
   */
  var activity: Activity? = null
  /**
   * Non-null only while a 15-second consent fallback is posted on mainHandler. It stops repeated
   * gather calls from stacking fallbacks, and it is cleared when the fallback runs or when consent
   * allows ads first.
   */
  private var consentTimeoutTask: Runnable? = null

  /**
   * Flipped from false to true once by compareAndSet in initializeSdk and never reset, so any
   * later initializeSdk call on this instance logs and returns at once.
   */
  private val initialized = AtomicBoolean(false)
  /**
   * Main-thread handler that runs the consent fallback, so initializeSdk runs on the main looper
   * when it is reached that way.
   */
  private val mainHandler = Handler(Looper.getMainLooper())
  /**
   * Built on the first .value access, using activity!!. The only reads are inside onMethodCall
   * after the activity check has passed, so an Activity is attached at that moment. Both
   * registered callbacks only log.
   */
  private val consentManagerLazy = lazy {
    ConsentManager(activity!!)
    .addConsentCompleteCallback(this, object : ConsentManager.ConsentRequestListener {
      override fun onError(error: ConsentRequestError) {
        Logger.info("GuruAds", "on error! ${error.throwable}" )
      }

      override fun onLoaded(consentInfo: ConsentResultInfo?) {
        Logger.info("GuruAds", "on loaded! $consentInfo" )
      }
    })
  }

  /**
   * Registers this plugin as handler on the "guru_applovin_flutter" channel; the Dart side must
   * use the same name for calls to arrive here.
   */
  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    Logger.info("Ads", "GuruApplovinFlutterPlugin onAttachedToEngine")
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "guru_applovin_flutter")
    channel.setMethodCallHandler(this)
  }

  /**
   * Only removes the handler; the channel object, the Activity and the ad instance maps keep their
   * state.
   */
  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
  }

  /**
   * Handles disposeBannerAd. Its checks run in order (missing id, then no Activity, then no
   * controller for the id), and each failure answers with its own error code. On success it calls
   * destroy(activity) on the controller and answers true.
   */
  private fun disposeAd(hashId: Int?, result: Result) {
    if (hashId == null) {
      Logger.debug("Ads", "applovin native callDisposeBannerAd no_hash_id")
      result.error("no_hash_id", "dispose bannerAd lose hash id", null)
      return
    }
    val activity = activity ?: kotlin.run {
      Logger.debug("Ads", "applovin native callDisposeBannerAd activity_is_null")
      result.error("activity_is_null", "activity is detached", null)
      return
    }
    // apply returns the non-null controller, so the run block is reached only when no controller
    // exists for hashId.
    BannerAdController.instances[hashId]?.apply {
      destroy(activity)
      result.success(true)
    } ?: run {
      Logger.debug("Ads", "applovin native callDisposeBannerAd ad_not_found")
      result.error(
        "ad_not_found",
        "dispose failed for bannerAd ad, no add exists for id=$hashId",
        null
      )
    }
  }

  /**
   * Single entry point for every channel call. The Activity is checked once up front, the optional
   * "id" is pulled out, and the method name picks a branch. Each branch answers result itself, and
   * unknown names get notImplemented.
   */
  override fun onMethodCall(originalCall: MethodCall, result: Result) {
    // Holds the Lazy, not its value, so the consent manager is built only when the gather branch
    // reads .value.
    val consentManager = consentManagerLazy
    val activity = activity ?: kotlin.run {
      Logger.debug("Ads", "GuruApplovinFlutterPlugin onMethodCall activity is null")
      result.error("no_activity", "firebase_admob plugin requires a foreground activity", null)
      return
    }
    val call = originalCall

    // MethodCall.argument works only on map arguments, so non-map calls get a null id instead of
    // failing. Example: {"id": 7} gives 7, while null or list arguments give null.
    val hashId = if (call.arguments is Map<*, *>) call.argument<Int>("id") else null
    Logger.info("Ads", "GuruApplovinFlutterPlugin onMethodCall id: $hashId method:${call.method}")
    when (call.method) {
      //ads common
      "initialize" -> initializeSdk(call, result)
      "gatherConsentAndInitialize" -> {
        Logger.info("GuruAds", "callGatherConsentAndInitialize ${call.argument<Any>("debug_geography")}")
        val debugGeography: Int? = call.argument<Int>("debug_geography")
        val testDeviceId: String? = call.argument<String>("test_device_id")
        val deviceIds = if (testDeviceId != null) setOf(testDeviceId) else emptySet()
        Logger.info("GuruAds", "callGatherConsentAndInitialize debugGeography:$debugGeography, deviceIds:$deviceIds")
        // Only the first gather call schedules the fallback. A second call while it is pending
        // keeps the original task, which still holds the first call's arguments and result. After
        // 15 000 ms it runs initializeSdk even if consent never finished.
        if (consentTimeoutTask == null) {
          consentTimeoutTask = Runnable {
            consentTimeoutTask = null
            initializeSdk(call, result)
          }.also { task -> mainHandler.postDelayed(task, 15_000L) }
        }

        val consentRequest = ConsentRequest.Builder(activity)
        .debugGeography(debugGeography)
        .addDeviceIds(deviceIds)
        .withConsentGatheringCompleteListener { consents ->
          Logger.info("GuruAds", "consent gather complete!$consents")

          // Consent finished and ads are allowed, so the pending fallback is cancelled before
          // initializing. If canRequestAds is false here, nothing is cancelled and the fallback
          // still initializes after the timeout.
          if (consentManagerLazy.value.canRequestAds) {
            consentTimeoutTask?.let(mainHandler::removeCallbacks)
            consentTimeoutTask = null

            initializeSdk(call, result)
          }
        }
        .build()

        // Errors thrown by gather are logged and swallowed, so the canRequestAds check below and
        // the fallback still run.
        try {
          consentManager.value.gather(consentRequest)
        } catch (t: Throwable) {
          Logger.info("GuruAds", "gather consent error! $t")
        }

        // If the manager already allows ads as soon as gather returns, initialization starts here
        // without waiting for the listener. When the listener later calls initializeSdk as well,
        // the initialized flag turns that second call into a no-op.
        if (consentManager.value.canRequestAds) {
          consentTimeoutTask?.let(mainHandler::removeCallbacks)
          consentTimeoutTask = null

          initializeSdk(call, result)
        }
      }
      "afterAcceptPrivacy" -> {
        Logger.verbose("Ads", "applovin native callAfterAcceptPrivacy")
        // Reads no arguments: calling this always records user consent as true in AppLovin privacy
        // settings for this Activity.
        AppLovinPrivacySettings.setHasUserConsent(true, activity)
        result.success(true)
      }

      "openDebugger" -> {
        AppLovinSdk.getInstance(activity).showMediationDebugger()
        result.success(true)
      }
      "hasUserConsent" -> {
        val hasUserConsent = AppLovinPrivacySettings.hasUserConsent(activity)
        result.success(hasUserConsent)
      }

      "setDebugMode" -> {
        if (activity == null) {
          Logger.debug("Ads", "applovin native callSetDebugMode activity_is_null")
          result.error("no attach activity", "Activity is null!", null)
        } else {
          // A missing debug_mode argument counts as false, so a bare call turns verbose logging
          // off.
          val debug = call.argument<Boolean>("debug_mode") ?: false
          AppLovinSdk.getInstance(activity).settings.setVerboseLogging(debug)
          result.success(true)
        }
      }
      "updateUid2Token" -> {
        if (activity == null) {
          Logger.debug("Ads", "applovin native callUpdateUid2Token activity_is_null")
          result.error("no attach activity", "Activity is null!", null)
        } else {
          val uid2Token: String? = call.argument<String>("uid2_token")
          // A null token skips setUid2Token but still answers true. An empty string reaches
          // setUid2Token, which ignores it.
          uid2Token?.let {
            setUid2Token(uid2Token)
          }
          result.success(true)
          Logger.info("Ads", "native callSetUid2Token ${uid2Token != null}")
        }
      }
      "isTablet" -> {
        if (activity == null) {
          Logger.debug("Ads", "applovin native callIsTablet activity_is_null")
          result.error("no attach activity", "Activity is null!", null)
        } else {
          val isTabletBool = AppLovinSdkUtils.isTablet(activity)
          result.success(isTabletBool)
        }
      }

      //ads banner
      "loadBannerAd" -> {
        Logger.info("Ads", "applovin native callLoadBannerAd")
        if (hashId == null) {
          result.error("no_hash_id", "load bannerAd lose hash id", null)
          return
        }
        val adUnitId = call.argument<String>("adUnitId")
        val amazonSlotId = call.argument<String>("adAmazonSlotId")
        val placement = call.argument<String>("placement")
        // isNullOrEmpty rejects both a missing and an empty adUnitId before any controller is
        // created or reused.
        if (adUnitId.isNullOrEmpty()) {
          Logger.debug("Ads", "applovin native callLoadBannerAd adUnitId is null or empty")
          result.error(
            "no_adunit_id",
            "a null or empty adUnitId was provided for ad id=$hashId",
            null
          )
        } else {
          if (activity == null) {
            Logger.debug("Ads", "applovin native callLoadBannerAd activity is null")
            result.error("activity_is_null", "activity_is_null", null)
          } else {
            (BannerAdController.instances[hashId!!]
              ?: BannerAdController(hashId, channel))
                .apply {
                  Logger.info("Ads", "applovin native callLoadBannerAd load")

                  // The state goes to 1 before loading; showBannerAd accepts only 3 or 4, so a
                  // show right after this call returns ad_not_loaded until the controller's state
                  // changes.
                  loadState = 1
                  // A fresh MaxAdView is made on every load and the controller is both its ad
                  // listener and its revenue listener, so a reload for the same id swaps in a new
                  // view on the same controller.
                  val adView =
                    MaxAdView(adUnitId, activity).also { adView ->
                      adView.setPlacement(placement ?: "Unknown")
                      adView.setListener(this) //MaxAdViewAdListener
                      adView.setRevenueListener(this) //MaxAdRevenueListener
                      adView.setExtraParameter(
                        "allow_pause_auto_refresh_immediately",
                        "true"
                      )
                      // `AdHelper.uid2Token` holds the last non-empty value passed to setUid2Token.
                      // It is forwarded as the "uid2_token" extra parameter and also kept on the
                      // controller.
                      AdHelper.uid2Token?.let { publicUid2Token ->
                        adView.setExtraParameter("uid2_token", publicUid2Token)
                        uid2Token = publicUid2Token
                      }
                      // Auto refresh is stopped right after creation, with the same pause extra
                      // that the hide paths set before stopAutoRefresh.
                      adView.stopAutoRefresh()
                    }

                  // Stored before any load starts, so the Amazon callback and the hide and
                  // orientation paths can reach the view through adView.
                  this.adView = adView
                  // With a non-blank slot id, only a 320x50 Amazon request starts here, and
                  // AmazonBannerCallback gets the controller and the elapsedRealtime start time.
                  // adView.loadAd is called here only when no slot id is given.
                  if (!amazonSlotId.isNullOrBlank()) {
                    val adLoadStartTime = SystemClock.elapsedRealtime()
                    DTBAdRequest(
                      DTBAdNetworkInfo(DTBAdNetwork.MAX)
                    ).apply {
                      setSizes(
                        DTBAdSize(
                          320,
                          50,
                          amazonSlotId
                        )
                      )
                    }.loadAd(
                      AmazonBannerCallback(
                        this,
                        adLoadStartTime
                      )
                    )
                  } else {
                    adView.loadAd()
                  }
                }
            // Answers true once the load has started; it does not wait for an ad to be filled.
            result.success(true)
          }
        }
      }
      "showBannerAd" -> {
        if (hashId == null) {
          Logger.debug("Ads", "applovin native callShowBannerAd lose hash id")
          result.error("no_hash_id", "show bannerAd lose hash id", null)
          return
        }
        BannerAdController.instances[hashId!!]?.let { bannerAd ->
          when (bannerAd.loadState) {
            // Only states 3 and 4 can be shown. Position defaults to 1, and the dp offset defaults
            // to 0.0 before it is turned into pixels.
            3, 4 -> {
              val position: Int = call.argument<Int>("position") ?: 1
              val offset: Double = call.argument<Double>("offset") ?: 0.0
              if (activity == null) {
                result.error("activity_is_null", "activity_is_null", null)
                Logger.debug("Ads", "applovin native callShowBannerAd activity is null")
              } else {
                bannerAd.show(activity, position, offset.convertDpToPx())
                result.success(true)
                Logger.info("Ads", "applovin native callShowBannerAd show")
              }
            }
            else -> {
              Logger.debug(
                "Ads",
                "applovin native callShowBannerAd ad is not loaded " + bannerAd.loadState
              )
              result.error(
                "ad_not_loaded",
                "show failed for banner ad, no ad was loaded " + bannerAd.loadState,
                null
              )
            }
          }
        } ?: kotlin.run {
          Logger.debug(
            "Ads",
            "applovin native callShowBannerAd ad is not loaded " + BannerAdController.instances[hashId]?.loadState
          )
          result.error(
            "ad_not_loaded",
            "show failed for banner ad, no ad was loaded " + BannerAdController.instances[hashId]?.loadState,
            null
          )
        }
      }
      "getBannerAdSize" -> {
        if (activity == null) {
          Logger.debug("Ads", "applovin native callGetBannerAdSize activity_is_null")
          result.error("no attach activity", "Activity is null!", null)
        } else {
          // The banner height is 90 dp on tablets and 50 dp otherwise, sent in pixels. Example: a
          // phone at density 2.0 gives height 100.0, and width is always -1.0.
          val adSize = if (AppLovinSdkUtils.isTablet(activity)) {
            AppLovinSdkUtils.dpToPx(activity, 90)
          } else AppLovinSdkUtils.dpToPx(activity, 50)
          val msg = mapOf(
            Pair("width", -1.0),
            Pair("height", adSize.toDouble()),
          )
          result.success(msg)
          Logger.debug("Ads", "native callGetBannerAdSize $msg")
        }
      }
      "disposeBannerAd" -> disposeAd(hashId = hashId, result = result)
      "disposeMrecAd" -> {
        // Removes the handler from the map by its channelId, destroys the MREC view, then removes
        // the container whose id showMrecAd set to channelId. The container is looked up by id, so
        // it is skipped when the ad was never shown.
        val mrecAd = hashId?.let { MrecAdHandler.instances[it] }
        if (mrecAd == null) {
          result.error("ad_not_found", "dispose failed for mrec ad, no ad exists for id=$hashId", null)
        } else {
          MrecAdHandler.instances.remove(mrecAd.channelId)
          mrecAd.mrecView?.destroy()
          activity.findViewById<View>(mrecAd.channelId)?.let { (it.parent as ViewGroup).removeView(it) }
          result.success(true)
        }
      }
      "loadMrecAd" -> {
        Logger.info("Ads", "applovin native callLoadMrecAd")
        if (hashId == null) {
          result.error("no_hash_id", "load mrecAd lose hash id", null)
          return
        }
        val adUnitId = call.argument<String>("adUnitId")
        val amazonSlotId = call.argument<String>("adAmazonSlotId")
        val placement = call.argument<String>("placement")
        if (adUnitId.isNullOrEmpty()) {
          Logger.debug("Ads", "applovin native callLoadMrecAd adUnitId is null or empty")
          result.error(
            "no_adunit_id",
            "a null or empty adUnitId was provided for ad id=$hashId",
            null
          )
        } else {
          if (activity == null) {
            Logger.debug("Ads", "applovin native callLoadMrecAd activity is null")
            result.error("activity_is_null", "activity_is_null", null)
          } else {
            (MrecAdHandler.instances[hashId!!]
              ?: MrecAdHandler(hashId, channel))
              .apply {
                Logger.info("Ads", "applovin native callLoadMrecAd load")
                // The state goes to 1 before loading; showMrecAd needs 3 or 4.
                adState = 1

                // Uses the MREC format explicitly. Unlike the banner path, the UID2 token is only
                // set as an extra parameter and is not also stored on the handler.
                val adView =
                  MaxAdView(
                    adUnitId,
                    MaxAdFormat.MREC,
                    activity
                  ).also { adView ->
                    adView.setPlacement(placement ?: "Unknown")
                    adView.setListener(this) //MaxAdViewAdListener
                    adView.setRevenueListener(this) //MaxAdRevenueListener
                    adView.setExtraParameter(
                      "allow_pause_auto_refresh_immediately",
                      "true"
                    )
                    AdHelper.uid2Token?.let { publicUid2Token ->
                      adView.setExtraParameter("uid2_token", publicUid2Token)
                    }
                    adView.stopAutoRefresh()
                  }
                mrecView = adView

                // A non-blank slot id sends a 300x250 Amazon request with LabelBuilder wrapping
                // the handler; otherwise the MAX view loads directly.
                if (!amazonSlotId.isNullOrBlank()) {
                  DTBAdRequest(
                    DTBAdNetworkInfo(DTBAdNetwork.MAX)
                  ).apply {
                    setSizes(
                      DTBAdSize(
                        300,
                        250,
                        amazonSlotId
                      )
                    )
                  }.loadAd(LabelBuilder(this))
                } else {
                  mrecView?.loadAd()
                }
              }
            result.success(true)
          }
        }
      }
      "showMrecAd" -> {
        if (hashId == null) {
          Logger.debug("Ads", "applovin native callShowMrecAd lose hash id")
          result.error("no_hash_id", "show mrecAd lose hash id", null)
          return
        }
        MrecAdHandler.instances[hashId!!]?.let { mrecAd ->
          when (mrecAd.adState) {
            3, 4 -> {
              val horizontalOffset: Double? = call.argument<Double>("horizontalOffset")
              val verticalOffset: Double? = call.argument<Double>("verticalOffset")
              Logger.debug(
                "Ads",
                "horizontalOffset:$horizontalOffset verticalOffset:$verticalOffset"
              )
              if (activity == null) {
                result.error("activity_is_null", "activity_is_null", null)
                Logger.debug("Ads", "applovin native callShowMrecAd activity is null")
              } else {
                // A null offset stays null, which keeps the pixel offset stored on the handler
                // from the previous show.
                val pixelsHorizontalOffset = horizontalOffset.convertDpToPx()
                val pixelsVerticalOffset = verticalOffset.convertDpToPx()
                var rootView: ViewGroup? =
                  activity.findViewById(mrecAd.channelId)
                var recreateView = false
                // The offsets are kept in pixels. Any change forces the container to be rebuilt,
                // because margins are applied only when it is created.
                if (pixelsVerticalOffset != null) {
                  if (pixelsVerticalOffset != mrecAd.verticalOffset) {
                    mrecAd.verticalOffset = pixelsVerticalOffset
                    recreateView = true
                  }
                }
                if (pixelsHorizontalOffset != null) {
                  if (pixelsHorizontalOffset != mrecAd.horizontalOffset) {
                    mrecAd.horizontalOffset = pixelsHorizontalOffset
                    recreateView = true
                  }
                }
                if (rootView != null) {
                  // The container is dropped when offsets changed or the ad view is not its child.
                  // removeAllViews runs first because Android will not add a view that still has a
                  // parent to the new container.
                  if (recreateView || mrecAd.mrecView?.parent != rootView) {
                    Logger.info("MrecAd", "params changed! re-attach view!!")
                    rootView.removeAllViews()
                    (rootView.parent as ViewGroup).removeView(rootView)
                    rootView = null
                  }
                }
                // Builds a full-screen FrameLayout with id channelId through addContentView, then
                // places the ad at 300x250 dp, top-start, with margins taken from the stored pixel
                // offsets.
                if (rootView == null) {
                  rootView = FrameLayout(activity).apply {
                    id = mrecAd.channelId
                  }
                  activity.addContentView(
                    rootView,
                    ViewGroup.LayoutParams(
                      ViewGroup.LayoutParams.MATCH_PARENT,
                      ViewGroup.LayoutParams.MATCH_PARENT
                    )
                  )
                  val adParam = FrameLayout.LayoutParams(
                    AppLovinSdkUtils.dpToPx(activity, 300),
                    AppLovinSdkUtils.dpToPx(activity, 250)
                  )
                  adParam.gravity = Gravity.TOP or Gravity.START
                  adParam.setMargins(
                    mrecAd.horizontalOffset.toInt(),
                    mrecAd.verticalOffset.toInt(),
                    0,
                    0
                  )
                  rootView.addView(mrecAd.mrecView, adParam)
                  // A new container needs the view made visible and refresh restarted; the else
                  // branch reuses the current container as it is.
                  mrecAd.mrecView!!.apply {
                    visibility = View.VISIBLE
                    startAutoRefresh()
                  }
                } else {
                  mrecAd.mrecView!!.apply {
                    startAutoRefresh()
                    visibility = View.VISIBLE
                  }
                }
                result.success(true)
                Logger.info("Ads", "applovin native callShowMrecAd show")
              }
            }
            else -> {
              Logger.debug("Ads", "applovin native callShowMrecAd ad is not loaded " + mrecAd.adState)
              result.error(
                "ad_not_loaded",
                "show failed for mrec ad, no ad was loaded " + mrecAd.adState,
                null
              )
            }
          }
        } ?: kotlin.run {
          Logger.debug("Ads", "applovin native callShowMrecAd ad is not loaded " + MrecAdHandler.instances[hashId]?.adState)
          result.error(
            "ad_not_loaded",
            "show failed for mrec ad, no ad was loaded " + MrecAdHandler.instances[hashId]?.adState,
            null
          )
        }
      }
      "hideMrecAd" -> {
        if (hashId == null) {
          Logger.debug("Ads", "applovin native callHideMrecAd no_hash_id")
          result.error("no_hash_id", "hide mrectAd lose hash id", null)
          return
        }
        MrecAdHandler.instances[hashId!!]?.let { mrecAd ->
          if (activity == null) {
            Logger.debug("Ads", "applovin native callHideMrecAd activity_is_null")
            result.error("activity_is_null", "activity_is_null", null)
          } else {
            // The view is paused and hidden only if its container is on screen. The container
            // stays in place, so the next show reuses it unless offsets changed. The answer is
            // true even if no container was found.
            val rootView: View? = activity.findViewById(mrecAd.channelId)
            if (rootView != null) {
              mrecAd.mrecView!!.apply {
                setExtraParameter(
                  "allow_pause_auto_refresh_immediately",
                  "true"
                )
                stopAutoRefresh()
                visibility = View.GONE
              }
            }
            result.success(true)
          }
        } ?: kotlin.run {
          Logger.debug("Ads", "applovin native callHideMrecAd ad_not_loaded")
          result.error("ad_not_loaded", "mrecAd is null", null)
        }
      }
      "hideBannerAd" -> {
        if (hashId == null) {
          Logger.debug("Ads", "applovin native callHideBannerAd no_hash_id")
          result.error("no_hash_id", "hide bannerAd lose hash id", null)
          return
        }
        BannerAdController.instances[hashId!!]?.let { bannerAd ->
          if (activity == null) {
            Logger.debug("Ads", "applovin native callHideBannerAd activity_is_null")
            result.error("activity_is_null", "activity_is_null", null)
          } else {
            // The banner container is looked up by bannerId. An ad view that is already GONE is
            // left alone, so repeated hides do not touch refresh again.
            val rootView: View? = activity.findViewById(bannerAd.bannerId)
            if (rootView != null) {
              bannerAd.adView!!.apply {
                if (visibility != View.GONE) {
                  setExtraParameter(
                    "allow_pause_auto_refresh_immediately",
                    "true"
                  )
                  stopAutoRefresh()
                  visibility = View.GONE
                }
              }
            }
            result.success(true)
          }
        } ?: kotlin.run {
          Logger.debug("Ads", "applovin native callHideBannerAd ad_not_loaded")
          result.error("ad_not_loaded", "bannerAd is null", null)
        }
      }
      "updateOrientation" -> {
        // A missing orientation counts as 0. The value is only compared with each controller's
        // state, and this branch always answers true.
        val orientation: Int = call.argument<Int>("orientation") ?: 0 // default orientation 0
        activity?.let {
          // instances is walked with the androidx valueIterator extension for sparse arrays,
          // covering every banner controller.
          val iterator = BannerAdController.instances.valueIterator()
          while (iterator.hasNext()) {
            val item = iterator.next()
            val rootView: ViewGroup? =
              activity.findViewById(item.bannerId)
            // Only banners whose stored orientation differs and whose container is on screen are
            // rebuilt. Example: state 0 and orientation 1 rebuild the banner, and a second call
            // with 1 leaves it alone.
            val recreateView = item.state != orientation
            if (recreateView && rootView != null) {// hide-show banner
              // Visibility is read before the view is hidden, so show runs again afterwards only
              // for banners that were visible.
              val visible = item.adView!!.visibility != View.GONE
              item.adView!!.apply {
                setExtraParameter(
                  "allow_pause_auto_refresh_immediately",
                  "true"
                )
                stopAutoRefresh()
                visibility = View.GONE
              }
              rootView.removeAllViews()
              (rootView.parent as ViewGroup).removeView(rootView)
              if (visible) {
                item.show(activity = activity, null, null)
              }
            }
            // The new orientation is stored on every controller, whether it was rebuilt or not.
            item.state = orientation
          }
        }
        result.success(true)
      }

      //ads interstitial
      "loadInterstitialAd" -> {
        Logger.info("Ads", "applovin native callLoadInterstitialAd")
        if (hashId == null) {
          result.error("no_hash_id", "load interstitialAd lose hash id", null)
          return
        }
        // The handler is reused when the id already has one. State 3 answers true at once, with no
        // new load and no argument checks.
        val interstitialAd = InterstitialAdHandler.instances[hashId!!]
          ?: InterstitialAdHandler(hashId, channel)
        if (interstitialAd.adState == 3) {
          Logger.debug("Ads", "applovin native callLoadInterstitialAd ad is loaded")
          result.success(true)
        } else {
          val adUnitId = call.argument<String>("adUnitId")
          if (adUnitId.isNullOrEmpty()) {
            Logger.debug("Ads", "applovin native callLoadInterstitialAd adUnitId is null or empty")
            result.error(
              "no_adunit_id",
              "a null or empty adUnitId was provided for ad id=${interstitialAd.channelId}",
              null
            )
          } else {
            val amazonSlotId = call.argument<String>("adAmazonSlotId")
            if (activity == null) {
              Logger.debug("Ads", "applovin native callLoadInterstitialAd activity is null")
              result.error("activity_is_null", "activity_is_null", null)
            } else {
              Logger.info("Ads", "applovin native callLoadInterstitialAd load adAmazonSlotId:${amazonSlotId}")
              interstitialAd.adState = 1
              // The previous ad's listeners are unhooked before destroy, so it can no longer
              // report events into the handler that is about to own a new ad.
              val oldAd = interstitialAd.interstitialAd
              if (oldAd != null) {
                oldAd.setListener(null)
                oldAd.setRevenueListener(null)
                oldAd.destroy()
              }
              interstitialAd.interstitialAd = MaxInterstitialAd(adUnitId, activity)

              interstitialAd.interstitialAd!!
              .setListener(interstitialAd) //MaxAdListener
              interstitialAd.interstitialAd!!
              .setRevenueListener(interstitialAd) //MaxAdRevenueListener
              AdHelper.uid2Token?.let { uid2Token ->
                interstitialAd.interstitialAd!!
                .setExtraParameter("uid2_token", uid2Token)
                Logger.verbose(
                  "InterstitialAd",
                  "[${interstitialAd.interstitialAd?.adUnitId}] load interstitial: uid2_token set"
                )
              }
              // The Amazon 320x480 path runs only with a non-blank slot id and ready set. ready is
              // cleared here, and while it stays false every later load for this handler goes
              // straight to loadAd.
              if (!amazonSlotId.isNullOrBlank() && interstitialAd.ready) {
                interstitialAd.ready = false

                DTBAdRequest(
                  DTBAdNetworkInfo(DTBAdNetwork.MAX)
                ).apply {
                  setSizes(
                    DTBAdSize(
                      320,
                      480,
                      amazonSlotId
                    )
                  )
                }.loadAd(AmazonInterstitialCallback().apply { adHandler = interstitialAd })
              } else {
                Logger.info("InterstitialAd", "load interstitial ad $adUnitId")
                interstitialAd.interstitialAd?.loadAd()
              }
              result.success(true)
            }
          }
        }
      }
      "isInterstitialAdLoaded" -> {
        // Answers true only for state 3. An unknown id is an error (no_ad_for_id), not false.
        if (hashId == null) {
          Logger.debug("Ads", "applovin native callInterstitialAdLoaded lose hash id")
          result.error("no_hash_id", "is interstitialAd loaded lose hash id", null)
          return
        }
        val interstitialAd = InterstitialAdHandler.instances[hashId!!]
        if (interstitialAd == null) {
          Logger.debug("Ads", "applovin native callInterstitialAdLoaded ad is not loaded")
          result.error(
            "no_ad_for_id",
            "isAdLoaded failed, no add exists for interstitialAd id=$hashId",
            null
          )
        } else {
          if (interstitialAd.adState == 3) {
            result.success(true)
          } else {
            result.success(false)
          }
          Logger.info("Ads", "applovin native callInterstitialAdLoaded status:${interstitialAd.adState}")
        }
      }
      "showInterstitialAd" -> {
        if (hashId == null) {
          Logger.debug("Ads", "applovin native callShowInterstitialAd lose hash id")
          result.error("no_hash_id", "show interstitialAd lose hash id", null)
          return
        }
        val interstitialAd = InterstitialAdHandler.instances[hashId!!]
        // State 3 is required, and the SDK's isReady is checked too. In state 3 with isReady false
        // the answer is false, not an error.
        if (interstitialAd == null || interstitialAd.adState != 3) {
          Logger.debug("Ads", "applovin native callShowInterstitialAd ad is not loaded")
          result.error(
            "ad_not_loaded",
            "show failed for interstitial ad, no ad was loaded",
            null
          )
        } else {
          val ad = interstitialAd.interstitialAd
          var show = false
          val placement = call.argument<String>("placement")
          if (ad?.isReady == true) {
            interstitialAd.logDebug("show true!")
            ad.showAd(placement)
            show = true
          }
          interstitialAd.logDebug("show2 $show")
          result.success(show)
          Logger.info("Ads", "applovin native callShowInterstitialAd show")
        }
      }
      "disposeInterstitialAd" -> {
        // Destroys the SDK ad and removes the handler by its channelId. Later calls with this id
        // then get ad_not_found.
        if (hashId == null) {
          Logger.debug("Ads", "applovin native callDisposeInterstitialAd no_hash_id")
          result.error("no_hash_id", "dispose interstitialAd lose hash id", null)
        } else {
          InterstitialAdHandler.instances[hashId]?.apply {
            interstitialAd?.destroy()
            logInfo( "dispose" )
            InterstitialAdHandler.instances.remove(channelId)
            result.success(true)
          } ?: run {
            Logger.debug("Ads", "applovin native callDisposeInterstitialAd ad_not_found")
            result.error(
              "ad_not_found",
              "dispose failed for interstitialAd ad, not found ad",
              null
            )
          }
        }
      }
      "getInterstitialAdState" -> {
        if (hashId == null) {
          Logger.debug("Ads", "applovin native callGetInterstitialAdsState no_hash_id")
          result.error("no_hash_id", "get Interstitial STATE lose hash id", null)
        } else {
          val ad = InterstitialAdHandler.instances[hashId]
          if (ad != null) {
            // The state reported to Dart also uses isReady: 3 and ready gives 3, 3 and not ready
            // gives 2, 1 and ready gives 3, 1 and not ready gives 1, and any other value passes
            // through unchanged.
            val state = when (ad.adState) {
              3 -> {
                if (ad.interstitialAd?.isReady == true) {
                  3
                } else {
                  2
                }
              }

              1 -> {
                if (ad.interstitialAd?.isReady == true)
                  3
                else 1
              }

              else -> ad.adState
            }
            Logger.info("Ads", "applovin native callGetInterstitialAdsState[${ad.interstitialAd?.adUnitId}] ad.getState() = $state")

            result.success(state)
          } else {
            Logger.debug("Ads", "applovin native callGetInterstitialAdsState ad_not_found")
            result.error("ad_not_found", "getAdState for Interstitial ad, not found ad", null)
          }
        }
      }

      //ads rewarded
      "loadRewardedVideoAd" -> {
        Logger.info("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd")
        if (hashId == null) {
          Logger.debug(
            "Ads",
            "RewardedVideo applovin native callLoadRewardedVideoAd lose hash id"
          )
          result.error("no_hash_id", "load rewardedVideoAd lose hash id", null)
          return
        }
        // Reuses the handler for the id. State 3 answers true without a new load, as in the
        // interstitial path.
        val rewardedVideo = RewardedAd.instances[hashId!!]
          ?: RewardedAd(hashId, channel)
        if (rewardedVideo.adState == 3) {
          Logger.debug(
            "Ads",
            "RewardedVideo applovin native callLoadRewardedVideoAd ad is loaded"
          )
          result.success(true)
        } else {
          val adUnitId = call.argument<String>("adUnitId")
          if (adUnitId.isNullOrEmpty()) {
            Logger.debug(
              "Ads",
              "RewardedVideo applovin native callLoadRewardedVideoAd adUnitId is null or empty"
            )
            result.error(
              "no_adunit_id",
              "a null or empty adUnitId was provided for rewarded video id=${rewardedVideo.channelId}",
              null
            )
          } else {
            if (activity == null) {
              Logger.debug(
                "Ads",
                "RewardedVideo applovin native callLoadRewardedVideoAd activity is null"
              )
              result.error("activity_is_null", "activity_is_null", null)
            } else {
              Logger.info("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd load")
              // A missing slot id becomes "", and the check below uses isNotEmpty, so a
              // whitespace-only slot id still takes the Amazon path.
              val amazonSlotId: String = call.argument<String>("adAmazonSlotId") ?: ""
              rewardedVideo.adState = 1
              // Listeners and the UID2 extra are set on whatever getInstance returns. The earlier
              // rewardedAd reference is simply replaced, without destroy or unhooking.
              rewardedVideo.rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity)?.apply {
                setListener(rewardedVideo) //MaxAdListener MaxRewardedAdListener
                setRevenueListener(rewardedVideo) //MaxAdRevenueListener
                AdHelper.uid2Token?.let { uid2Token ->
                  setExtraParameter("uid2_token", uid2Token)

                  Logger.verbose(
                    "RewardedAd",
                    "[${rewardedVideo.rewardedAd?.adUnitId}] load interstitial: uid2_token set"
                  )
                }
              }
              // The Amazon video request runs only while ready is set, and it clears ready. With a
              // 320x480 DTBVideo size, RewardedAmazonCallback gets the rewarded handler.
              if (rewardedVideo.ready && amazonSlotId.isNotEmpty()) {
                rewardedVideo.ready = false
                DTBAdRequest(
                  DTBAdNetworkInfo(DTBAdNetwork.MAX)
                ).apply {
                  setSizes(
                    DTBAdSize.DTBVideo(
                      320,
                      480,
                      amazonSlotId
                    )
                  )
                }.loadAd(RewardedAmazonCallback(rewardedVideo))
              } else {
                rewardedVideo.rewardedAd?.loadAd()
              }
              result.success(true)
            }
          }
        }
      }
      "showRewardedVideoAd" -> {
        if (hashId == null) {
          Logger.debug(
            "Ads",
            "RewardedVideo applovin native callShowRewardedVideoAd lose hash id"
          )
          result.error("no_hash_id", "show rewardedVideoAd lose hash id", null)
          return
        }
        val rewardedVideoAd = RewardedAd.instances[hashId!!]
        // Same rule as interstitial show: state 3 is required, and an ad that is not ready answers
        // false rather than an error.
        if (rewardedVideoAd == null || rewardedVideoAd.adState != 3) {
          Logger.debug(
            "Ads",
            "RewardedVideo applovin native callShowRewardedVideoAd ad is not loaded"
          )
          result.error(
            "ad_not_loaded",
            "show failed for rewardedVideo ad, no ad was loaded",
            null
          )
        } else {
          val ad = rewardedVideoAd.rewardedAd
          var show = false
          val placement = call.argument<String>("placement")
          if (ad?.isReady == true) {
            rewardedVideoAd.logDebug("show true!")
            ad.showAd(placement)
            show = true
          }
          rewardedVideoAd.logDebug("show2 $show")
          result.success(show)
          Logger.info("Ads", "RewardedVideo applovin native callShowRewardedVideoAd show")
        }
      }
      "getRewardedAdState" -> {
        if (hashId == null) {
          Logger.debug(
            "Ads",
            "applovin native callGetRewardedAdsState no_hash_id"
          )
          result.error("no_hash_id", "get Rewarded STATE lose hash id", null)
        } else {
          val ad = RewardedAd.instances[hashId]
          if (ad != null) {
            // Uses the same state mapping as the interstitial branch; an unknown id answers
            // ad_not_found.
            val state = when (ad.adState) {
              3 -> {
                if (ad.rewardedAd?.isReady == true) {
                  3
                } else {
                  2
                }
              }

              1 -> {
                if (ad.rewardedAd?.isReady == true)
                  3
                else 1
              }

              else -> ad.adState
            }
            result.success(state)
          } else {
            result.error("ad_not_found", "get ad state for rewardedVideo ad, not found ad", null)
          }
        }
      }
      "disposeRewardedAd" -> {
        if (hashId == null) {
          Logger.debug(
            "Ads",
            "applovin native callDisposeRewardedVideoAd no_hash_id"
          )
          result.error("no_hash_id", "dispose rewardedVideoAd lose hash id", null)
        } else {
          // Destroys the SDK ad, then removes the handler by channelId before answering true.
          RewardedAd.instances[hashId]?.apply {
            rewardedAd?.destroy()
            RewardedAd.instances.remove(channelId)
            logInfo( "dispose" )

            result.success(true)
          } ?: run {
            Logger.debug("Ads", "applovin native callDisposeRewardedVideoAd ad_not_found")
            result.error(
              "ad_not_found",
              "dispose failed for rewardedVideo ad, not found ad",
              null
            )
          }
        }
      }

      else -> result.notImplemented()
    }
  }

  /**
   * Null stays null. The dp value is cut to an Int before conversion. Example: 12.9 dp becomes 12,
   * and at density 2.0 that gives 24.0f pixels.
   */
  private fun Double?.convertDpToPx() =
    this?.let { AppLovinSdkUtils.dpToPx(activity, it.toInt()).toFloat() }

  /**
   * The flag is set before any checks, so a blank key or a missing Activity still uses up the
   * single attempt. After the checks it sets up Amazon, PubMatic, UID2, MAX segments and settings,
   * then starts SDK initialization. Dart gets its answer from the completion callback.
   */
  fun initializeSdk(call: MethodCall, result: Result) {
    if (!initialized.compareAndSet(false, true)) {
      Logger.info("Ads", "call already initialized! ignore!")
      return
    }
    val activity = activity
    // A missing key becomes "", which fails the blank check and answers "maxSdkKey invalid".
    val maxSdkKey: String = (call.argument<String>("max_sdk_key") ?: "")
    if (maxSdkKey.isNullOrBlank()) {
      Logger.info("Ads", "maxSdkKey isNullOrBlank")
      result.error("maxSdkKey invalid", "maxSdkKey invalid", null)
    } else {
      if (activity == null) {
        Logger.info("Ads", "Activity Not Attached!")
        result.error("activity not attached", "activity not attached", null)
      } else {
        val debugMode :Boolean = call.argument<Boolean>("debug_mode") ?: false
        val userId: String = call.argument<String>("user_id") ?: ""
        val tpCreativeKey: String? =  call.argument<String>("tp_creative_key")
        val amazonAppId: String? =  call.argument<String>("amazon_appId")
        // Amazon registration runs only for a non-blank app id. Its logging follows debug_mode,
        // and it sets MRAID versions, a custom MRAID policy and geolocation.
        if (amazonAppId?.isNotBlank() == true) {
          activity?.let {
            AdRegistration.getInstance(amazonAppId, activity)
            AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
            AdRegistration.useGeoLocation(true)
            AdRegistration.enableLogging(debugMode)
          }
        }

        /*PubMatic*/
        val pubmaticStoreUrl = call.argument<String>("pubmatic_store_url")
        // The store URL is parsed with java.net.URL. A malformed value is caught and logged, and
        // appInfo is still passed to OpenWrapSDK without a store URL.
        if (pubmaticStoreUrl?.isNotBlank() == true) {
          val appInfo = POBApplicationInfo().apply {
            try {
              setStoreURL(URL(pubmaticStoreUrl))
            } catch (t: Throwable) {
              Logger.debug("Ads", "set pubmatic Store url error $t")
            }
          }

          OpenWrapSDK.setApplicationInfo(appInfo)
        }

        /*UID2*/
        call.argument<String>("uid2_token")?.let(::setUid2Token)

        // Built with the MAX key and Activity; the segment collection is attached to it before
        // build.
        val appInitBuilder =
          AppLovinSdkInitializationConfiguration.builder(maxSdkKey, activity)
            .setMediationProvider("max")

        // Integrate SegmentCollection
        val segmentCollectionBuilder = MaxSegmentCollection.builder()

        // segments is a JSON string parsed with gson. A segment is added only when its key is
        // above 0 and its values are non-empty. Example: key 1 with values [2, 3] is added, while
        // key 0 or an empty list is skipped.
        val segments = call.argument<String>("segments")
        if (segments?.isNotBlank() == true) {
          gson.fromJson(segments, SegmentCollectionWrapper::class.java).segments.forEach { segment ->
            if (segment.key > 0 && segment.values?.isNotEmpty() == true) {
              segmentCollectionBuilder.addSegment(MaxSegment(segment.key, segment.values))
              Logger.verbose("Ads", "addSegment ${segment.key} ${segment.values}")
            }
          }
        }

        appInitBuilder.setSegmentCollection(segmentCollectionBuilder.build())


        // Settings are applied before initialize runs. The user id is set only when non-empty,
        // muting is always on, and verbose logging follows debug_mode.
        AppLovinSdk.getInstance(activity).settings?.run {
          if (userId.isNotEmpty()) {
            userIdentifier = userId
            Logger.info("Ads", "set userId" + userId + " success")
          } else {
            Logger.info("Ads", "userId is null")
          }

          isMuted = true
          setVerboseLogging(debugMode)
          setExtraParameter("enable_black_screen_fixes", "true")
        }

        // The SDK may report completion more than once; the Flutter result is answered only once.
        var resultSent = false
        AppLovinSdk.getInstance(activity)
          .initialize(appInitBuilder.build()) {
            // resultSent is captured by the callback, so a second completion skips result.success
            // and still starts the Mobile Ads step below.
            if (!resultSent) {
              resultSent = true
              result.success(true)
            }
            // Reads the Activity field at completion time, so Google Mobile Ads initialization is
            // skipped if the Activity detached meanwhile. It runs on a coroutine in
            // Dispatchers.IO.
            this.activity?.apply {
              CoroutineScope(Dispatchers.IO).launch {
                initializeMobileAds(this@apply)
              }
            }
          }
      }
    }
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    Logger.info("Ads", "GuruApplovinFlutterPlugin onAttachedToActivity")
    // Publishes the Activity to AdHelper.currentActivity and to this plugin. Reattaching after a
    // configuration change comes back here too, and the file logger guard keeps logging setup to a
    // single run.
    binding.activity?.run {
      AdHelper.currentActivity.set(this)
      this@GuruApplovinFlutterPlugin.activity = this
      this@GuruApplovinFlutterPlugin.context = applicationContext
      if (Logger.fileLoggerInitialized.compareAndSet(false, true)) {
        // Logs go under guru/logs in external app storage when it is mounted and not removable;
        // otherwise internal filesDir is used.
        val dir = File(
          if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && !Environment.isExternalStorageRemovable()) {
            getExternalFilesDir(null)
          } else {
            filesDir
          },
          "guru/logs"
        )
        dir.mkdirs()

        var process: Process? = null
        var reader: BufferedReader? = null
        try {
          // The system property is read by running getprop and is only logged. A missing line logs
          // as empty, and finally closes the reader (ignoring IOException) and destroys the
          // process.
          process = ProcessBuilder().command("/system/bin/getprop", "debug.guru.ads.max.flutter")
            .redirectErrorStream(true).start()
          reader = BufferedReader(InputStreamReader(process.inputStream))
          Log.i("SystemProperties",
            "read System Property: debug.guru.ads.max.flutter=${reader.readLine().orEmpty()}")
        } catch (t: Throwable) {
          Log.e("SystemProperties", "Failed to read System Property debug.guru.ads.max.flutter", t)
        } finally {
          try {
            reader?.close()
          } catch (e: IOException) {
          }
          process?.destroy()
        }

        // The java.util.logging file handler rotates at 10 MiB over 7 files, appending. With count
        // above 1 and no generation token, files are named flutter-max.0 to flutter-max.6. If the
        // handler cannot be created, the logger is assigned without a file handler.
        Logger.fileLogger = java.util.logging.Logger.getLogger("flutter-max").also { logger ->
          val fileHandler = runCatching {
            FileHandler(dir.path + "/flutter-max", 10 * 1024 * 1024, 7, true)
          }.getOrNull()
          if (fileHandler != null) {
            fileHandler.formatter = LogFormatter()

            // Records also go to the parent handlers, not only to the file.
            logger.useParentHandlers = true

            logger.addHandler(fileHandler)
          }
        }
      }
    }
  }

  /**
   * Does nothing, so the Activity field, AdHelper.currentActivity and all banners outlive the
   * configuration change until reattach replaces the Activity.
   */
  override fun onDetachedFromActivityForConfigChanges() {

  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    onAttachedToActivity(binding)
  }

  /**
   * Only banner controllers are destroyed here; MREC, interstitial and rewarded handlers keep
   * their entries. Banners are destroyed only when an Activity is still set.
   */
  override fun onDetachedFromActivity() {
    Logger.info("Ads", "GuruApplovinFlutterPlugin onDetachedFromActivity")
    BannerAdController.instances.apply {
      activity?.let { activity ->
        val iterator = valueIterator().asSequence().toList().iterator()
        while (iterator.hasNext()) {
          iterator.next().destroy(activity)
        }
      }
    }
    this.activity = null
    AdHelper.currentActivity.set(null)
  }

  fun setUid2Token(uid2Token: String) {
    // An empty token is ignored, leaving the previous value in `AdHelper.uid2Token` and in each
    // partner SDK.
    if (uid2Token.isNotEmpty()) {
      // The stored token is added as an extra parameter by later ad loads. Ads created earlier
      // keep whatever they were given.
      AdHelper.uid2Token = uid2Token
      Logger.info("Ads", "set uid2Token success")
      val publicUid2 = JSONObject().apply {
        put("uidapi.com", uid2Token) // UID2
      }

      InMobiSdk.setPublisherProvidedUnifiedId(publicUid2)
      POBExternalUserId("uidapi.com", uid2Token).apply {
        atype = 1
      }.let(OpenWrapSDK::addExternalUserId)

      // The same token is also passed to InMobi as a unified id, to OpenWrap as an external user
      // id, and to TradPlus as advertisingToken.
      UserDataInfo().apply {
        advertisingToken = uid2Token
      }.let(TPSettingManager.getInstance()::setUserDataInfo)
    }
  }
}
