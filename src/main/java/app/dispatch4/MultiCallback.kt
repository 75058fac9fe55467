/*
 * Implements twelve callback interfaces from tasks, parsers, ad adapters, media listener sets and
 * Flutter channels on one class that holds an integer kind and two untyped values, target and
 * argument. Each callback method casts those values to the types its use needs and forwards them,
 * usually to a static helper or to a method on target. accept, onComplete, then and invoke also
 * branch on kind, while the other methods ignore it. An instance therefore fits only the API it
 * was built for, and any other pairing throws ClassCastException when the callback fires.
 */
package app.dispatch4

import aggregation.AggregationResponse
import app.callbacks4.Assertions
import app.callbacks4.Mapper
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import adapters.TypedDispatcher
import errors.ErrorCodes
import com.abedalkareem.games_services.util.PluginError
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.applovin.mediation.adapters.UnityAdsMediationAdapter
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.model.MutableDocument
import com.google.firestore.v1.Value
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Companion
import com.smaato.sdk.video.vast.model.Creative
import com.smaato.sdk.video.vast.parser.CompanionParser
import com.smaato.sdk.video.vast.parser.CreativeParser
import com.smaato.sdk.video.vast.parser.ParseResult
import com.unity3d.ads.IUnityAdsTokenListener
import io.bidmachine.AdRequest
import io.bidmachine.NetworkConfig
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.inapppurchase.InAppPurchaseCallbackApi
import java.util.HashMap
import stream.StreamSource

/** Shared callback; [kind] selects what is done with [target] and [argument]. */
class MultiCallback(val kind: Int, val target: Any?, val argument: Any?) : 
    Mapper<Any?, Any?>,
    ListenerSet.Event<Any?>,
    OnFailureListener,
    OnUserEarnedRewardListener,
    IUnityAdsTokenListener,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    StreamSource.Factory,
    NonNullConsumer<Any>,
    LazyValue<Any?>,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any?>, 
    BasicMessageChannel.Reply<Any?> {
        
        /**
         * Builds a kind 2 instance from an event time and a text, which is the pair that the kind
         * 2 branch of invoke passes to R.
         */
        constructor(eventTime: AnalyticsListener.EventTime, text: String, first: Long, second: Long) : this(2, eventTime, text)

    /**
     * Kind 10 sends the parse result to CompanionParser with a Companion.Builder target, and every
     * other kind goes to CreativeParser with a Creative.Builder. argument must be a List in both
     * cases.
     */
    override fun accept(t: Any) {
        when (kind) {
            10 -> CompanionParser.j(target as Companion.Builder, argument as List<*>, t as ParseResult<*>)
            else -> CreativeParser.d(target as Creative.Builder, argument as List<*>, t as ParseResult<*>)
        }
    }

    /**
     * Returns true when the query's g accepts the document, or else when the argument set holds
     * the document's a value. The || short-circuits, so the set is read only when g returns false.
     */
    override fun apply(t: Any?):Any? = (
            target as Query
        ).g(t as MutableDocument) || (argument as Set<*>).contains(t.a)

    /**
     * Creates a new b_2 from the target string and argument's d, stores it in argument's q, and
     * returns what q then holds. Each call replaces the source previously kept on argument.
     */
    override fun createDataSource(): StreamSource {
        argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.c_2
        argument.q = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.b_2(target as String, argument.d))
        return argument.q
    }

    /**
     * Calls AdRequest.d again on every get, because nothing is cached here.
     */
    override fun get(): Any? = AdRequest.d(target as NetworkConfig, argument as String)
    
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Kind 7 completes target's f with the result of the argument task, not of the task
            // that just finished. argument must therefore already have succeeded, since
            // Task.getResult throws otherwise. A failed task is handed to target.a instead.
            7 -> {
                target as com.google.firebase.firestore.core.E_2
                if(task.isSuccessful) {target.f.setResult((argument as Task<*>).result)} else target.a(task)
            } 
            16 ->
            FlutterFirebaseAnalyticsPlugin.m(
                target as FlutterFirebaseAnalyticsPlugin, argument as Function1<*, *>, task
            )
            else -> FlutterFirebaseAuthUser.g(
                target as FirebaseUser,
                argument as GeneratedAndroidFirebaseAuth.Result<*>,
                task
            )
        }
    }

    /**
     * Kind 6 completes the TaskCompletionSource held in argument. Every other kind turns an
     * aggregation response into a result map or rethrows the failure.
     */
    override fun then(task: Task<Any?>): Any? = if (kind != 6) {
        target as com.google.firebase.firestore.remote.i
        if (!task.isSuccessful) {
            val exception = task.exception
            // An UNAUTHENTICATED error first calls a0 on the client's b and Z on its c. Every
            // failure is then rethrown, so the continued task fails with the same exception.
            if (exception is FirebaseFirestoreException && exception.code == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
                val client = target.c
                client.b.a0()
                client.c.Z()
            }
            throw task.exception!!
        }
        val remoteDocument = (task.result as AggregationResponse).result()
        val result = HashMap<String?, Value>()
        // Renames each aggregate field through aliasMap. For example, if aliasMap maps
        // "aggregate_0" to "total", the Value stored under aggregate_0 ends up under "total".
        // Assertions.verify checks each key before the lookup.
        for (entry in remoteDocument.aggregateFields().entries) {
            val aliasMap = argument as HashMap<*, *>
            Assertions.verify(aliasMap.containsKey(entry.key), "%s not present in aliasMap", entry.key)
            result[aliasMap[entry.key] as String?] = entry.value as Value
        }
        result
    } else{
        target as com.google.firebase.firestore.b_2
        if (task.isSuccessful) {(argument as TaskCompletionSource<Any?>).setResult(com.google.firebase.firestore.c_2(target, task.result as Map<String, Value>))} else {(argument as TaskCompletionSource<Any?>).setException(task.exception!!)}
        // The returned null becomes the continued task's result, so callers read the real outcome
        // from the TaskCompletionSource.
        null
    } 
   
    override fun onUserEarnedReward(rewardInfo: RewardItem) = GoogleMediationAdapter.a(target as GoogleMediationAdapter, argument as String, rewardInfo)

    override fun onUnityAdsTokenReady(s: String?) = UnityAdsMediationAdapter.a(target as UnityAdsMediationAdapter, argument as MaxSignalCollectionListener, s)

    override fun reply(reply: Any?) = InAppPurchaseCallbackApi.a(target as Function1<*, *>, argument as String, reply)

    /**
     * Ignores kind and target. It reports the failure to the MethodChannel.Result held in
     * argument, using the code for FailedToGetSavedGames, the localized message and no details.
     */
    override fun onFailure(it: Exception) {
        TypedDispatcher.logDebug("[GetSavedGames] Something went wrong ",it.localizedMessage,"SaveGame")
        (argument as MethodChannel.Result).error(
            ErrorCodes.codeOf(PluginError.FailedToGetSavedGames),
            it.localizedMessage,
            null
        )
    }

    /**
     * Both listener-set Event interfaces share this single method, so kind decides which listener
     * type is expected. Kinds 1 and 2 call f or R on the media3 AnalyticsListener, passing an
     * exception or a string. Kinds 13, 14 and any other kind pass event time, payload and
     * listener, in that order, to static DefaultAnalyticsCollector helpers.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            1 -> (listener as AnalyticsListener).f(target as AnalyticsListener.EventTime, argument as Exception)
            2 -> 
                (listener as AnalyticsListener).R(target as AnalyticsListener.EventTime, argument as String)
            13 -> 
                DefaultAnalyticsCollector.v(target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime, argument as MediaLoadData, listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener)
            14-> 
                DefaultAnalyticsCollector.s(target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime, argument as String, listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener)
            else -> 
                DefaultAnalyticsCollector.d(target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime, argument as Exception, listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener)
        }
    }
}
