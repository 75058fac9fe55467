/*
 * Computes one of six results chosen by kind: running a task, wrapping a WebView renderer binding,
 * a FacebookSdk call, an HTTP settings fetch returning parsed JSON, building a gRPC channel and
 * its call options for a Firestore provider, or a call on a remoteconfig handler. Kinds 0 to 4
 * each have a case and any other kind reaches the default. The payload is cast to the type that
 * kind expects, so a mismatched pairing throws ClassCastException from call.
 */
package app.callbacks4;

import app.dispatch2.DispatchTask;
import app.dispatch4.Checks;
import app.network.HttpGetRequest;
import app.stubs.StubFactory;

import android.content.Context;
import android.util.Log;

import androidx.webkit.internal.WebViewRenderProcessImpl;

import com.facebook.FacebookSdk;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Logger;

import io.grpc.G;
import io.grpc.H_2;
import io.grpc.ManagedChannelProvider;
import io.grpc.ManagedChannelRegistry;
import io.grpc.P_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;
import org.json.JSONObject;

public final class MultiTaskCallable implements Callable {
	public final int kind;
	public final Object payload;

	/**
	 * Takes payload before kind, the reverse of DispatchRunnable2's constructor order.
	 */
	public MultiTaskCallable(Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final Object call() {
		switch (kind) {
			case 0: {
				TaskRunnable task = (TaskRunnable) this.payload;
				task.run();
				return null;
			}
			case 1: {
				WebViewRendererBoundaryInterface binding =
						(WebViewRendererBoundaryInterface) this.payload;
				WebViewRenderProcessImpl wrapper =
						new WebViewRenderProcessImpl();
				// The binding goes straight into the wrapper's a field; no other setup happens.
				wrapper.a = binding;
				return wrapper;
			}
			case 2: {
				FacebookSdk.InitializeCallback callback =
						(FacebookSdk.InitializeCallback) this.payload;
				return FacebookSdk.e(callback);
			}
			case 3: {
				com.google.firebase.crashlytics.internal.settings.d_2 fetcher =
						(com.google.firebase.crashlytics.internal.settings.d_2) this.payload;
				com.google.firebase.crashlytics.internal.settings.e appSettingsManager = fetcher.c;
				com.google.firebase.crashlytics.internal.settings.b_2 settingsJsonTransform = appSettingsManager.f;
				com.google.firebase.crashlytics.internal.settings.h cacheKeyValues = appSettingsManager.b;

				String url = settingsJsonTransform.b;
				com.google.firebase.crashlytics.internal.concurrency.c_2.b();
				HashMap queryHeaders;
				// Stays null unless the request and transform both succeed, so an IOException
				// yields a null result after logging.
				JSONObject settingsJson = null;
				try {
					// Query parameters come from cacheKeyValues and are given to the request at
					// construction; headers are then added and b_2.a receives the request together
					// with the same values.
					queryHeaders =
							com.google.firebase.crashlytics.internal.settings.b_2.c(cacheKeyValues);
					HttpGetRequest requestBuilder = new HttpGetRequest(url, queryHeaders);
					requestBuilder.headers.put("User-Agent",
							"Crashlytics Android SDK/19.4.4");
					requestBuilder.headers.put(
							"X-CRASHLYTICS-DEVELOPER-TOKEN",
							"YOUR_CRASHLYTICS_DEVELOPER_TOKEN");
					com.google.firebase.crashlytics.internal.settings.b_2.a(requestBuilder, cacheKeyValues);
					String infoMessage = "Requesting settings from " + url;
					// Logging levels 3 and 2 are Android's DEBUG and VERBOSE, so each message is
					// built but printed only when the tag allows that level.
					if (Log.isLoggable("FirebaseCrashlytics", 3)) {
						Log.d("FirebaseCrashlytics",
								infoMessage, null
						);
					}
					infoMessage = "Settings query params were: " + queryHeaders;
					if (Log.isLoggable("FirebaseCrashlytics", 2)) {
						Log.v("FirebaseCrashlytics", infoMessage, null
						);
					}
					// Only IOException is caught; runtime failures from execute or the transform
					// leave call by exception.
					settingsJson = settingsJsonTransform.d(requestBuilder.execute());
				} catch (IOException ex) {
					Log.e("FirebaseCrashlytics",
							"Settings request failed.", ex
					);
				}
				return settingsJson;
			}
			case 4: {
				com.google.firebase.firestore.remote.s_2 provider =
						(com.google.firebase.firestore.remote.s_2) this.payload;
				Context context = provider.e;
				com.google.firebase.firestore.core.f databaseInfo = provider.f;
				try {
					// A failed security provider update is only logged; channel setup continues.
					ProviderInstaller.installIfNeeded(context);
				} catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IllegalStateException e) {
					Logger.d("GrpcCallProvider",
							"Failed to update ssl context: %s", e);
				}
				String host = databaseInfo.c;
				java.util.logging.Logger registryLogger = ManagedChannelRegistry.c;
				ManagedChannelRegistry registry;
				// Lazily builds the shared channel registry from the discovered providers.
				synchronized (ManagedChannelRegistry.class) {
					// Checked under the class lock so concurrent first callers build and register
					// providers once and all later calls reuse ManagedChannelRegistry.d.
					if (ManagedChannelRegistry.d == null) {
						Class<ManagedChannelProvider> providerClass = ManagedChannelProvider.class;
						List hardcodedClasses = ManagedChannelRegistry.b();
						ClassLoader classLoader = ManagedChannelProvider.class.getClassLoader();
						ManagedChannelRegistry.b_2 accessor = new ManagedChannelRegistry.b_2();
						List loadedProviders = P_2.a(providerClass, (List) hardcodedClasses, classLoader, accessor);
						ManagedChannelRegistry.d = new ManagedChannelRegistry();
						for (ManagedChannelProvider loadedProvider : (List<ManagedChannelProvider>) loadedProviders) {
							ManagedChannelRegistry.c.fine("Service loader found " + loadedProvider);
							ManagedChannelRegistry.d.a(loadedProvider);
						}
						ManagedChannelRegistry.d.d();
					}
					registry = ManagedChannelRegistry.d;
				}
				ManagedChannelProvider provider2 = registry.c();
				// When registry.c() returns null, call ends with ProviderNotFoundException.
				if (provider2 == null) {
					throw new ManagedChannelProvider.ProviderNotFoundException(
							"No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
				}
				H_2 channelBuilder = provider2.a(host);
				// c on the builder is called only when the database info's d flag is false.
				if (!databaseInfo.d) {
					channelBuilder.c();
				}
				channelBuilder.b(TimeUnit.SECONDS);
				io.grpc.android.a_2 grpcChannelBuilder =
						new io.grpc.android.a_2(channelBuilder);
				grpcChannelBuilder.b = context;
				G grpcChannel = grpcChannelBuilder.a();
				// Before the stub and options are built, a kind-12 DispatchTask holding the
				// provider and the new channel is handed to a on provider.b.
				provider.b.a(new DispatchTask(12, provider,
						(io.grpc.android.a_2.a_3) grpcChannel));
				StubFactory clientContextInterceptor =
						new StubFactory();
				io.grpc.stub.b_2 interceptedFactory =
						io.grpc.stub.a_2
								.a(clientContextInterceptor,
										(io.grpc.android.a_2.a_3) grpcChannel);
				com.google.firebase.firestore.remote.l authInterceptor = provider.g;
				io.grpc.c_2 originalOptions =
						interceptedFactory.b;
				// Call options are rebuilt twice through c_2.b builders, first with c set to the
				// auth interceptor and then with b set to the async queue from provider.b.a; the
				// second result replaces provider.c.
				io.grpc.c_2.a_2 updatedOptionsBuilder = io.grpc.c_2.b(originalOptions);
				updatedOptionsBuilder.c = authInterceptor;
				io.grpc.c_2 updatedOptions =
						new io.grpc.c_2(updatedOptionsBuilder);
				Checks.checkNotNull(interceptedFactory.a, "channel");
				AsyncQueue.b_2 queue = provider.b.a;
				io.grpc.c_2.a_2 finalOptionsBuilder=io.grpc.c_2.b(updatedOptions);
				finalOptionsBuilder.b=queue;
				provider.c = new io.grpc.c_2(
						finalOptionsBuilder);
				Logger.a("GrpcCallProvider", "Channel successfully reset.");
				// The caller receives the built channel itself, not the options stored on the
				// provider.
				return grpcChannel;
			}
			default: {
				com.google.firebase.remoteconfig.h configHandler = (com.google.firebase.remoteconfig.h) payload;
				// Any kind other than 0 to 4 lands here and returns whatever d on the handler
				// gives.
				return configHandler.d();
			}
		}
	}
}
