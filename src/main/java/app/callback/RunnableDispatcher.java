/*
 * Wraps a target object and an int kind in a Runnable, so callers can post work to any executor or
 * handler. run() picks one of 30 branches: kinds 0 to 28, plus a default that takes every other
 * value. Most branches just forward target to a static or instance method. The target is cast
 * inside each branch, so a kind paired with the wrong object throws ClassCastException only when
 * run() executes.
 */
package app.callback;

import android.database.sqlite.SQLiteDatabase;

import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.applovin.impl.e3_2;
import com.applovin.impl.s3;
import com.applovin.impl.y3;
import com.applovin.impl.z4_2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.firebase.firestore.core.OnlineState;
import com.google.firebase.firestore.remote.t_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.view.RewardedAdDelegate;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.banners.BannerView;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.grpc.internal.P0_2;

import java.util.Locale;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

import app.callbacks.CallbackAdapter;
import app.callbacks4.Assertions;

public final class RunnableDispatcher implements Runnable {
   public final int kind;
   public final Object target;

   /**
    * The arguments come as target then kind, the reverse of DispatchingCallback's constructor.
    */
   public RunnableDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            // Kind 0 wraps the startup task in a CallbackAdapter of kind 4 and runs it through the
            // task's own guard.
            StartupTask startup = (StartupTask)this.target;
            CallbackAdapter adapter = new CallbackAdapter(startup, 4);
            startup.guard.runGuarded(adapter);
            break;
         // Kind 1 calls start() on the store's c member.
         case 1:
            ((com.google.firebase.firestore.local.a_2)this.target).c.start();
            break;
         case 2:
            // Kind 2 adds three index tables and a read-time index on remote_documents.
            // remote_documents must already exist. Because plain CREATE statements are used, a
            // database that already has any of these objects throws SQLException, and the
            // remaining statements are skipped.
            SQLiteDatabase database = ((com.google.firebase.firestore.local.o_2)this.target).a;
            database.execSQL("CREATE TABLE index_configuration (index_id INTEGER, collection_group TEXT, index_proto BLOB, PRIMARY KEY (index_id))");
            database.execSQL("CREATE TABLE index_state (index_id INTEGER, uid TEXT, sequence_number INTEGER, read_time_seconds INTEGER, read_time_nanos INTEGER, document_key TEXT, largest_batch_id INTEGER, PRIMARY KEY (index_id, uid))");
            database.execSQL("CREATE TABLE index_entries (index_id INTEGER, uid TEXT, array_value BLOB, directional_value BLOB, document_key TEXT, PRIMARY KEY (index_id, uid, array_value, directional_value, document_key))");
            database.execSQL("CREATE INDEX read_time ON remote_documents(read_time_seconds, read_time_nanos)");
            break;
         case 3:
            DTBAdMRAIDInterstitialController.g((DTBAdMRAIDInterstitialController)this.target);
            break;
         case 4:
            com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2)this.target);
            break;
         case 5:
            ((e3_2)this.target).notifyDataSetChanged();
            break;
         case 6:
            s3.c((s3)this.target);
            break;
         case 7:
            y3.i((y3)this.target);
            break;
         case 8:
            z4_2.e((z4_2)this.target);
            break;
         case 9:
            MaxAdPlacer.c((MaxAdPlacer)this.target);
            break;
         case 10:
            FetchedAppSettingsManager.b((FetchedAppSettingsManager.FetchedAppSettingsCallback)this.target);
            break;
         case 11:
            t_2 onlineTracker = (t_2)this.target;
            // Kind 11 clears onlineTracker.c and then requires the state to still be UNKNOWN; per
            // the check message, a state change should have cancelled this run. It then passes the
            // message to onlineTracker.a and moves the state to OFFLINE.
            onlineTracker.c = null;
            Assertions.check(onlineTracker.a == OnlineState.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
            Locale locale = Locale.ENGLISH;
            onlineTracker.a("Backend didn't respond within 10 seconds\n");
            onlineTracker.b(OnlineState.OFFLINE);
            break;
         case 12:
            FirebaseMessaging messaging = (FirebaseMessaging)this.target;
            // Kind 12 calls messaging.l() only when f_3.b() returns true; otherwise the run does
            // nothing.
            if (messaging.f_3.b()) {
               messaging.l();
            }
            break;
         case 13:
            POBCrashAnalytics.POBCrashReporterListenerImpl.d((POBCrashAnalytics.POBCrashReporterListenerImpl)this.target);
            break;
         case 14:
            // Kind 14 passes the target itself, as a Runnable, to the static handler.
            LinkHandler.c((Runnable)this.target);
            break;
         case 15:
            ((LocationAwareGdprImpl)this.target).checkConsentCountry();
            break;
         case 16:
            SmaatoSdkRepository.e((Consumer)this.target);
            break;
         case 17:
            RewardedAdDelegate.n((RewardedAdDelegate)this.target);
            break;
         case 18:
            VastElementPresenterImpl.c((VastElementPresenterImpl)this.target);
            break;
         case 19:
            LoadModuleDecoratorTimeout.a((LoadOperationState)this.target);
            break;
         case 20:
            BannerView.a((BannerView)this.target);
            break;
         case 21:
            ((IUnityAdsInitializationListener)this.target).onInitializationComplete();
            break;
         case 22:
            VungleThreadPoolExecutor.b((VungleThreadPoolExecutor)this.target);
            break;
         case 23:
            MRAIDPresenter.a((MRAIDPresenter)this.target);
            break;
         case 24:
            PreloadMediaSource.e((PreloadMediaSource)this.target);
            break;
         case 25:
            FullScreenAd.j((FullScreenAd)this.target);
            break;
         case 26:
            io.bidmachine.rendering.internal.view.f.c((io.bidmachine.rendering.internal.view.f)this.target);
            break;
         case 27:
            // Kind 27 reaches the enclosing P0_2 of the inner c_2 target and hands a new instance
            // of its inner a_2 class to outer.b.a.
            P0_2 outer = ((P0_2.c_2)this.target).this$0;
            outer.b.a(outer.new a_2());
            break;
         case 28:
            ((MRAIDView)this.target).fireStateChangeEvent();
            break;
         // Every kind outside 0 to 28 lands here, so an unexpected kind makes the target be cast
         // to PNAPIContentInfoView.
         default:
            ((PNAPIContentInfoView)this.target).closeLayout();
      }

   }
}
