/*
 * Lets one Runnable class stand for many small deferred actions. The constructor stores an integer
 * kind and two untyped references; run() switches on kind, casts target and argument to the types
 * that kind expects, and calls the matching action. Most kinds forward straight to a static
 * helper. A few do the work inline: running a callable into a future, releasing a semaphore permit
 * after a task, moving a tracked job into a registry's running set, or adding to a collection
 * whose values may still be deferred. Nothing is checked at construction, so a wrong kind or
 * argument type only surfaces when run() executes.
 */
package app.dispatch2;

import app.callback2.Sink;
import app.callbacks4.CountingExecutor;
import app.deferred.DeferredCollection;
import app.handles.Handle;
import app.tasks.JobOwner;
import app.tasks.JobState;
import app.tasks.TaskRegistry;
import app.tasks.TrackedJob;

import android.content.Context;
import android.hardware.SensorEvent;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

import com.amazon.device.ads.DTBMetricsProcessor;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.t2_2;
import com.appsflyer.internal.AFj1nSDK;
import com.appsflyer.internal.AFj1uSDK;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.B_2;
import com.google.common.util.concurrent.v_2;
import com.google.firebase.concurrent.h;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.remote.s_2;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.util.ImageLoader;
import com.yandex.mobile.ads.impl.do0;
import com.yandex.mobile.ads.impl.hm0;
import com.yandex.mobile.ads.impl.l61;
import com.yandex.mobile.ads.impl.sc;
import com.yandex.mobile.ads.impl.uc;
import com.yandex.mobile.ads.impl.uh;
import com.yandex.mobile.ads.impl.w3;

import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;

// Runs one of several deferred actions, selected by kind, on a target with one argument.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Kinds 0 to 28 each have a case, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * target and argument are untyped and are cast inside each case, so their runtime types must
     * match what the chosen kind expects.
     */
    public final Object target;
    public final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Queues the item while values are not yet available, otherwise adds its value directly.
    private void addOrQueue() {
        DeferredCollection queue = (DeferredCollection) target;
        Sink item = (Sink) argument;
        // Locking the collection makes the null check and the add a single step against other code
        // synchronized on the same object. While values is null the Sink itself is kept, so get()
        // is deferred; otherwise get() runs under the lock.
        synchronized (queue) {
            if (queue.values == null) {
                queue.pending.add(item);
            } else {
                queue.values.add(item.get());
            }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Sends the holder's text back through the channel result as a success reply.
                String text = ((ReplyHolder) argument).text;
                ((MethodChannel.Result) target).success(text);
                break;
            }
            case 1: {
                CountingExecutor counter = (CountingExecutor) target;
                // Throws NullPointerException here for a null counter before the runnable runs, so
                // no permit is released in that case.
                counter.getClass();
                // Each run releases exactly one permit. An exception from the runnable still
                // propagates out of run() after the release.
                try {
                    ((Runnable) argument).run();
                } finally {
                    // Reached whether the runnable returns normally or throws.
                    counter.semaphore.release();
                }
                break;
            }
            case 2: {
                TaskRegistry registry = (TaskRegistry) target;
                TrackedJob job = (TrackedJob) argument;
                synchronized (registry) {
                    // Copied before the job is added, so the loop below revisits only jobs that
                    // were already running and refreshes the new job just once.
                    HashSet snapshot = new HashSet(registry.running);
                    // The job moves from queued to running under the registry lock.
                    registry.queued.remove(job);
                    registry.running.add(job);
                    JobOwner holder = job.owner;
                    Handle pending;
                    // Clears the job's byKey entry when its owner has no handle or the handle's
                    // target is inactive. A null owner also enters this branch but yields a null
                    // key, so nothing is removed. Example: an owner with key 7 and a null handle
                    // removes entry 7.
                    if (holder == null || (pending = holder.handle) == null || !((JobState) pending.target).isActive()) {
                        JobOwner owner = job.owner;
                        Integer hash = owner != null ? owner.key() : null;
                        if (hash != null) {
                            HashMap map = registry.byKey;
                            JobOwner entry = job.owner;
                            map.remove(entry != null ? entry.key() : null);
                        }
                    }
                    registry.refresh(job);
                    for (TrackedJob other : (HashSet<TrackedJob>) snapshot) {
                        registry.refresh(other);
                    }
                }
                break;
            }
            case 3: {
                // Cases 3 and 5 to 9 cast target and argument and pass them unchanged to a static
                // helper; case 9 passes a String as the first value.
                MRAIDNativeFeatureProvider.b((MRAIDNativeFeatureProvider) target, (String) argument);
                break;
            }
            case 4: {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) target;
                dispatcher.getClass();
                int sdk = Util.a;
                // Forwards the audio track config to the dispatcher's b field; getClass above
                // throws first for a null dispatcher.
                dispatcher.b.a((AudioSink.AudioTrackConfig) argument);
                break;
            }
            case 5: {
                DTBMetricsProcessor.a((DTBMetricsProcessor) target, (List) argument);
                break;
            }
            case 6: {
                MaxFullscreenAdImpl.b_2.f((MaxFullscreenAdImpl.b_2) target, (t2_2) argument);
                break;
            }
            case 7: {
                AFj1nSDK.a((AFj1nSDK) target, (SensorEvent) argument);
                break;
            }
            case 8: {
                AFj1uSDK.a((AFj1uSDK) target, (Context) argument);
                break;
            }
            case 9: {
                OnDeviceProcessingManager.b((String) target, (AppEvent) argument);
                break;
            }
            case 10: {
                Callable callable = (Callable) target;
                // The future comes from the argument's this$0 field. The callable's value, or any
                // Exception it throws, completes the future, while an Error propagates out of
                // run().
                ResolvableFuture future = ((h.a) argument).this$0;
                try {
                    future.set(callable.call());
                } catch (Exception e) {
                    future.setException(e);
                }
                break;
            }
            case 11: {
                TaskCompletionSource completion = (TaskCompletionSource) argument;
                FirebaseFirestore firestore = (FirebaseFirestore) target;
                firestore.getClass();
                try {
                    // Calls the local-store helper with the store's b, c and d fields. Success
                    // completes the task with null and a FirebaseFirestoreException fails it;
                    // other exceptions escape run() without completing it.
                    com.google.firebase.firestore.local.m_2.Z(firestore.b, firestore.c, firestore.d);
                    completion.setResult(null);
                } catch (FirebaseFirestoreException e) {
                    completion.setException(e);
                }
                break;
            }
            case 12: {
                io.grpc.android.a_2.a_3 event = (io.grpc.android.a_2.a_3) argument;
                ((s_2) target).a(event);
                break;
            }
            case 13: {
                SmaatoSdkRepository.l((SmaatoSdkRepository) target, (List) argument);
                break;
            }
            case 14: {
                SmaatoSdkRepository.q((SmaatoSdkRepository) target, (Consumer) argument);
                break;
            }
            case 15: {
                AtomicBoolean flag = (AtomicBoolean) argument;
                Threads.c((Runnable) target, flag);
                break;
            }
            case 16: {
                RewardedAdEventListenerNotifications.g((RewardedAdEventListenerNotifications) target, (Consumer) argument);
                break;
            }
            case 17: {
                Throwable throwable = (Throwable) argument;
                UnityAds.e((IUnityAdsInitializationListener) target, throwable);
                break;
            }
            case 18: {
                ShowOperationState.d((ShowOperationState) target, (UnityAds.UnityAdsShowCompletionState) argument);
                break;
            }
            case 19: {
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader) target, (Throwable) argument);
                break;
            }
            case 20: {
                ImageLoader.b((String) target, (Function2) argument);
                break;
            }
            case 21: {
                hm0.e((HashSet) target, (do0) argument);
                break;
            }
            case 22: {
                l61.b((l61) target, (w3) argument);
                break;
            }
            case 23: {
                uc.b((uc) target, (sc) argument);
                break;
            }
            case 24: {
                uh.a_2.a((uh.a_2) target, (Exception) argument);
                break;
            }
            case 25: {
                // Kind 25 is the only case that delegates to a helper method on this class, which
                // reads both fields itself.
                addOrQueue();
                break;
            }
            case 26: {
                io.bidmachine.media3.common.util.Util.c((B_2) target, (v_2) argument);
                break;
            }
            case 27: {
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) target,
                        (DrmSessionEventListener) argument);
                break;
            }
            case 28: {
                io.bidmachine.rendering.internal.adform.video.a_2.F((io.bidmachine.rendering.internal.adform.video.a_2) target,
                        (String) argument);
                break;
            }
            default: {
                // Reached for any kind outside 0 to 28. An unexpected kind therefore casts target
                // to TaskCompletionSource and fails with ClassCastException if target is anything
                // else.
                FlutterFirebaseAnalyticsPlugin.v((TaskCompletionSource) target, (FlutterFirebaseAnalyticsPlugin) argument);
                break;
            }
        }
    }
}
