/*
 * One class implements many unrelated callback and conversion interfaces, and the kind fixed at
 * construction chooses the behavior that several of them use. apply maps its input in one of four
 * ways. invoke either only type-checks an analytics callback or forwards a seek notification, and
 * onCompleted picks between two static handlers. fromBundle rebuilds a window object from a bundle
 * whose keys are field indices, and then returns a completed task holding null. The companion
 * object holds stateless helpers for string building, logging, bundles, spans, protobuf merging
 * and composition.
 */
package adapters

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import androidx.arch.core.util.Function
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.source.chunk.ChunkSampleStream
import androidx.recyclerview.widget.RecyclerView

import com.applovin.impl.q2_2
import com.applovin.impl.v4_2
import com.explorestack.protobuf.Struct
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.I_2
import com.google.android.exoplayer2.L
import com.google.android.exoplayer2.Y_2
import com.google.android.exoplayer2.k0_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.collect.ImmutableList
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.mbridge.msdk.foundation.tools.o0
import com.mbridge.msdk.foundation.tools.t0_2

import app.analytics.AnalyticsCallback
import app.analytics.EventCollector
import app.decoding.DecoderStats
import app.failures.FailureCallback
import app.playback.ListenerList
import app.playback.TimeSource
import app.status.StatusFlags

import kotlin.jvm.internal.Ref

class MultiAdapter(val kind: Int) : ListenerList.Invocation<Any?>, FailureCallback, Consumer<Any?>, ExoMediaDrm.Provider, MediaCodecSelector, com.google.common.base.e<Any?, Any?>, Function<Any?, Any?>, FeatureManager.Callback, com.google.android.exoplayer2.g_2.a_2<com.google.android.exoplayer2.g_2>, SuccessContinuation<Any?, Any?> {
    override fun onFailure(e2: Exception) {
        val current = StatusFlags.current
    }

    override fun accept(obj: Any?) {
        // Any other object type fails here with ClassCastException before b runs.
        val dispatcher = obj as DrmSessionEventListener.EventDispatcher
        dispatcher.b()
    }

    override fun apply(obj: Any?): Any? {
        // Kinds 16, 19 and 20 each get their own mapping. Every other kind, including kinds 1, 2
        // and 5 set by the secondary constructors, falls through to building an EventCollector
        // from a TimeSource.
        if (kind == 16) {
            // ImmutableList.of rejects a null element with NullPointerException, so a null b field
            // fails here.
            return ImmutableList.of((obj as ChunkSampleStream<*>).b)
        }
        if (kind == 19) {
            // Kinds 19 and 20 both take a v4_2 but hand it to different static helpers.
            return q2_2.u(obj as v4_2)
        }
        if (kind == 20) {
            return com.applovin.impl.sdk.ad.b_2.J(obj as v4_2)
        }
        return EventCollector(obj as TimeSource)
    }

    override fun onError(e2: Exception) {
        val current = StatusFlags.current
    }

    // Keys are the field indices written in base 36.
    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.g_2 {
        // The nested bundle sits under key "1". When it is absent, create stays null and null is
        // passed on to b.
        val bundle2 = bundle.getBundle(Integer.toString(1, 36))
        val create = bundle2?.let { L.h.fromBundle(it) as L }
        // A missing key and a stored value equal to the default read the same, because each long
        // falls back to that default.
        val j = bundle.getLong(Integer.toString(2, 36), -9223372036854775807L)
        val j2 = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L)
        val j3 = bundle.getLong(Integer.toString(4, 36), -9223372036854775807L)
        val z = bundle.getBoolean(Integer.toString(5, 36), false)
        val z2 = bundle.getBoolean(Integer.toString(6, 36), false)
        val bundle3 = bundle.getBundle(Integer.toString(7, 36))
        // Key "7" holds a nested bundle with keys "0" to "4": three longs, then two floats. Inside
        // the lambda, bundle means that nested bundle, not the outer one, and a missing nested
        // bundle gives null.
        val createAdget = bundle3?.let { bundle ->
            L.d_2(
                bundle.getLong(Integer.toString(0, 36), -9223372036854775807L),
                bundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
                bundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
                bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f),
                bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f)
            )
        }
        // Key "8" is not passed to b. It is written to l after b returns, so the returned window
        // carries the stored flag.
        val z3 = bundle.getBoolean(Integer.toString(8, 36), false)
        val j4 = bundle.getLong(Integer.toString(9, 36), 0L)

        // From index 10 on, base 36 uses letters, so keys 10 to 13 are "a", "b", "c" and "d".
        val j5 = bundle.getLong(Integer.toString(10, 36), -9223372036854775807L)
        val i = bundle.getInt(Integer.toString(11, 36), 0)
        val i2 = bundle.getInt(Integer.toString(12, 36), 0)
        val j6 = bundle.getLong(Integer.toString(13, 36), 0L)

        val window = k0_2.c_2()
        // The values go to b in key order, 1 to 7 and then 9 to 13, after k0_2.c_2.s.
        window.b(k0_2.c_2.s, create, j, j2, j3, z, z2, createAdget, j4, j5, i, i2, j6)
        window.l = z3
        return window
    }

    override fun invoke(obj: Any?) {
        // Kinds 1 to 5 only cast obj, so anything that is not an AnalyticsCallback throws
        // ClassCastException and nothing else happens. Every other kind forwards onSeekProcessed.
        if (kind == 1 || kind == 2 || kind == 3 || kind == 4 || kind == 5) {
            obj as AnalyticsCallback
            return
        }
        (obj as Y_2.c_2).onSeekProcessed()
    }

    override fun onCompleted(z: Boolean) {
        // The flag z reaches n unchanged for kind 22 and reaches m for every other kind.
        if (kind == 22) {
            `AppEventsManager$start$1`.n(z)
        } else {
            `AppEventsManager$start$1`.m(z)
        }
    }

    override fun then(obj: Any?): Task<Any?> {
        val response = obj as ConfigFetchHandler.a_2?

        return Tasks.forResult(null)
    }

    /**
     * Secondary constructors keep only kind, here 5, 1 and 2, which invoke treats as analytics
     * callbacks. Their other arguments are not stored.
     */
    constructor(eventInfo: AnalyticsCallback.EventInfo, item: I_2, stats: DecoderStats) : this(5)

    constructor(eventInfo: AnalyticsCallback.EventInfo, name: String, first: Long, second: Long) : this(1)

    constructor(eventInfo: AnalyticsCallback.EventInfo, flag: Boolean, count: Int) : this(2)

    constructor(eventInfo: AnalyticsCallback.EventInfo, flag: Boolean, kind: Int, marker: Byte) : this(kind)

    companion object {
        @JvmStatic
        fun toPixels(f2: Float): Int {
            return t0_2.a(com.mbridge.msdk.foundation.controller.c_2.m().d(), f2)
        }

        @JvmStatic
        fun newBundle(str: String?, value: String?): Bundle {
            val bundle = Bundle()
            // The returned bundle holds just this one string entry.
            bundle.putString(str, value)
            return bundle
        }

        @JvmStatic
        fun mergeStructs(struct: Struct, struct2: Struct): Struct {
            // struct2 is merged over a copy of struct, so for a key present in both, struct2's
            // value wins. buildPartial skips the initialization check.
            return Struct.newBuilder(struct).mergeFrom(struct2).buildPartial()
        }

        @JvmStatic
        fun appendLabel(recyclerView: RecyclerView, sb: StringBuilder): String {
            // This changes the caller's builder, and the returned string also includes whatever sb
            // held before.
            sb.append(recyclerView.exceptionLabel())
            return sb.toString()
        }

        @JvmStatic
        fun concat4(str: String, obj2: String?, obj3: String?, obj4: String?): String {
            val sb = StringBuilder()
            // StringBuilder appends a null String as the text "null", so concat4("a", null, "b",
            // "c") gives "anullbc".
            sb.append(str).append(obj2).append(obj3).append(obj4)
            return sb.toString()
        }

        @JvmStatic
        fun concat5(
            str: String,
            obj2: String?,
            obj3: String?,
            obj4: String?,
            obj5: String?
        ): String {
            val sb = StringBuilder()
            // Null parts are handled the same way as in concat4, with one more part.
            sb.append(str).append(obj2).append(obj3).append(obj4).append(obj5)
            return sb.toString()
        }

        @JvmStatic
        fun appendAll(
            sb: StringBuilder,
            i2: Int,
            obj2: String?,
            obj3: String?,
            obj4: String?
        ): String {
            // The int is appended in decimal. Like appendLabel, this changes the caller's builder
            // before returning its full contents.
            sb.append(i2)
            sb.append(obj2)
            sb.append(obj3)
            sb.append(obj4)
            return sb.toString()
        }

        @JvmStatic
        fun newObjectRef(obj: Any?): Ref.ObjectRef<Any?> {
            kotlin.i.b(obj)
            return Ref.ObjectRef()
        }

        @JvmStatic
        fun newDiagnosticsContextManager(
            value: Int,
            spannableStringBuilder: SpannableStringBuilder,
            i2: Int,
            i3: Int,
            i4: Int
        ) {
            // Applies a StyleSpan of style value from i2 up to i3, with i4 as the span flags.
            // Bounds outside the text make setSpan throw.
            spannableStringBuilder.setSpan(StyleSpan(value), i2, i3, i4)
        }

        @JvmStatic
        fun renderComposable(
            value: Int,
            composableLambdaImpl: ComposableLambdaImpl,
            skippableUpdater: SkippableUpdater<*>,
            composer: Composer,
            i2: Int
        ) {
            // The lambda runs, with value as its third argument, before composer.C receives i2.
            composableLambdaImpl.invoke(skippableUpdater, composer, value)
            composer.C(i2)
        }

        @JvmStatic
        fun logInt(i2: Int, str: String, str2: String) {
            val sb = StringBuilder()
            // The message is str followed by the number, so logInt(3, "count=", "T") produces
            // "count=3", passed to Log.g after "T".
            sb.append(str).append(i2)
            Log.g(str2, sb.toString())
        }

        @JvmStatic
        fun logThrowable(str: String, str2: String, e2: Throwable?) {
            val sb = StringBuilder()
            // A null e2 adds the text "null"; otherwise only its toString is appended, not its
            // stack trace.
            sb.append(str).append(e2)
            o0.b(str2, sb.toString())
        }
    }
}
