/*
 * Runs one of many unrelated one-shot actions on the single stored target, picked by the integer
 * kind fixed at construction. Each case casts target to the type it expects, so a kind paired with
 * the wrong target type fails with ClassCastException only when run() is called. Most cases make
 * one call. Case 3 (banner) and case 26 (pending value) carry their own logic. Every kind outside
 * 0 to 28, including negative values, falls to the default case.
 */
package app.dispatch4;

import android.webkit.WebView;

import androidx.compose.material.ripple.RippleHostView;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;

import app.metadata.PendingValueHolder;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.applovin.impl.k2_2;
import com.applovin.impl.v1_2;
import com.applovin.impl.y3;
import com.facebook.appevents.AnalyticsUserIDStore;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.I1_2;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.tp.adx.sdk.InnerBannerMgr;
import com.tp.common.InnerImpressionUtils;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.ads.internal.VungleInitializer;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.view.AdView;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;

import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the case in run(). Values 0 to 28 map to specific actions, and any other value goes
     * to default.
     */
    public final int kind;
    /**
     * The object the chosen action works on. Its runtime type must match the cast used by the case
     * for kind.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public ActionRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.google.firebase.firestore.local.o_2 database = (com.google.firebase.firestore.local.o_2) this.target;
                // The statement has no IF NOT EXISTS, so SQLite throws if remote_documents already
                // exists. This case is meant for a database that lacks the table.
                database.a.execSQL("CREATE TABLE remote_documents (path TEXT PRIMARY KEY, contents BLOB)");
                return;
            case 1:
                ((com.google.firebase.installations.a_2) this.target).b();
                return;
            case 2:
                ((ViewPagerFixedSizeLayout) this.target).requestLayout();
                return;
            case 3:
                InnerBannerMgr bannerMgr = (InnerBannerMgr) this.target;
                // When h is null, nothing happens and the counter E is not touched.
                if (bannerMgr.h != null) {
                    // && binds tighter than ||, so the test is (visibility needed and a() false)
                    // or covered or ++E below the valid count. Short-circuiting means E only grows
                    // on passes where the view is visible and uncovered. For example, with valid
                    // count 3 and E at 0, the first two qualifying passes raise E to 1 and 2 and
                    // call c(), and the third raises E to 3 and calls h().
                    if (InnerImpressionUtils.needViewVisible(bannerMgr.r) && !InnerBannerMgr.a(bannerMgr.h, bannerMgr.t) || InnerImpressionUtils.isCover(bannerMgr.h, bannerMgr.r, bannerMgr.t.getW(), bannerMgr.t.getH()) || (++bannerMgr.E) < InnerImpressionUtils.getValidCount(bannerMgr.r)) {
                        bannerMgr.c();
                        return;
                    }
                    bannerMgr.h();
                    return;
                }
                return;
            case 4:
                RippleHostView.a((RippleHostView) this.target);
                return;
            case 5:
                int ignoredDashValue = DashMediaSource.S;
                ((DashMediaSource) this.target).V(false);
                return;
            case 6:
                ((HlsSampleStreamWrapper.Callback) this.target).onPrepared();
                return;
            case 7:
                DTBAdMRAIDBannerController.x((DTBAdMRAIDBannerController) this.target);
                return;
            case 8:
                DTBAdMRAIDInterstitialController.j((DTBAdMRAIDInterstitialController) this.target);
                return;
            case 9:
                com.applovin.impl.adview.a_2.d((WebView) this.target);
                return;
            case 10:
                com.applovin.impl.adview.a_2.m((com.applovin.impl.adview.a_2) this.target);
                return;
            case 11:
                ((k2_2) this.target).notifyDataSetChanged();
                return;
            case 12:
                com.applovin.impl.sdk.f.a((com.applovin.impl.sdk.f) this.target);
                return;
            case 13:
                v1_2.D((v1_2) this.target);
                return;
            case 14:
                y3.r((y3) this.target);
                return;
            case 15:
                // Here the target is a String, not an object with methods, and it is handed to the
                // static b.
                AnalyticsUserIDStore.b((String) this.target);
                return;
            case 16:
                ProcessLifecycleOwner.c((ProcessLifecycleOwner) this.target);
                return;
            case 17:
                ((SmaatoSdkViewModel) this.target).onAdExpired();
                return;
            case 18:
                UnityAdsImplementation.d((IUnityAdsInitializationListener) this.target);
                return;
            case 19:
                VungleInitializer.b((VungleInitializer) this.target);
                return;
            case 20:
                ((com.google.android.exoplayer2.source.k) this.target).F = true;
                return;
            case 21:
                ((io.appmetrica.analytics.impl.e) this.target).a();
                return;
            case 22:
                FullScreenAd.o((FullScreenAd) this.target);
                return;
            case 23:
                AdView.r((AdView) this.target);
                return;
            case 24:
                io.bidmachine.rendering.internal.animation.a_2.b((io.bidmachine.rendering.internal.animation.a_2) this.target);
                return;
            case 25:
                FlutterFirebaseCrashlyticsPlugin.c((TaskCompletionSource) this.target);
                return;
            case 26:
                // Writes the value only if it was marked as changed, clearing the mark.
                PendingValueHolder holder = (PendingValueHolder) this.target;
                String reference = null;
                boolean marked = false;
                // Checking the mark and clearing it under one lock means two threads running this
                // at once cannot both see the mark and both write.
                synchronized (holder.markedValue) {
                    if (holder.markedValue.isMarked()) {
                        reference = holder.markedValue.getReference();
                        // The reference is kept and only the mark is cleared, so a later run with
                        // no new mark writes nothing.
                        holder.markedValue.set(reference, false);
                        marked = true;
                    }
                }
                if (marked) {
                    // The write happens outside the lock using the value captured inside it, so a
                    // slow writer does not block anyone marking a new value.
                    holder.writer.write(holder.key, reference);
                    return;
                }
                return;
            case 27:
                FileLoader.a((FileLoader) this.target);
                return;
            case 28:
                int ignoredControlValue = PlayerControlView.e0;
                ((PlayerControlView) this.target).j();
                return;
            // Handles any kind not listed above, including values past 28.
            default:
                I1_2.a((I1_2) this.target);
                return;
        }
    }
}
