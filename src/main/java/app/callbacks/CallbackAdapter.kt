/*
 * Routes many callback interfaces through one class. Each instance wraps a target object and an
 * integer kind, and every interface method casts the target, and often its argument, to the type
 * expected for that kind before forwarding the call. Methods such as create, onFailure, c,
 * execute(input), onVisibilityChanged, createAdaptiveTrackSelection, onStateChanged and writeTo
 * ignore kind and assume a single target type. The caller must pair each kind with a target of the
 * matching class, because a mismatch only shows up as a ClassCastException when the callback
 * fires. Apart from the locked DispatchState, no state is held beyond the two constructor fields.
 */
package app.callbacks

import android.os.BaseBundle
import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import app.callback2.ValueProvider
import app.components.DependencyContainer
import app.components.InstanceFactory
import app.delegate.Delegate
import app.dispatch.DispatchState
import app.errors.ErrorCodes
import app.events.EventCallback
import app.handler.LaunchArgumentsApiImpl
import app.handlers.SuccessHandler
import app.launch.LaunchArguments
import app.messages.MessageErrors
import app.callbacks3.EventStore
import app.playerutil.ListenerRegistry
import app.scheduling.WorkScheduler
import app.subtitles.CueBatch
import app.sync.SyncGuard
import app.transport.TransportTarget
import com.abedalkareem.games_services.n_2
import com.abedalkareem.games_services.util.PluginError
import com.applovin.impl.v4_2
import com.google.android.exoplayer2.B_2
import com.google.android.exoplayer2.W_2
import com.google.android.exoplayer2.Y_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.core.Query
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.I_2
import com.smaato.sdk.core.network.Request
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.iab.mraid.MraidWebView
import io.bidmachine.iab.utils.VisibilityTracker
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil
import io.bidmachine.nativead.view.VideoPlayerActivity
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.util.Executable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$MultiFactorTotpHostApi$_CC`
import java.io.IOException
import java.io.OutputStream

/**
 * Adapter для различных Java callback-интерфейсов и их вызовов.
 */
class CallbackAdapter(
    val target: Any?,
    val kind: Int,
) : EventCallback, BasicMessageChannel.MessageHandler<Any?>,
    SyncGuard.TokenCallback, Continuation<Any?, Any?>,
    DoubleFunction, ListenerSet.Event<Any?>, OnFailureListener, OnSuccessListener<Any?>, Function<Any?, Any?>,
    ListenerRegistry.Event, Request.Body, InstanceFactory, LazyValue<Any?>, VisibilityTracker.Callback,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any?>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory, Executable<Any?> {

    // Фабрика компонентов: всегда отдаёт сохранённый объект
    override fun create(container: DependencyContainer): Any? = target

    // MessageHandler.onMessage: BasicMessageChannel.Reply<Any?>
    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any?>,
    ) {
        // Kinds 28 and 1 are matched explicitly. Any other kind falls through to the
        // MultiFactorTotpHostApi branch and casts the target to that interface.
        when (kind) {
            // FirebaseAuthUserHostApi — передаёт (message, reply) в host API
            28 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.f(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply
            )
            // LaunchArgumentsApiImpl — чтение boolean-аргумента запуска по ключу
            1 -> {
                val api = target as LaunchArgumentsApiImpl
                // The key is parsed outside the try, so a message that is not a list, or whose
                // first element is not a String, throws to the caller instead of being wrapped
                // into the reply.
                val key = (message as List<*>)[0] as String
                val result = try {
                    val bundle: BaseBundle? = (api.bundleInterface.arguments as LaunchArguments).bundle
                    // The reply is a one-element list holding the stored boolean when the bundle
                    // has the key, and null otherwise. For example, a missing key or a null bundle
                    // gives [null], never [false].
                    listOf(if (bundle != null && bundle.containsKey(key)) bundle.getBoolean(key) else null)
                } catch (th: Throwable) {
                    // A failure while reading the launch arguments is converted by
                    // MessageErrors.wrapError and sent through the same reply channel as a normal
                    // result.
                    MessageErrors.wrapError(th)
                }
                // Exactly one reply is sent, on both the success path and the wrapped-error path.
                reply.reply(result)
            }
            // MultiFactorTotpHostApi — передаёт (message, reply) в host API
            else -> `GeneratedAndroidFirebaseAuth$MultiFactorTotpHostApi$_CC`.d(
                target as GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi, message, reply
            )
        }
    }

    // OnSuccessListener.onSuccess: результат передаётся в callback
    override fun onSuccess(result: Any?) {
        // Kinds 9, 10 and 11 forward the raw result to a callback target. Every other kind expects
        // the result to be an I_2 and the target a FirebaseMessaging.
        when (kind) {
            9 -> (target as LambdaAdapter).invoke(result)
            // n_2 (com.abedalkareem.games_services) — callback.invoke(result)
            10 -> {
                val gs = target as n_2
                gs.invoke(result)
            }
            11 -> {
                val handler = target as SuccessHandler
                handler.invoke(result)
            }
            // I_2 от FirebaseMessaging: i() вызывается только при включённом флаге
            else -> {
                val i_2 = result as I_2
                val fm = target as FirebaseMessaging
                if (fm.f_3.b()) i_2.i()
            }
        }
    }

    // OnFailureListener.onFailure(Exception)
    override fun onFailure(e: Exception) {
        // The error code always comes from the same PluginError value, whatever the kind or
        // exception type. Only the message varies, taken from the exception's localized message,
        // which may be null.
        val code = ErrorCodes.errorCode(PluginError.FailedToSendAchievement)
        val message = e.localizedMessage
        (target as MethodChannel.Result).error(code, message, null)
    }

    // Function.apply(Object) → Object (androidx.arch.core.util.Function)
    override fun apply(input: Any?): Any? {
        // Kind 0 casts the lambda's return value to Task, so a lambda returning another type fails
        // here rather than at the caller.
        return when (kind) {
            0 -> (target as LambdaAdapter).invoke(input) as Task<*>
            else -> com.applovin.impl.sdk.ad.b_2.e(target as com.applovin.impl.sdk.ad.b_2, input as v4_2)
        }
    }

    // DoubleFunction: значение ограничивается диапазоном Rgb и передаётся дальше
    override fun c(value: Double): Double {
        val rgb = target as Rgb
        // coerceIn clamps the input to the closed range from rgb.e to rgb.f_3. For example, with
        // bounds 0.0 and 1.0 an input of 1.7 becomes 1.0 and -0.2 becomes 0.0 before being passed
        // to rgb.n.
        val clamped = value.coerceIn(rgb.e, rgb.f_3)
        return rgb.n.c(clamped)
    }

    // ListenerSet.Event.invoke(listener)
    override fun invoke(input: Any?) {
        // The argument is the listener being notified and the target carries the event data. Kinds
        // 7, 13, 14 and 15 are explicit, and any other kind takes the DefaultAnalyticsCollector
        // path.
        when (kind) {
            7 -> (input as AnalyticsListener).r(target as AnalyticsListener.EventTime)
            // Y_2.c_2 callbacks для W_2
            13 -> {
                val listener = input as Y_2.c_2
                val loadingState = target as W_2
                // Both loading callbacks receive the same value g, so a listener that implements
                // only one of them still sees the change.
                listener.onLoadingChanged(loadingState.g)
                listener.onIsLoadingChanged(loadingState.g)
            }
            // Y_2.c_2.onAvailableCommandsChanged(B_2.O)
            14 -> (input as Y_2.c_2).onAvailableCommandsChanged((target as B_2).O)
            // Y_2.c_2.onCues(...)
            15 -> (input as Y_2.c_2).onCues(target as CueBatch)
            // DefaultAnalyticsCollector.V(...)
            else -> DefaultAnalyticsCollector.V(
                target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                input as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
            )
        }
    }

    // Executable.execute(value)
    override fun execute(input: Any?) {
        (target as io.bidmachine.rendering.internal.controller.b_2)
            .i(input as io.bidmachine.rendering.internal.controller.e)
    }

    override fun executeSafely(input: Any?): Boolean = io.bidmachine.util.a_2.a(this, input)

    // LazyValue.get() → T
    override fun get(): Any? {
        // Kinds 21 and 22 are explicit. Every other kind treats the target as a
        // VideoPlayerActivity.
        return when (kind) {
            21 -> AdaptiveRenderingParamsKt.g(target as Rendering.Image.ScaleType)
            22 -> InternalGAMAd.a(target as InternalGAMAd)
            else -> VideoPlayerActivity.a(target as VideoPlayerActivity)
        }
    }

    // VisibilityTracker.Callback.onVisibilityChanged(Boolean)
    override fun onVisibilityChanged(visible: Boolean) {
        MraidWebView.a(target as MraidWebView, visible)
    }

    // AdaptiveTrackSelectionFactory.createAdaptiveTrackSelection(Definition)
    override fun createAdaptiveTrackSelection(group: ExoTrackSelection.Definition): ExoTrackSelection =
        RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, group)

    // Новый delegate сохраняется и сразу получает ожидающее значение
    override fun onStateChanged(state: ValueProvider) {
        val thiz = target as DispatchState
        // Locking on the DispatchState itself makes the delegate swap, the refresh and the
        // delivery of the pending value one step for any other code synchronizing on the same
        // object.
        synchronized(thiz) {
            // The new delegate is stored before refresh runs, so both refresh and the following
            // accept see the replacement rather than the previous delegate.
            thiz.delegate = state.get() as Delegate
            thiz.refresh()
            thiz.delegate.accept(thiz.pending)
        }
    }

    // Критическая секция: очистка хранилища или планирование активных целей
    override fun execute(): Any? {
        // Kind 3 returns whatever cleanUp returns. Every other kind schedules work and returns
        // null.
        return when (kind) {
            3 -> {
                val eventStore = target as EventStore
                eventStore.cleanUp()
            }
            else -> {
                val work = target as WorkScheduler
                // Every active target loaded from the store is scheduled with the same second
                // argument, 1. An empty list schedules nothing.
                for (item in work.store.loadActiveTargets()) {
                    work.scheduler.schedule(item as TransportTarget, 1)
                }
                null
            }
        }
    }

    // Continuation.then(Task)
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            // результат задачи переносится в TaskCompletionSource
            5 -> {
                // A successful task copies its result into the TaskCompletionSource. Otherwise its
                // exception is forwarded, which requires task.exception to be non-null at this
                // point.
                val successful = task.isSuccessful
                val tcs = target as TaskCompletionSource<Any?>
                if (successful) tcs.setResult(task.result)
                else tcs.setException(task.exception!!)
                null
            }
            // Runnable.run() + Tasks.forResult(null)
            16 -> {
                val runnable = target as Runnable
                runnable.run()
                // The returned Task is already completed with null, so continuations chained after
                // it proceed without waiting.
                Tasks.forResult(null)
            }
            // Firebase Firestore Query mapping
            else -> {
                val firestore = target as FirebaseFirestore
                // A null query result maps to null. Otherwise the core query is wrapped together
                // with the target firestore instance into a public Query.
                val result = task.result as Query?
                if (result != null) com.google.firebase.firestore.Query(result, firestore) else null
            }
        }
    }

    // Request.Body.writeTo(OutputStream)
    @Throws(IOException::class)
    override fun writeTo(sink: OutputStream) {
        // The target byte array is the entire body, and writing it to the given stream is handed
        // to Request.a.
        Request.a(target as ByteArray, sink)
    }
}
