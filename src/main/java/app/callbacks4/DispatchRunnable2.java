/*
 * Runs one of thirty actions chosen by the kind given at construction, casting target and argument
 * to the types that action needs. Kinds 0 to 28 each have a case and any other kind falls to the
 * default, so whoever builds an instance must pair each kind with objects of matching types or run
 * throws ClassCastException. Most actions forward the argument to a method of or about the target;
 * kinds 0, 17 and 18 also wrap running work with result delivery or thread setup.
 */
package app.callbacks4;

import app.events.Event;
import app.events.EventSink;
import app.media.DeviceInfo;
import app.player.PlayerCallbackHolder;
import app.playerevent.PlayerEvent;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.StrictMode;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.amazon.aps.ads.util.adview.ApsAdViewWebBridge;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.h2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.r1_2;
import com.applovin.impl.s3;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.appsflyer.internal.AFj1rSDK;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookSdk;
import com.facebook.bolts.Task;
import com.google.android.exoplayer2.B_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.concurrent.h$a;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedRequestError;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.yandex.mobile.ads.impl.do0;
import com.yandex.mobile.ads.impl.hm0;
import com.yandex.mobile.ads.impl.l61;
import com.yandex.mobile.ads.impl.ln;
import com.yandex.mobile.ads.impl.v7;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;

public final class DispatchRunnable2 implements Runnable {
	/**
	 * Chooses the branch in run; values 0 to 28 have their own case and every other value,
	 * negative included, reaches the default.
	 */
	public final int kind;
	/**
	 * Receiver of the chosen action; its required runtime type depends on kind, and a mismatch
	 * throws ClassCastException in run.
	 */
	public final Object target;
	/**
	 * Operand passed to the chosen action, likewise cast to a type fixed by kind.
	 */
	public final Object argument;

	public DispatchRunnable2(
			int kind, Object target, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				TaskCompletionSource taskCompletionSource =
						(TaskCompletionSource) target;
				Callable callable2 = (Callable) argument;
				// Completes the source with the callable's value; on an Exception the source gets
				// that exception and it is also rethrown wrapped, so the executing thread sees the
				// failure too.
				try {
					taskCompletionSource.setResult(
							callable2.call());
				} catch (Exception e) {
					taskCompletionSource.setException(
							e);
					throw new RuntimeException(e);
				}
				break;
			}
			case 1: {
				PlayerCallbackHolder activeStreamInfo =
						(PlayerCallbackHolder) target;
				PlayerEvent audioCapabilities =
						(PlayerEvent) argument;
				// Empty block: only takes and releases the event's lock before dispatching it.
				synchronized (audioCapabilities) {
				}
				// Hands the event to h on the r field of the listener's enclosing instance, after
				// the lock above has been taken and released.
				B_2.b_2 listener = activeStreamInfo.listener;
				int i = DeviceInfo.sdkInt;
				listener.this$0.r.h(
						audioCapabilities);
				break;
			}
			case 2: {
				EventSink forwardingPlayer =
						(EventSink) target;
				forwardingPlayer.onEvent(
						(Event) argument);
				break;
			}
			case 3: {
				DispatchQueue dispatchQueue =
						(DispatchQueue) target;
				// Hands the runnable to the static DispatchQueue.a together with the target queue.
				DispatchQueue.a(
						dispatchQueue, (Runnable) argument);
				break;
			}
			case 4: {
				AudioRendererEventListener.EventDispatcher eventDispatcher2 =
						(AudioRendererEventListener.EventDispatcher) target;
				int i2 = Util.a;
				// Passes the decoder counters to c on the dispatcher's b field.
				eventDispatcher2.b.c(
						(DecoderCounters) argument);
				break;
			}
			case 5: {
				DrmSessionEventListener.EventDispatcher eventDispatcher =
						(DrmSessionEventListener.EventDispatcher) target;
				// Calls k on the listener given as argument, passing the dispatcher's own a and b
				// fields.
				int i = eventDispatcher.a;
				((DrmSessionEventListener) argument).k(
						i, eventDispatcher.b);
				break;
			}
			case 6: {
				// This case, the ones up to kind 15, kinds 22 to 28 and the default each pass
				// target and argument unchanged, in that order, to one static helper method.
				String x = (String) argument;
				ApsAdViewWebBridge.a(
						(ApsAdViewWebBridge) target,
						x);
				break;
			}
			case 7: {
				AppLovinFullscreenActivity activity =
						(AppLovinFullscreenActivity) target;
				AppLovinFullscreenActivity.a(
						activity, (h2_2) argument);
				break;
			}
			case 8: {
				MaxFullscreenAdImpl adImpl = (MaxFullscreenAdImpl) target;
				MaxFullscreenAdImpl.c(adImpl, (String) argument);
				break;
			}
			case 9: {
				com.applovin.impl.adview.g_2 viewControllerImpl =
						(com.applovin.impl.adview.g_2) target;
				r1_2.m(
						viewControllerImpl, (Runnable) argument);
				break;
			}
			case 10: {
				s3 dialogActivityImpl =
						(s3) target;
				s3.b(
						dialogActivityImpl, (WebView) argument);
				break;
			}
			case 11: {
				Long delay = (Long) argument;
				com.applovin.impl.sdk.n_2.b(
						(com.applovin.impl.sdk.n_2) target, delay);
				break;
			}
			case 12: {
				ImageView image = (ImageView) target;
				ImageViewUtils.b(
						image, (Bitmap) argument);
				break;
			}
			case 13: {
				AFj1rSDK pollingRestClient1 =
						(AFj1rSDK) target;
				AFj1rSDK.g(
						pollingRestClient1, (Runnable) argument);
				break;
			}
			case 14: {
				AccessTokenManager tokenManager = (AccessTokenManager) target;
				AccessTokenManager.e(tokenManager, (AccessToken.AccessTokenRefreshCallback) argument
				);
				break;
			}
			case 15: {
				Context context = (Context) target;
				FacebookSdk.d(context, (String) argument);
				break;
			}
			case 16: {
				com.facebook.bolts.TaskCompletionSource completionSource =
						(com.facebook.bolts.TaskCompletionSource) argument;
				// Unlike the other cases the completion source arrives as argument and the
				// ScheduledFuture as target; Task.Companion.b receives the future first.
				Task.Companion.b(
						(ScheduledFuture) target, completionSource);
				break;
			}
			case 17: {
				com.google.firebase.concurrent.a_2 factory =
						(com.google.firebase.concurrent.a_2) target;
				// Priority and StrictMode policy are set on the current thread before the wrapped
				// runnable runs so it executes under them; a null policy keeps whatever policy the
				// thread already has. Neither is restored afterwards.
				android.os.Process.setThreadPriority(factory.d);
				StrictMode.ThreadPolicy threadPolicy = factory.e;
				if (threadPolicy != null) {
					StrictMode.setThreadPolicy(threadPolicy);
				}
				((Runnable) argument).run();
				break;
			}
			case 18: {
				Runnable runnable = (Runnable) target;
				AbstractResolvableFuture future = ((h$a) argument).this$0;
				try {
					// k(null) is called only after run returns normally; an Exception goes to l
					// instead, while an Error is not caught here and leaves neither call made.
					runnable.run();
					future.k(null);
				} catch (Exception e) {
					future.l(e);
				}
				break;
			}
			case 19: {
				com.google.firebase.crashlytics.internal.common.v_2 havingMaybeDeletedAppsTask =
						(com.google.firebase.crashlytics.internal.common.v_2) target;
				com.google.firebase.crashlytics.internal.settings.e settings =
						(com.google.firebase.crashlytics.internal.settings.e) argument;
				havingMaybeDeletedAppsTask.a(settings);
				break;
			}
			case 20: {
				com.google.firebase.firestore.remote.e monitor =
						(com.google.firebase.firestore.remote.e) target;
				com.google.firebase.firestore.remote.e.b_2 receiver =
						(com.google.firebase.firestore.remote.e.b_2) argument;
				// Unregisters the receiver through the object held in the monitor's a field.
				monitor.a.unregisterReceiver(receiver);
				break;
			}
			case 21: {
				// Reports show success with the ad unit id read from the ad.
				String value1 = ((MolocoAd) argument).getAdUnitId();
				((MolocoUnityShowCallback) target).onAdShowSuccess(value1);
				break;
			}
			case 22: {
				Exception e = (Exception) argument;
				SmaatoSdkRepository.o((Consumer) target, e);
				break;
			}
			case 23: {
				RewardedRequestError error = (RewardedRequestError) argument;
				RewardedAdEventListenerNotifications.e(
						(EventListener) target, error);
				break;
			}
			case 24: {
				ShowOperationState state = (ShowOperationState) target;
				ShowOperationState.b(state, (String) argument);
				break;
			}
			case 25: {
				AndroidPlatform platform = (AndroidPlatform) target;
				AndroidPlatform.a(platform, (androidx.core.util.Consumer) argument);
				break;
			}
			case 26: {
				UnclosedAdDetector detector =
						(UnclosedAdDetector) target;
				UnclosedAdDetector.a(detector, (String) argument);
				break;
			}
			case 27: {
				HashSet scanner = (HashSet) target;
				hm0.d(
						scanner, (do0) argument);
				break;
			}
			case 28: {
				l61 view = (l61) target;
				l61.e(
						view, (ArrayList) argument);
				break;
			}
			default: {
				// Reached by any kind outside 0 to 28, so a kind meant for another case but paired
				// with non-ln objects fails with ClassCastException here.
				ln target3 = (ln) target;
				ln.d(
						target3, (v7) argument);
				break;
			}
		}
	}
}
