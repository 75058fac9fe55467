/*
 * Runs one of 30 single-object actions chosen by kind, casting the stored object to the type that
 * branch expects. Most branches forward the object to one method of that type, often passing the
 * object to its own method. A few hold real logic: draining a QueuedPlugin's pending calls,
 * releasing a spherical video surface, and closing a Closeable with logged errors. Others shut
 * down Firestore's remote store and its gRPC channel, set up FirebaseMessaging, or extract and
 * blur a video frame for InnerActivity. The caller must pair each kind with an object of the
 * matching type.
 */
package app.callbacks4;

import app.dispatch4.ActionRunnable;
import app.dispatch4.Collector;
import app.dispatch4.ScheduledTask;
import app.handler.MultiCallbackHandler;
import app.plugin.QueuedPlugin;
import app.plugin.call.PendingCall;
import app.task.StartingTask;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.ComponentDialog;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import com.amazon.device.ads.DTBAdMRAIDController;
import com.applovin.impl.b8;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.r1_2;
import com.applovin.impl.v1_2;
import com.appsflyer.internal.AFa1uSDK;
import com.facebook.internal.FileLruCache;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.firebase.firestore.core.OnlineState;
import com.google.firebase.firestore.remote.A_2;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Logger;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.y_2;
import com.inmobi.media.Ba;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.ui.views.InnerSecondEndCardView;
import com.tp.adx.sdk.util.BitmapUtil;
import com.tp.vast.VastVideoConfig;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.view.AdView;
import io.grpc.G;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import net.pubnative.lite.sdk.mraid.MRAIDInterstitial;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.network.PNHttpClient;
import net.pubnative.lite.sdk.network.PendingRequest;
import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

public final class TaskRunnable implements Runnable {
  public final int kind;
  public final Object object;

  public TaskRunnable(Object object, int kind) {
    this.kind = kind;
    this.object = object;
  }

  @Override
  public final void run() {
    // Values 0 to 28 have their own case, and any other value reaches the default branch, which
    // expects a Ba.
    switch (this.kind) {
      case 0:
        AsyncQueue.a_2 task = (AsyncQueue.a_2) this.object;
        // The enclosing queue's d runs on every pass. b() and then the stored runnable a run only
        // when field b is non-null, and in that order.
        task.this$0.d();
        if (task.b != null) {
          task.b();
          task.a.run();
        }
        return;

      case 1:
        QueuedPlugin queuedPlugin = (QueuedPlugin) this.object;
        ArrayList<PendingCall> queue = queuedPlugin.pendingCalls;
        // Pending calls run strictly in FIFO order and stop as soon as a call is active. With [A,
        // B, C], if running A leaves activeCall non-null, A is removed and the loop ends with [B,
        // C] still waiting. If no action does that, all three run and the list ends empty.
        while (!queue.isEmpty()) {
          if (queuedPlugin.activeCall != null)
            break;

          PendingCall pending = queue.get(0);
          pending.action.run();
          // Removal happens after the action runs, so an action that throws leaves its entry at
          // the head of the list.
          queue.remove(0);
        }
        return;

      case 2:
        BridgeEventHandler handler = (BridgeEventHandler) this.object;
        handler.onAdSkipped();
        return;

      case 3:
        // Cases 3, 7, 9 to 14, 20 and 22 to 25 call a method on the object and pass that same
        // object as its argument.
        ComponentDialog dialog = (ComponentDialog) this.object;
        dialog.a(dialog);
        return;

      case 4:
        androidx.core.widget.ContentLoadingProgressBar bar = (ContentLoadingProgressBar) this.object;
        // GONE hides the bar and also frees its layout space, unlike INVISIBLE.
        bar.setVisibility(View.GONE);
        return;

      case 5:
        SphericalGLSurfaceView view = (SphericalGLSurfaceView) this.object;
        Surface stream = view.i;
        // Listeners get g() only while a surface exists, and before that surface is released
        // below.
        if (stream != null) {
          for (SphericalGLSurfaceView.VideoSurfaceListener listener : view.b)
            listener.g();
        }
        SurfaceTexture texture = view.h;
        if (texture != null)
          texture.release();
        if (stream != null)
          stream.release();
        // Clearing both fields makes a second run a no-op, so nothing is notified or released
        // twice.
        view.h = null;
        view.i = null;
        return;

      case 6:
        int endCardStatic = InnerSecondEndCardView.i;
        InnerSecondEndCardView view2 = (InnerSecondEndCardView) this.object;
        // getClass() fails fast on a null view. No view work happens on this thread: a new s_2
        // holding the view is posted to the main thread through InnerTaskManager.
        view2.getClass();
        InnerTaskManager.getInstance().runOnMainThread(new com.tp.adx.sdk.ui.views.s_2(view2));
        return;

      case 7:
        DTBAdMRAIDController controller = (DTBAdMRAIDController) this.object;
        controller.c(controller);
        return;

      case 8:
        WebView webView = (WebView) this.object;
        b8.e(webView);
        return;

      case 9:
        MaxAdViewImpl impl = (MaxAdViewImpl) this.object;
        impl.n(impl);
        return;

      case 10:
        r1_2 task2 = (r1_2) this.object;
        task2.j(task2);
        return;

      case 11:
        com.applovin.impl.sdk.k o = (com.applovin.impl.sdk.k) this.object;
        o.j(o);
        return;

      case 12:
        com.applovin.impl.sdk.l l = (com.applovin.impl.sdk.l) this.object;
        l.b(l);
        return;

      case 13:
        v1_2 task3 = (v1_2) this.object;
        task3.H(task3);
        return;

      case 14:
        AFa1uSDK sdk = (AFa1uSDK) this.object;
        sdk.d(sdk);
        return;

      case 15:
        // Cases 8, 15 and 26 pass the object to a static method of another type.
        FileLruCache.a((File[]) this.object);
        return;

      case 16:
        Closeable closeable = (Closeable) this.object;
        // Only Exception is caught, so an Error thrown by close() still escapes run.
        try {
          closeable.close();
        } catch (Exception e) {
          // The interrupt flag is normally cleared when InterruptedException is thrown, so it is
          // set again here for later code on this thread to see.
          if (e instanceof InterruptedException)
            Thread.currentThread().interrupt();

          // The failure is logged at WARNING under ClosingFuture's logger name and is not
          // rethrown.
          java.util.logging.Logger.getLogger(ClosingFuture.class.getName()).log(Level.WARNING, "thrown by close()", e);
        }
        return;

      case 17:
        com.google.firebase.firestore.core.p p = (com.google.firebase.firestore.core.p) this.object;
        A_2 remoteStore = p.h;
        remoteStore.getClass();
        Logger.a("RemoteStore", "Shutting down");
        com.google.firebase.firestore.remote.e stream2 = remoteStore.e;
        // The stored runnable c runs at most once, because it is cleared right after running, so a
        // repeated shutdown skips it.
        Runnable runnable = stream2.c;
        if (runnable != null) {
          runnable.run();
          stream2.c = null;
        }
        remoteStore.h = false;
        remoteStore.a();
        com.google.firebase.firestore.remote.s_2 connectivity = remoteStore.d.c.d;
        connectivity.getClass();
        shutdown: {
          G channel;
          try {
            // Tasks.await blocks with no timeout until the channel task finishes and throws
            // IllegalStateException on the main thread, so this branch must run on a background
            // thread.
            channel = (G) Tasks.await(connectivity.a);
          } catch (ExecutionException e2) {
            Logger.d(com.google.firebase.firestore.remote.r_2.class.getSimpleName(), "Channel is not initialized, shutdown will just do nothing. Channel initializing run into exception: %s", e2);
            // A failed or interrupted channel lookup only skips the channel shutdown. The labelled
            // break still falls through to the online-state update and the scheduler stops below.
            break shutdown;
          } catch (InterruptedException e2) {
            Logger.d(com.google.firebase.firestore.remote.r_2.class.getSimpleName(), "Interrupted while retrieving the gRPC Managed Channel");
            Thread.currentThread().interrupt();
            break shutdown;
          }
          // c0 is called first and Y gets 1 s. If Y returns false, d0 follows with up to 60 s
          // more, so this step can block about 61 s, in the graceful-then-immediate order the log
          // messages describe.
          channel.c0();
          try {
            if (!channel.Y(1, TimeUnit.SECONDS)) {
              Logger.a(com.google.firebase.firestore.remote.r_2.class.getSimpleName(), "Unable to gracefully shutdown the gRPC ManagedChannel. Will attempt an immediate shutdown.");
              channel.d0();
              if (!channel.Y(60, TimeUnit.SECONDS))
                Logger.d(com.google.firebase.firestore.remote.r_2.class.getSimpleName(), "Unable to forcefully shutdown the gRPC ManagedChannel.");
            }
          } catch (InterruptedException e3) {
            // An interrupt during either wait triggers d0 without further waiting, then restores
            // the interrupt flag.
            channel.d0();

            Logger.d(com.google.firebase.firestore.remote.r_2.class.getSimpleName(), "Interrupted while shutting down the gRPC Managed Channel");
            Thread.currentThread().interrupt();
          }
        }
        // These steps run whether or not the channel was shut down: the online state becomes
        // UNKNOWN, f.Q() is called, and each scheduler that exists is stopped, while null ones are
        // skipped.
        remoteStore.g.c(OnlineState.UNKNOWN);
        p.f.Q();
        ScheduledTask scheduler = p.l;
        if (scheduler != null)
          scheduler.stop();

        Collector.Scheduler collectorScheduler = p.k;
        if (collectorScheduler != null)
          collectorScheduler.stop();
        return;

      case 18:
        FirebaseMessaging messaging = (FirebaseMessaging) this.object;
        Context ctx = messaging.c;
        com.google.firebase.messaging.w_2.a(ctx);
        // k() is read twice. Its first value goes to y_2.b, and a second read decides whether the
        // listener is attached.
        boolean autoInitEnabled = messaging.k();
        com.google.firebase.messaging.q_2 subscriptionsManager = messaging.d;
        y_2.b(ctx, subscriptionsManager, autoInitEnabled);
        if (!messaging.k())
          return;
        Task proxiedNotificationData = subscriptionsManager.c.getProxiedNotificationData();
        MultiCallbackHandler multiCallback = new MultiCallbackHandler(messaging, 14);
        // The listener is registered through messaging.g and receives the proxied notification
        // data only if that task succeeds.
        proxiedNotificationData.addOnSuccessListener(messaging.g, multiCallback);
        return;

      case 19:
        VastVideoPlayer player = (VastVideoPlayer) this.object;
        player.onCloseClicked();
        return;

      case 20:
        VastElementView elementView = (VastElementView) this.object;
        elementView.e(elementView);
        return;

      case 21:
        int activityStatic = InnerActivity.j0;
        InnerActivity activity = (InnerActivity) this.object;
        activity.getClass();
        // File access and frame decoding happen on the calling thread, and only the final step is
        // handed to the UI thread.
        try {
          // A finishing activity is skipped before any decoding starts.
          if (activity.isFinishing()) {
            return;
          }
          // The URL stays empty when config d is null, and an empty or null URL ends the branch
          // without touching c0.
          String aString = "";
          VastVideoConfig config = activity.d;
          if (config != null)
            aString = config.getDiskMediaFileUrl();
          android.graphics.Bitmap imageSrc = null;
          if  (!TextUtils.isEmpty(aString)) {
            android.media.MediaMetadataRetriever dataRetriever = new android.media.MediaMetadataRetriever();
            try {
              dataRetriever.setDataSource(aString);
              imageSrc = dataRetriever.getFrameAtTime();
            } finally {
              // The retriever is released in finally, so it is freed even when setDataSource or
              // frame extraction throws.
              dataRetriever.release();
            }
          }
          if (imageSrc == null)
            return;

          android.graphics.Bitmap newImageSrc = BitmapUtil.blurBitmap(activity, imageSrc);
          // c0 is assigned before the null check, so a blur that returns null clears any earlier
          // bitmap. Only a non-null result schedules ActionRunnable kind 22 on the UI thread.
          activity.c0 = newImageSrc;
          if (newImageSrc == null)
            return;

          activity.runOnUiThread(new ActionRunnable(activity, 22));
        } catch (Throwable e) {
          // Every Throwable, Errors included, is printed and swallowed, so decoding failures never
          // propagate out of run.
          e.printStackTrace();
        }
        return;

      case 22:
        FullScreenAd ad = (FullScreenAd) this.object;
        ad.r(ad);
        return;

      case 23:
        AdView view3 = (AdView) this.object;
        view3.u(view3);
        return;

      case 24:
        MRAIDInterstitial interstitial = (MRAIDInterstitial) this.object;
        interstitial.k0(interstitial);
        return;

      case 25:
        MRAIDView view4 = (MRAIDView) this.object;
        view4.h(view4);
        return;

      case 26:
        PNHttpClient.a((PendingRequest) this.object);
        return;

      case 27:
        int timeBarStatic = DefaultTimeBar.Q;
        DefaultTimeBar bar2 = (DefaultTimeBar) this.object;
        bar2.e(false);
        return;

      case 28:
        StartingTask starter = (StartingTask) this.object;
        // Starts the startable held by the StartingTask; a null startable throws
        // NullPointerException.
        starter.startable.start();
        return;

      default:
        Ba target = (Ba) this.object;
        Ba.b(target);
    }
  }
}
