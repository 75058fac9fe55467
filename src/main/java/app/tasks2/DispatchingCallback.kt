/*
 * Adapts one wrapped target to many callback interfaces, so a single instance can be handed to
 * Task continuations, media player listener sets, Flutter message channels and similar APIs. Most
 * overrides cast target to the one class they need and forward to a static or instance method.
 * then, get and onMessage instead branch on type to choose both the cast and the handler. A target
 * that does not match the member being called fails with ClassCastException at the cast.
 */
package app.tasks2

import J2.f
import android.content.Context
import android.util.Log
import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.TransferParameters
import com.abedalkareem.games_services.util.PluginError
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.applovin.impl.q2_2
import com.applovin.impl.v4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.j
import com.google.firebase.firestore.remote.w_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout
import com.yandex.div.internal.widget.tabs.TabView
import g2.o_2
import g2.p
import io.bidmachine.CustomParams
import io.bidmachine.Executable
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.displays.PlacementBuilder
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.Tracks
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.sdk.Placement
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.E_2
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$MultiFactorUserHostApi$_CC`
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.googlesignin.`Messages$GoogleSignInApi$_CC`
import io.flutter.plugins.inapppurchase.InAppPurchaseApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManagerApi
import io.flutter.plugins.webviewflutter.PigeonApiClientCertRequest
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import java.util.concurrent.Executor
import org.json.JSONException

/** Shared callback wrapping [target]; [type] selects the behaviour of the multi-purpose members. */
class DispatchingCallback(@JvmField val target: Any?, @JvmField val type: Int) :
    g2.d_2<Any?>,
    TabView.a_2,
    DoubleFunction,
    OnSuccessListener<Any?>,
    OnFailureListener,
    ApsAsyncUtil.ApsReturnRunnable<Any?>,
    Function<Any?, Any?>,
    Continuation<Any?, Any?>,
    LazyValue<Any?>,
    Executable<Any?>,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    BasicMessageChannel.MessageHandler<Any?> {
  /**
   * Applies customParams to target, which must be a Placement.Builder.
   */
  override fun execute(customParams: Any?) {
    PlacementBuilder.a(target as Placement.Builder, customParams as CustomParams)
  }

  /**
   * Piecewise curve over the TransferParameters fields: at or above e it returns (b*value + c)^a +
   * f, and below e it returns d*value + g. With a=2, b=1, c=0, d=0.5, e=0.1 and f=g=0, input 0.5
   * gives 0.25 and input 0.05 gives 0.025.
   */
  override fun c(value: Double): Double {
    val transferParams = target as TransferParameters
    val scale = transferParams.b

    return if (value >= transferParams.e) {
      // Math.pow returns NaN when the base is negative and a is not a whole number.
      Math.pow(scale * value + transferParams.c, transferParams.a) + transferParams.f
    } else {
      val linear = transferParams.d * value
      transferParams.g + linear
    }
  }

  /**
   * Passes the task result, possibly null, unchanged to target's invoke.
   */
  override fun onSuccess(result: Any?) {
    val dispatching = target as D3.b_2
    dispatching.invoke(result)
  }

  override fun apply(p0: Any?): Any? {
    return q2_2.t(target as q2_2, p0 as v4_2)
  }

  override fun b(): Int {
    return BaseIndicatorTabLayout.e(target as BaseIndicatorTabLayout)
  }

  /**
   * Every failure reports the same error code, built from PluginError.FailedToGetScore. Only the
   * message varies, and it may be null. Details are always null.
   */
  override fun onFailure(e: Exception) {
    val r = C.c_2.a(PluginError.FailedToGetScore)
    val m = e.localizedMessage
    val result = target as MethodChannel.Result
    result.error(r, m, null)
  }

  /**
   * Types 7 and 8 treat target as Firestore objects. Any other type treats it as the remote-config
   * object and reports whether activation succeeded.
   */
  override fun then(task: Task<Any?>): Any? {
    return when (type) {
      7 -> {
        val reference = target as j
        // A null result still yields a snapshot. The flag passed to it is true only when a
        // document exists and its h() is true.
        val document = task.result as com.google.firebase.firestore.model.g_2?
        val flag = document != null && document.h()

        DocumentSnapshot(
          reference.b, reference.a, document, true, flag
        )
      }
      8 -> {
        val streamingWatcher = target as com.google.firebase.firestore.remote.i
        // On success, the response becomes a list with one element per entry, each decoded with
        // the same value taken from result.b().
        if (task.isSuccessful) {
          val result = task.result as com.google.firestore.v1.e

          val decoded = w_2.f(result.b())
          val resultsCount = result.e()
          val documents: MutableList<Any?> = ArrayList(resultsCount)

          for (i in 0 until resultsCount) {
            val entity = result.d(i)
            documents.add(w_2.d(entity, decoded))
          }
          documents
        } else {
          // Unauthenticated failures call a0 and Z on the watcher's components before the
          // exception is rethrown. Rethrowing makes the task produced by this continuation fail
          // with that exception.
          if (task.exception is FirebaseFirestoreException) {
            val code: FirebaseFirestoreException.Code =
              (task.exception as FirebaseFirestoreException).code
            if (code == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
              val w = streamingWatcher.c
              w.b.a0()
              w.c.Z()
            }
          }

          throw task.exception!!
        }
      }
      else -> {
        val remoteConfig = target as com.google.firebase.remoteconfig.h
        val activated: Boolean
        // A failed activation task yields false instead of throwing.
        if (task.isSuccessful) {
          val cache = remoteConfig.d
          // cache.c is reset under the cache's lock, and cache.b.a() runs after the lock is
          // released.
          synchronized(cache) {
            cache.c = Tasks.forResult(null)
          }
          cache.b.a()
          val container = task.result as com.google.firebase.remoteconfig.internal.b_2?
          if (container != null) {
            // ABT update errors are logged and swallowed, so subscriber publishing still runs.
            val experiments = container.d
            val abTesting = remoteConfig.b
            if (abTesting != null) {
              try {
                abTesting.b(com.google.firebase.remoteconfig.h.f(experiments))
              } catch (error: JSONException) {
                Log.e(
                  "FirebaseRemoteConfig",
                  "Could not parse ABT experiments from the JSON response.",
                  error
                )
              } catch (error: AbtException) {
                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", error)
              }
            }
            val subscriptions = remoteConfig.l
            // Each subscriber gets its own task on executor subscriptions.c, all carrying the same
            // state. If building the state throws, no subscriber is notified and activation still
            // returns true.
            try {
              val state = subscriptions.b.a(container)
              for (subscriber in subscriptions.d) {
                subscriptions.c.execute(E3.w_2(1, subscriber, state))
              }
            } catch (error: FirebaseRemoteConfigException) {
              Log.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                error
              )
            }
          } else {
            // A null container is only logged, and the method still returns true.
            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
          }
          activated = true
        } else {
          activated = false
        }
        activated
      }
    }
  }

  /**
   * Type 11 reads from a Rendering.Orientation target, and every other type reads from an
   * InternalGAMAd.
   */
  override fun get(): Any? {
    return when (type) {
      11 -> AdaptiveRenderingParamsKt.f(target as Rendering.Orientation)
      else -> InternalGAMAd.f(target as InternalGAMAd)
    }
  }

  override fun run(): Any? {
    return ApsAsyncUtil.e(target)
  }

  /**
   * Builds a heartbeatinfo.a_2 from components fetched through e, with target as the key for the
   * executor lookup.
   */
  override fun f(e: p): Any? {
    return com.google.firebase.heartbeatinfo.a_2(

      e.get(Context::class.java),
      e.get(com.google.firebase.f::class.java).g(),
      e.g(f::class.java),
      e.c(T2.f::class.java),
      e.d(target as o_2) as Executor
    )
  }

  /**
   * Hands target's Tracks and the given Player.Listener to SimpleBasePlayer.F.
   */
  override fun invoke(listener: Any?) {
    SimpleBasePlayer.F(target as Tracks, listener as Player.Listener)
  }

  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    // Types 16 to 28 each pick one generated host API dispatcher, and any other type falls through
    // to the web chrome client one. target must be of the class the chosen branch casts to.
    when (type) {
      16 -> FirebaseAnalyticsHostApi.Companion.o(target as FirebaseAnalyticsHostApi, message, reply)
      17 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.n(
        target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply
      )
      18 -> E_2.b(target as GeneratedAndroidFirebaseAuth.GenerateInterfaces, message, reply)
      19 -> `GeneratedAndroidFirebaseAuth$MultiFactorUserHostApi$_CC`.f(
        target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply
      )
      20 -> `Messages$GoogleSignInApi$_CC`.f(target as Messages.GoogleSignInApi, message, reply)
      21 -> InAppPurchaseApi.Companion.v(target as InAppPurchaseApi, message, reply)
      22 -> io.flutter.plugins.sharedpreferences.b_2.e(
        target as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi, message, reply
      )
      23 -> SharedPreferencesAsyncApi.Companion.e(target as SharedPreferencesAsyncApi, message, reply)
      24 -> io.flutter.plugins.urllauncher.a_2.b(
        target as io.flutter.plugins.urllauncher.Messages.UrlLauncherApi, message, reply
      )
      25 -> AndroidWebkitLibraryPigeonInstanceManagerApi.Companion.b(
        target as AndroidWebkitLibraryPigeonInstanceManager, message, reply
      )
      26 -> PigeonApiClientCertRequest.Companion.a(target as PigeonApiClientCertRequest, message, reply)
      27 -> PigeonApiHttpAuthHandler.Companion.c(target as PigeonApiHttpAuthHandler, message, reply)
      28 -> PigeonApiSslCertificate.Companion.b(target as PigeonApiSslCertificate, message, reply)
      else -> PigeonApiWebChromeClient.Companion.c(target as PigeonApiWebChromeClient, message, reply)
    }
  }

  /**
   * Forwards target, the listener and its accumulated flags to SimpleBasePlayer.L once listener
   * iteration finishes.
   */
  override fun invoke(listener: Any?, flags: FlagSet) {
    SimpleBasePlayer.L(target as SimpleBasePlayer, listener as Player.Listener, flags)
  }
}
