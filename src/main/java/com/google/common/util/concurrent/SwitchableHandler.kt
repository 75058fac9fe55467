/*
 * Bundles many callback interfaces into one class whose constructor `kind` picks the branch taken
 * by `d`, `c` and the one-argument `apply`. `fromBundle` rebuilds an object through the i1.a_2.a_3
 * builder, reading base-36 index keys and copying only the fields whose keys are present. The
 * remaining overrides cast their arguments and delegate to ad, file or media library calls. The
 * companion helpers log or report a concatenated message, and some mutate or return a
 * StringBuilder.
 */
package com.google.common.util.concurrent

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Layout
import android.view.SurfaceView
import com.google.android.exoplayer2.Bundleable
import com.mbridge.msdk.foundation.tools.o0
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.util.fi.Predicate
import com.tradplus.ads.common.util.CustomLogUtils
import com.tradplus.ads.mgr.autoload.AutoLoadManager
import com.vungle.ads.internal.util.FileUtility
import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.media3.common.DebugViewProvider
import io.bidmachine.media3.common.TrackSelectionOverride
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.lang.reflect.Constructor
import java.util.Arrays

class SwitchableHandler(
    // Selects which variant the shared methods use.
    @JvmField val kind: Int
) : com.google.common.base.Function,
    Predicate,
    FileUtility.ObjectInputStreamProvider,
    com.yandex.div.core.q_2.a_2,
    com.yandex.div.histogram.f,
    com.yandex.div.internal.parser.o_2,
    com.yandex.div.internal.parser.i,
    Bundleable.Creator,
    Executable,
    DebugViewProvider {

    /**
     * Each field is copied only when its key is present, so absent keys leave the builder's
     * defaults in place.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        val builder = i1.a_2.a_3()
        bundle.getCharSequence(Integer.toString(0, 36))?.let { builder.a = it }
        (bundle.getSerializable(Integer.toString(1, 36)) as Layout.Alignment?)?.let { builder.c = it }
        (bundle.getSerializable(Integer.toString(2, 36)) as Layout.Alignment?)?.let { builder.d = it }
        bundle.getParcelable<Bitmap>(Integer.toString(3, 36))?.let { builder.b = it }

        // Keys "4" and "5" are applied only as a pair; if just one is present, both are skipped.
        if (bundle.containsKey(Integer.toString(4, 36)) && bundle.containsKey(Integer.toString(5, 36))) {
            builder.e = bundle.getFloat(Integer.toString(4, 36))
            builder.f = bundle.getInt(Integer.toString(5, 36))
        }

        if (bundle.containsKey(Integer.toString(6, 36))) {
            builder.g = bundle.getInt(Integer.toString(6, 36))
        }

        if (bundle.containsKey(Integer.toString(7, 36))) {
            builder.h = bundle.getFloat(Integer.toString(7, 36))
        }

        if (bundle.containsKey(Integer.toString(8, 36))) {
            builder.i = bundle.getInt(Integer.toString(8, 36))
        }

        // Indices 10 and 9 render as keys "a" and "9" and, like the pair above, are applied only
        // together.
        if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
            builder.k = bundle.getFloat(Integer.toString(10, 36))
            builder.j = bundle.getInt(Integer.toString(9, 36))
        }

        if (bundle.containsKey(Integer.toString(11, 36))) {
            builder.l = bundle.getFloat(Integer.toString(11, 36))
        }

        if (bundle.containsKey(Integer.toString(12, 36))) {
            builder.m = bundle.getFloat(Integer.toString(12, 36))
        }

        // Key "d" sets o and turns the flag n on.
        if (bundle.containsKey(Integer.toString(13, 36))) {
            builder.o = bundle.getInt(Integer.toString(13, 36))
            builder.n = true
        }

        // This check runs after key "d", so it can clear n again: with "d" present but boolean key
        // "e" missing or false, o is kept but n ends up false.
        if (!bundle.getBoolean(Integer.toString(14, 36), false)) {
            builder.n = false
        }

        if (bundle.containsKey(Integer.toString(15, 36))) {
            builder.p = bundle.getInt(Integer.toString(15, 36))
        }

        if (bundle.containsKey(Integer.toString(16, 36))) {
            builder.q = bundle.getFloat(Integer.toString(16, 36))
        }

        return builder.a()
    }

    override fun execute(p0: Any) {
        (p0 as AdProcessCallback).processVisibilityTrackerImpression()
    }

    /**
     * Ignores its argument and does nothing.
     */
    override fun a(p0: Boolean): Unit = Unit

    /**
     * Always reports true.
     */
    override fun b(): Boolean = true

    /**
     * Every branch gives the same result: true only when the list has at least one item.
     */
    override fun c(items: List<*>): Boolean =
        when (kind) {
          9 -> items.size >= 1
            23 -> items.size >= 1
          else -> items.size >= 1
        }

    @Throws(IOException::class)
    override fun provideObjectInputStream(p0: InputStream?): ObjectInputStream =
        FileUtility.a(p0)

    override fun getDebugPreviewSurfaceView(p0: Int, p1: Int): SurfaceView? =
        io.bidmachine.media3.common.b_2.a(p0, p1)

    /**
     * A kind of 12 needs a non-empty String, 16 a strictly positive Double, 13 and 17 a Double
     * from 0.0 to 1.0 inclusive, and every other kind a non-negative Long; a value of the wrong
     * type makes the cast throw.
     */
    override fun d(value: Any): Boolean =
        when (kind) {
            8 -> (value as Long) >= 0L
            10 -> (value as Long) >= 0L
            11 -> (value as Long) >= 0L
            12 -> (value as String).length >= 1
            13 -> (value as Double) in 0.0..1.0
            14 -> (value as Long) >= 0L
            15 -> (value as Long) >= 0L
            16 -> (value as Double) > 0.0
            17 -> (value as Double) in 0.0..1.0
            18 -> (value as Double) >= 0.0
            19 -> (value as Long) >= 0L
            20 -> (value as Long) >= 0L
            21 -> (value as Long) >= 0L
            22 -> (value as Long) >= 0L
            else -> (value as Long) >= 0L
        }

    override fun test(p0: Any?): Boolean = (p0 as AdMarkup?).let(UbCache::a)

    override fun apply(p0: Any): Any? =
        when (kind) {
            // Kind 0 returns the constructor's parameter types as a fixed-size list, for example
            // [String, int] for Foo(String, int).
            0 -> Arrays.asList(*(p0 as Constructor<*>).parameterTypes)
            else -> (p0 as TrackSelectionOverride).toBundle()
        }

    companion object {
        /**
         * The builder is mutated, so the logged text includes anything it already held, followed
         * by first and second; AutoLoadManager.getInstance() is returned after logging.
         */
        @JvmStatic
        fun logAndGetAutoLoadManager(
            builder: StringBuilder,
            first: String?,
            second: String?,
            utils: CustomLogUtils,
            log: CustomLogUtils.TradPlusLog?
        ): AutoLoadManager {
            builder.append(first)
            builder.append(second)
            utils.log(log, builder.toString())
            return AutoLoadManager.getInstance()
        }

        @JvmStatic
        fun reportErrorAndStart(
            error: Throwable,
            callback: com.mbridge.msdk.video.bt.component.a_2,
            value: Any?,
            start: String
        ): StringBuilder {
            // The error message may be null and is passed to the callback as is, before the new
            // builder seeded with `start` is created.
            callback.a(value, error.message)
            return StringBuilder(start)
        }

        @JvmStatic
        fun reportConcatenated(start: String, end: String?, tag: String?) {
            // A null end is appended as "null".
            o0.a(tag, StringBuilder(start).append(end).toString())
        }
    }
}
