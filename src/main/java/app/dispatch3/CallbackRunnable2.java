/*
 * Packs one deferred call as a kind number plus a target and two arguments, and run() uses the
 * kind to pick which call to make, casting the three objects to the types that branch needs. Most
 * kinds pass the three objects straight to a static method on another class. Kind 1 runs a batch
 * of database operations from a method-channel call and replies once. Kind 4 writes a list of
 * mutations locally and stores a completion source under the resulting batch id. Any kind without
 * its own case creates a named file-backed logger.
 */
package app.dispatch3;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.guru.persistent.log.PersistentLog;
import app.callbacks3.ChainedCallbacks;
import app.dispatch4.LocalDocumentsSupplier;
import local.WriteResult;
import app.mutation.Mutation;

import com.appsflyer.internal.AFa1uSDK;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.B_2;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.core.A_2;
import com.ogury.ad.internal.h1;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Supplier;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;

import io.bidmachine.media3.common.util.Util;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Logger;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class CallbackRunnable2 implements Runnable {
	/**
	 * Selects the branch in run(); values 0 to 11 have their own case and every other value falls
	 * to the logger branch.
	 */
	public final int kind;
	/**
	 * Object the chosen call acts on; its expected type depends on kind, and a mismatch fails with
	 * ClassCastException only when run.
	 */
	public final Object target;
	public final Object arg1;
	public final Object arg2;

	public CallbackRunnable2(Object target, int kind, Object arg1, Object arg2) {
		this.kind = kind;
		this.target = target;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	@Override
	public final void run() {
		// Records go to parent handlers only when the call passes echo as true; absent or false
		// keeps output in the log file alone.
		boolean echo = false;
		// Stays null and is what the handler becomes when creating it failed.
		Object fallback = null;
		Object second = this.arg2;
		Object first = this.arg1;
		Object receiver = target;
		switch (kind) {
			case 0:
				h1.a((h1) receiver, (Function1) first, (Throwable) second);
				return;
			case 1:
				// Touches the registry so that it is initialized
				HashMap entries = database.Registry.entries;
				database.BatchExecutor batchExecutor = (database.BatchExecutor) receiver;
				MethodChannel.Result result = (MethodChannel.Result) second;
				// An absent noResult or continueOnError counts as false, since only Boolean.TRUE
				// matches.
				boolean noResult = Boolean.TRUE.equals(((MethodCall) first).argument("noResult"));
				boolean continueOnError = Boolean.TRUE.equals(((MethodCall) first).argument("continueOnError"));
				List<Map> list = (List) ((MethodCall) first).argument("operations");
				ArrayList results = new ArrayList();
				// Operations run in list order; an empty list skips the loop and replies with an
				// empty list, or null when noResult is set.
				for (Map map : list) {
					batch.BatchOperation batchOperation = new batch.BatchOperation(map, noResult);
					String method = batchOperation.method();
					// Throws NullPointerException here when an operation names no method, before
					// the switch is reached.
					method.getClass();
					batch.BatchOperation.Outcome outcome = batchOperation.outcome;
					switch (method) {
						case "execute":
							// With continueOnError, a failed operation adds an error entry and the
							// loop moves on; otherwise the call answers with this operation's
							// error and drops the results gathered so far.
							if (!(batchExecutor.execute(batchOperation))) {
								if (continueOnError) {
									batchOperation.addError(results);
									continue;
								} else {
									result.error(outcome.code, outcome.message, outcome.details);
									return;
								}
							}
							// execute yields no value of its own, so the operation is completed
							// with null before its result entry is added.
							batchOperation.complete((Object) null);
							batchOperation.addResult(results);
							continue;
						case "query":
							if (!(batchExecutor.query(batchOperation))) {
								if (continueOnError) {
									batchOperation.addError(results);
									continue;
								} else {
									result.error(outcome.code, outcome.message, outcome.details);
									return;
								}
							}
							batchOperation.addResult(results);
							continue;
						case "insert":
							if (!(batchExecutor.insert(batchOperation))) {
								if (continueOnError) {
									batchOperation.addError(results);
									continue;
								} else {
									result.error(outcome.code, outcome.message, outcome.details);
									return;
								}
							}
							batchOperation.addResult(results);
							continue;

						case "update":
							if (!(batchExecutor.update(batchOperation))) {
								if (continueOnError) {
									batchOperation.addError(results);
									continue;
								} else {
									result.error(outcome.code, outcome.message, outcome.details);
									return;
								}
							}
							batchOperation.addResult(results);
							continue;
						// An unknown method stops the whole batch with bad_param, even when
						// continueOnError is set.
						default:
							result.error("bad_param", ChainedCallbacks.concat3("Batch method '", method, "' not supported"), null);
							return;
					}
				}
				// With noResult the reply is null even though the results list was still filled.
				if (noResult) {
					result.success(null);
					return;
				} else {
					result.success(results);
					return;
				}
			case 2:
				AFa1uSDK.b((AFa1uSDK) receiver, (Context) first, (Intent) second);
				return;
			case 3:
				OnDeviceProcessingManager.a((Context) receiver, (String) first, (String) second);
				return;
			case 4:
				com.google.firebase.firestore.core.p client = (com.google.firebase.firestore.core.p) receiver;
				A_2 que = client.i_3;
				que.a("writeMutations");
				com.google.firebase.firestore.local.a_2 localStore = que.a_6;
				// One timestamp, taken here, is passed for every mutation in this write.
				Timestamp now = new Timestamp(new Date());
				HashSet keys = new HashSet();
				List listToWrite = (List) first;
				Iterator iterator = listToWrite.iterator();
				// Collects each mutation's key; duplicate keys collapse into one entry of the set.
				while (iterator.hasNext()) {
					keys.add(((Mutation) iterator.next()).key);
				}
				WriteResult writeResult = (WriteResult) localStore.a.O("Locally write mutations", new LocalDocumentsSupplier(localStore, keys, listToWrite, now));
				int batchId = writeResult.batchId;
				HashMap callbacksByUser = que.i_3;
				Map userCallbacks = (Map) callbacksByUser.get(que.l);
				// The inner map is created on first use for this key and reused on later writes.
				if (userCallbacks == null) {
					userCallbacks = new HashMap();
					callbacksByUser.put(que.l, userCallbacks);
				}
				// The completion source is stored under the batch id returned by the local write.
				userCallbacks.put(Integer.valueOf(batchId), (TaskCompletionSource) second);
				que.b(writeResult.changes, null);
				que.b.c();
				return;
			case 5:
				Threads.b((AtomicReference) receiver, (Supplier) first, (AtomicBoolean) second);
				return;
			case 6:
				BaseAdLoader$assetDownloadListener$1.b((BaseAdLoader) receiver, (DownloadRequest) first, (AssetDownloadListener.DownloadError) second);
				return;
			case 7:
				Util.e((B_2) receiver, (Runnable) first, second);
				return;
			case 8:
				GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp authPigeonFirebaseApp = (GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp) receiver;
				GeneratedAndroidFirebaseAuth.Result authResult = (GeneratedAndroidFirebaseAuth.Result) first;
				Boolean flag = (Boolean) second;
				FlutterFirebaseAuthUser.r(authPigeonFirebaseApp, authResult, flag);
				return;
			case 9:
				TaskCompletionSource completionSource = (TaskCompletionSource) second;
				FlutterFirebaseCrashlyticsPlugin.k((FlutterFirebaseCrashlyticsPlugin) receiver, (Map) first, completionSource);
				return;
			case 10:
				WebViewClientProxyApi.WebViewClientCompatImpl.E((WebViewClientProxyApi.WebViewClientCompatImpl) receiver, (WebView) first, (WebResourceRequest) second);
				return;
			case 11:
				WebViewClientProxyApi.WebViewClientImpl.o((WebViewClientProxyApi.WebViewClientImpl) receiver, (WebView) first, (String) second);
				return;
			default:
				PersistentLog persistentLog = (PersistentLog) receiver;
				persistentLog.getClass();
				String logName = (String) ((MethodCall) first).argument("log_name");
				Integer fileSize = (Integer) ((MethodCall) first).argument("file_size");
				Integer fileCount = (Integer) ((MethodCall) first).argument("file_count");
				Boolean echoArg = (Boolean) ((MethodCall) first).argument("echo");
				if (echoArg != null) {
					echo = echoArg.booleanValue();
				}
				Log.d("PLC", "createLogger: " + logName + " " + fileSize + " " + fileCount + " ");
				MethodChannel.Result methodResult = (MethodChannel.Result) second;
				if (logName != null && fileSize != null && fileCount != null) {
					// For example, logName "app" gives a file pattern of the logs directory path
					// followed by "/app".
					String logsDirectoryPath = ((File) persistentLog.logsDirectory.getValue()).getPath() + "/" + logName;
					HashMap<String, Logger> loggers = persistentLog.loggers;
					// The name check runs before any file is opened, so a second call with the
					// same name fails with ALREADY_EXISTS and leaves the first logger as it was.
					if (loggers.get(logName) != null) {
						methodResult.error("ALREADY_EXISTS", "Logger already exists", null);
						return;
					}
					Integer formatterType = (Integer) ((MethodCall) first).argument("formatter");
					// Formatter type 1 selects the alternate formatter; null or any other number
					// selects the default.
					Formatter logFormatter = (formatterType == null || formatterType.intValue() != 1) ? new logging.DefaultLogFormatter() : new logging.AlternateLogFormatter();
					// Logger.getLogger returns the shared logger for this name, so the handler
					// added below attaches to that JVM-wide instance.
					Logger logger = Logger.getLogger(logName);
					Object handlerResult;
					try {
						Result.Companion companion = Result.Companion;
						// Each file is limited to fileSize bytes, rotated across fileCount files,
						// and true makes the handler append to existing files rather than truncate
						// them.
						handlerResult = Result.constructor_impl(new FileHandler(logsDirectoryPath, fileSize.intValue(), fileCount.intValue(), true));
					} catch (Throwable throwable) {
						Result.Companion companion = Result.Companion;
						handlerResult = Result.constructor_impl(kotlin.ResultKt.createFailure(throwable));
					}
					// If the handler cannot be created, an error is returned and the logger is not
					// stored.
					FileHandler fileHandler = (FileHandler) (Result.isFailure_impl(handlerResult) ? fallback : handlerResult);
					if (fileHandler == null) {
						Throwable failure = Result.exceptionOrNull_impl(handlerResult);
						// The failure's toString text, when present, is sent as the error details.
						methodResult.error("CREATE_FAILED", "Could not create log file", failure != null ? failure.toString() : null);
						return;
					}
					fileHandler.setFormatter(logFormatter);
					logger.setUseParentHandlers(echo);
					logger.addHandler(fileHandler);
					// Storing the logger in the map is what makes later creation attempts with
					// this name fail.
					loggers.put(logName, logger);
					methodResult.success(Boolean.TRUE);
					return;
				} else {
					// Reached when log_name, file_size or file_count is missing; echo and
					// formatter are optional.
					methodResult.error("INVALID_ARGUMENTS", "Invalid arguments", null);
					return;
				}
		}
	}
}
