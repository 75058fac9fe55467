/*
 * Bundles three objects and an integer kind into one Runnable. On run, kind picks one of 18
 * branches, and each branch casts the objects to fixed types and forwards them, mostly to a single
 * call on an SDK or plugin type. Each instance holds its own three final references, and nothing
 * is shared between instances. The caller must store objects whose runtime types match the branch
 * their kind selects, or run throws ClassCastException. Branches 0 and 6 hold the most logic:
 * completing a TaskCompletionSource from a produced Task, and recording a Crashlytics non-fatal
 * event.
 */
package app.callbacks4;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.y7;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.G;
import com.google.firebase.crashlytics.internal.common.y_2;
import com.inmobi.media.D5_2;
import com.inmobi.media.h6_2;
import com.inmobi.media.ia;
import com.inmobi.media.wc;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.LogEntry;
import com.yandex.mobile.ads.impl.do0;
import com.yandex.mobile.ads.impl.hm0;
import com.yandex.mobile.ads.impl.pc2;

import app.callbacks.CallbackAdapter;
import app.deeplink.DeepLinkRunnable;
import app.metadata.EventMetadata;
import app.guru.platform.GuruPlatformPlugin;
import app.plugin.PluginRegistry;
import app.plugin.QueuedPlugin;
import app.plugin.call.PluginCall;

import flutter.guru.guru_applovin_flutter.GuruApplovinFlutterPlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.crashlytics.FlutterError;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
  public final int kind;

  public final Object object;

  public final Object object1;

  public final Object object2;

  /**
   * Argument order differs from field order: kind comes second, and object, object1 and object2
   * become the first, second and third arguments that each branch below reads.
   */
  public DispatchRunnable(Object object, int kind, Object object1, Object object2) {
    this.kind = kind;
    this.object = object;
    this.object1 = object1;
    this.object2 = object2;
  }

  @Override
  public final void run() {
    // The locals are renamed. Local object2 holds the field object, object3 holds object1, and
    // object4 holds the field object2, so every branch reads its arguments in stored order.
    Object object2, object3, object4;

    object2 = object;
    object4 = this.object2;
    object3 = object1;
    // Kinds 0 to 16 have their own case, and every other value, negative ones included, falls to
    // the default branch.
    switch (kind) {
      case 0:
        com.google.firebase.firestore.q_2 action = (com.google.firebase.firestore.q_2) object2;
        Executor executor = (Executor) object3;
        TaskCompletionSource tcs = (TaskCompletionSource) object4;
        try {
          // Any Exception from call() lands in the first catch and fails tcs, so the caller's task
          // still completes. A null returned task also ends up there, as a NullPointerException
          // from continueWith.
          Task task = (Task) action.call();
          // The continuation runs on the given executor after the returned task finishes, and tcs
          // is handed to the CallbackAdapter rather than completed here.
          task.continueWith(executor, new CallbackAdapter(tcs, 5));
        } catch (Exception e) {
          tcs.setException(e);
        }
        catch (Throwable e) {
          tcs.setException(new IllegalStateException("Unhandled throwable in callTask.", e));
        }
        return;

      case 1:
        HashMap map = PluginRegistry.entries;
        // The Flutter method call and its result channel are bundled into one PluginCall for the
        // QueuedPlugin. The DeepLinkRunnable of kind 1 receives that same plugin and PluginCall.
        PluginCall handler = new PluginCall((MethodCall) object2, (MethodChannel.Result) object3);
        QueuedPlugin queuedPlugin = (QueuedPlugin) object4;
        queuedPlugin.handleCall(handler, new DeepLinkRunnable(1, queuedPlugin, handler));
        return;

      case 2:
        // Cases 2 to 5, 8 to 10, 12, 13, 15, 16 and the default only cast the three values and
        // pass them, in stored order, to a static method of the named type.
        l2_2.K((AppLovinAdViewEventListener) object2, (AppLovinAd) object3, (AppLovinAdView) object4);
        return;

      case 3:
        MaxAdViewImpl.m((MaxAdViewImpl) object2,(com.applovin.impl.mediation.ads.a_2.a_3) object3, (com.applovin.impl.h) object4);
        return;

      case 4:
        com.applovin.impl.sdk.c_2.a((com.applovin.impl.sdk.c_2) object2,(com.applovin.impl.sdk.ad.b_2) object3, (com.applovin.impl.sdk.c_2.b_2) object4);
        return;

      case 5:
        y7.f((y7) object2, (com.applovin.impl.sdk.network.e) object3, (AppLovinPostbackListener) object4);
        return;

      case 6:
        com.google.firebase.crashlytics.internal.common.v_2 controller = (com.google.firebase.crashlytics.internal.common.v_2) object2;
        FlutterError throwable = (FlutterError) object3;
        // This is the thread executing this runnable, not necessarily the thread where the Flutter
        // error arose, and it is what gets recorded with the event.
        Thread thread = Thread.currentThread();
        @SuppressWarnings("unchecked")
        Map<String, String> customData = (Map<String, String>) object4;
        com.google.firebase.crashlytics.internal.common.q_2 coreController = controller.h;
        // getClass() here only forces a NullPointerException when the field is null, before any
        // timestamp or session work is done.
        coreController.getClass();
        long timestamp = System.currentTimeMillis();
        y_2 sessionSettings = coreController.n;
        // If n is non-null and its flag e reads true, the branch returns without recording or
        // logging anything; a null n lets recording continue.
        boolean isSessionOpen = sessionSettings != null && sessionSettings.e.get();
        if (isSessionOpen)
          return;

        // Milliseconds become whole seconds by truncating division, so 12,999 ms gives 12.
        long befefor = timestamp / 1000;
        String sessionId = coreController.e();
        // Without a session id the event has nothing to belong to, so it is only logged as a
        // warning and discarded.
        if (sessionId == null) {
          android.util.Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
          return;
        }
        // The metadata carries the session id, the timestamp in whole seconds and the caller's
        // custom key-value map.
        EventMetadata eventMetadata = new EventMetadata(sessionId, befefor, customData);
        G crashListener = coreController.m;
        crashListener.getClass();
        String message = "Persisting non-fatal event for session ".concat(sessionId);
        // The verbose message is built on every pass but written only when the FirebaseCrashlytics
        // tag is loggable at VERBOSE.
        if (android.util.Log.isLoggable("FirebaseCrashlytics", android.util.Log.VERBOSE))
          android.util.Log.v("FirebaseCrashlytics", message, null);
        // The error is recorded with type "error", the thread captured above, the metadata and a
        // false flag.
        crashListener.f(throwable, thread, "error", eventMetadata, false);
        return;

      case 7:
        MolocoUnityLoadCallback plugin = (MolocoUnityLoadCallback) object2;
        String identifier = (String) object3;
        MolocoAdError error = (MolocoAdError) object4;
        // The callback takes a String, so the error is reported as its toString() text; a null
        // error throws here.
        String errorText = error.toString();
        plugin.onAdLoadFailed(identifier, errorText);
        return;

      case 8:
        AnalyticsClient.c((Sdk.SDKError.Reason) object2, (String) object3, (LogEntry) object4);
        return;

      case 9:
        VungleWebClient.c((VungleWebClient) object2, (Handler) object3, (WebView) object4);
        return;

      case 10:
        hm0.b((HashSet) object2, (do0) object3, (pc2) object4);
        return;

      // Forwards the Flutter method call and its result channel straight to initializeSdk on the
      // plugin.
      case 11:
        ((GuruApplovinFlutterPlugin) object2).initializeSdk((MethodCall) object3, (MethodChannel.Result) object4);
        return;

      case 12:
        FlutterFirebaseCorePlugin.a((String) object2, (Boolean) object3, (TaskCompletionSource) object4);
        return;

      case 13:
        WebViewClientProxyApi.WebViewClientImpl impl = (WebViewClientProxyApi.WebViewClientImpl) object2;
        WebView webView = (WebView) object3;
        String url = (String) object4;
        WebViewClientProxyApi.WebViewClientImpl.g(impl, webView, url);
        return;

      case 14:
        MethodCall call = (MethodCall) object2;
        // The brightness argument must arrive as a floating-point value or be absent. When it is
        // absent, the default 1.0 is kept.
        Double tmpBrightness = call.argument("brightness");
        double brightness = 1.0;
        if (tmpBrightness != null) {
          brightness = tmpBrightness;
        }
        android.util.Log.d("PDC", "brightness:" + brightness);
        // A value of 0.5 is logged as brightness:0.5 and stored as 0.5f. No clamping is done, so
        // out-of-range values pass through unchanged.
        float newValue = (float) brightness;
        GuruPlatformPlugin plugin2 = (GuruPlatformPlugin) object3;
        Activity activity = plugin2.activity;
        // lp stays null unless the activity, its window and the window attributes all exist.
        android.view.WindowManager.LayoutParams lp = null;
        if (activity != null) {
          android.view.Window window = activity.getWindow();
          if (window != null) {
            lp = window.getAttributes();
            if (lp != null) {
              lp.screenBrightness = newValue;
            }
          }
        }
        // Changing the returned LayoutParams does not by itself update the window, so
        // setAttributes writes them back for the new brightness to take effect.
        if (plugin2.activity != null) {
          android.app.Activity activity2 = plugin2.activity;
          android.view.Window window2 = activity2.getWindow();
          if (window2 != null) {
            window2.setAttributes(lp);
          }
        }
        // The result is completed with true on every path, even when no activity was attached and
        // nothing changed.
        Boolean b = Boolean.TRUE;
        ((MethodChannel.Result) object4).success(b);
        return;

      case 15:
        D5_2.d((D5_2) object2, (String) object3, (String) object4);
        return;

      case 16:
        ia.a((ia) object2, (h6_2) object3, (JSONObject) object4);
        return;

      default:
        wc.b((InMobiUnifiedIdInterface) object2, (JSONObject) object3, (Error) object4);
    }
  }
}
