/*
 * Runs one deferred call, chosen by an integer kind, with the three stored objects cast to the
 * types that kind expects. Most kinds only pass owner, payload and extra on to one method of a
 * plugin or SDK class. A few do the work inline: resolving a dynamic-link request synchronously,
 * routing a Flutter method call to its handler, setting a crash-report custom key, checking
 * whether a package is installed, and loading raw sound bytes into a SoundPool.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.WebView

import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.video.VideoRendererEventListener

import com.facebook.internal.FetchedAppGateKeepersManager
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.B_2
import com.google.firebase.crashlytics.internal.common.v_2
import com.inmobi.media.Ba
import com.inmobi.media.w5_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.MolocoAdError
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.core.properties.SdkProperties
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.yandex.mobile.ads.impl.bk
import com.yandex.mobile.ads.impl.i82
import com.yandex.mobile.ads.impl.v7

import io.bidmachine.media3.exoplayer.drm.DrmSession
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi

import app.dispatch2.DispatchRunnable
import app.dynamiclinks.DeepLink
import app.methods.MethodHandler
import app.methods.MethodRegistry
import app.guru.platform.GuruPlatformPlugin as PlatformPlugin
import app.requests.MethodRequest
import app.results.ResultRunnable
import app.soundpool.ErrorRunnable
import app.soundpool.MainThread
import app.soundpool.SoundPoolManager
import app.soundpool.TempFiles

import java.io.File
import java.util.LinkedHashMap

/**
 * The kind fixes the type each of owner, payload and extra must have, so an object of another type
 * makes run throw ClassCastException.
 */
class DispatchRunnable2(val owner:Any?,val kind:Int,val payload:Any?,val extra:Any?):Runnable{override fun run(){
when(kind){
0->{
// Kind 0 posts the map through the owner's lazily created client. Errors are replaced by a value
// from ValueHelpers(0) before the map step, so the completion source is still reached through the
// mapper.
val call=(owner as DynamicLinkClient).lazyResult.value.postParameters(payload as LinkedHashMap<String,Any>)
val mapped=io.reactivex.internal.operators.single.SingleOnErrorReturn(call,ValueHelpers(0)::apply,null)
val handler=LambdaAdapter2(extra as TaskCompletionSource<DeepLink?>,0)
val chained=io.reactivex.internal.operators.single.SingleMap(mapped,DispatchAdapter(handler,0)::apply)
val observer=io.reactivex.internal.observers.BlockingMultiObserver<Any?>()
chained.subscribe(observer)
// blockingGet waits on the current thread until the chain emits, so run returns only after the
// completion source has been handled. Any error still left in the chain is rethrown here.
observer.blockingGet()
}
7->{(owner as MolocoUnityLoadCallback).onAdLoadFailed(payload as String,(extra as MolocoAdError.AdCreateError).toString())}
3->com.applovin.impl.mediation.h.r(owner as com.applovin.impl.mediation.h,payload as String,extra as Runnable)
21->WebViewClientProxyApi.WebViewClientCompatImpl.t(owner as WebViewClientProxyApi.WebViewClientCompatImpl,payload as WebView,extra as ClientCertRequest)
22->WebViewClientProxyApi.WebViewClientImpl.m(owner as WebViewClientProxyApi.WebViewClientImpl,payload as WebView,extra as String)
6->com.google.firebase.messaging.h.a(owner as com.google.firebase.messaging.h,payload as Intent,extra as TaskCompletionSource<*>)
18->FirebaseRemoteConfigPlugin.c(owner as FirebaseRemoteConfigPlugin,payload as com.google.firebase.f,extra as TaskCompletionSource<Void?>)
1->{
// reading the registry makes sure its class is initialized first
val handlers=MethodRegistry.handlers
// The handler gets the wrapped call plus a kind 6 DispatchRunnable built from the same handler and
// call.
val call=MethodRequest(owner as MethodCall,payload as MethodChannel.Result)
val handler=extra as MethodHandler
handler.handle(call, DispatchRunnable(6, handler, call))
}
// The argument order differs here: payload, which is the Context, goes first and owner second.
4->FetchedAppGateKeepersManager.a(payload as Context,owner as String,extra as String)
5->{
val key=payload as String
val value=extra as String
val controller=(owner as v_2).h
try{
controller.d.d.a(key,value)
}catch(e:IllegalArgumentException){
val context=controller.a
if(context!=null&&(context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)!=0){
throw e
}
Log.e("FirebaseCrashlytics","Attempting to set custom attribute with null key, ignoring.",null)
}
}
17->FlutterFirebaseCrashlyticsPlugin.i(owner as FlutterFirebaseCrashlyticsPlugin,payload as Map<String,Any>,extra as TaskCompletionSource<Void?>)
20->{
val resolved = owner as GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp
FlutterFirebaseFirestorePlugin.o(resolved,payload as String,extra as GeneratedAndroidFirebaseFirestore.Result<Void?>)
}
16->FlutterFirebaseAnalyticsPlugin.n(owner as FlutterFirebaseAnalyticsPlugin, payload as Map<String, Any>, extra as TaskCompletionSource<Void?>)
2->{val dispatcher=owner as VideoRendererEventListener.EventDispatcher
Util.a
dispatcher.b.h(payload as Format,extra as DecoderReuseEvaluation)}
9->MraidPresenterImpl.k(owner as MraidPresenterImpl,payload as View,extra as Context)
19->FlutterFirebaseFirestorePlugin.q(owner as GeneratedAndroidFirebaseFirestore.DocumentReferenceRequest,payload as GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp,extra as GeneratedAndroidFirebaseFirestore.Result<Void?>)
8->com.monetization.ads.mediation.banner.d_2.b(owner as com.monetization.ads.mediation.banner.d_2,payload as View,extra as com.monetization.ads.mediation.banner.d_2.a_2)
23->{
// A missing package_name argument becomes an empty string. NameNotFoundException from
// getPackageInfo yields false, so an uninstalled package is reported as false rather than as an
// error.
val pkg=(owner as MethodCall).argument<String>("package_name")?:"";Log.d("PDC", "isAppInstalled:$pkg")
// The plugin must have an attached activity, or this throws before any result is sent.
val context=(extra as PlatformPlugin).activity!!
val exists=try{context.packageManager.getPackageInfo(pkg,PackageManager.GET_ACTIVITIES);true}catch(e:PackageManager.NameNotFoundException){false}
(payload as MethodChannel.Result).success(exists)}
14->{
val call=owner as MethodCall
val data=payload as SoundPoolManager
val result=extra as MethodChannel.Result
runCatching{
// A missing or wrongly typed rawSound or priority argument throws inside runCatching and is
// reported through ErrorRunnable on the main thread.
val raw=call.arguments<Map<String,Any>>()["rawSound"] as ByteArray
val priority=call.arguments<Map<String,Any>>()["priority"] as Int
val context=data.context
// The folder is created and the temp file named under TempFiles.lock, so concurrent loads do not
// race on mkdirs or file creation.
val file=synchronized(TempFiles.lock){File(context.cacheDir,".sound_pool_caches").let{dir->if(!dir.exists()){dir.mkdirs()};File.createTempFile("sound","pool",dir).also{it.deleteOnExit()}}}
file.outputStream().use{it.write(raw)
file.deleteOnExit()
// SoundPool loads from a path, which is why the bytes are written to a file first.
val soundId=data.soundPool.load(file.absolutePath, priority)
// An id of 0 or above parks the Flutter result in pendingLoads under that id, so it can be
// answered later. A negative id is sent back at once on the main thread.
if(soundId > -1){
data.pendingLoads[soundId]=result
} else {
    MainThread.handler.post(ResultRunnable(result, soundId, 1))
}
    }
}.onFailure { MainThread.handler.post(ErrorRunnable(result, it)) }
}
11->{
val unityProxy = payload as UnityAds.UnityAdsInitializationError
SdkProperties.a(owner as IUnityAdsInitializationListener, unityProxy, extra as String)
}
10->{
val showListener = owner as IUnityAdsShowListener
val throwable = extra as Throwable
UnityAds.a(showListener, payload as String, throwable)
}
13->bk.c(owner as bk,payload as v7,extra as i82)
12->{
val downloader = payload as AssetDownloader
val listener = extra as AssetDownloadListener
AssetDownloader.a(owner as DownloadRequest, downloader, listener)
}
// Here the order is payload, then extra, then owner.
15->OfflineLicenseHelper.c(payload as B_2,extra as DrmSession,owner as OfflineLicenseHelper)
else->w5_2.a(owner as w5_2,payload as Ba,extra as Context)}}}
