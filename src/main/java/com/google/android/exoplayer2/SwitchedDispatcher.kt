/*
 * Groups several unrelated callbacks in one class whose constructor `kind` picks the branch that
 * the validators `d` and `c` take. `fromBundle` reads a flag and an optional float from a Bundle
 * keyed by base-36 index strings and builds a V_2 from them. The other overrides hand their cast
 * arguments to fixed library calls. The companion helpers are stateless, except that
 * `appendAndBuild` mutates the builder it is given.
 */
package com.google.android.exoplayer2

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.widget.RelativeLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzee
import com.google.android.gms.internal.drive.zzjr
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.video.ad.VerificationResourceMapper
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.vast.model.Verification
import com.smaato.sdk.video.vast.parser.MediaFileParser
import kotlin.jvm.internal.Intrinsics
import java.util.HashMap

class SwitchedDispatcher(
    // Selects which variant the shared validator methods use.
    @JvmField val kind: Int
) : Bundleable.Creator,
    com.it_nomads.fluttersecurestorage.ciphers.b_2,
    BiFunction,
    CheckedFunction,
    com.yandex.div.core.t_2,
    com.yandex.div.internal.parser.o_2,
    com.yandex.div.internal.parser.i,
    e1.a_2.a_3 {

    /**
     * Keys are base-36 renderings of small indices, so 0 becomes "0" and 1 becomes "1".
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        // The int read here is compared with 1, so a missing key gives the default -1 and passes
        // false.
        v1.a_2.a(
            bundle.getInt(Integer.toString(0, 36), -1) == 1
        )

        val newStep = bundle.getFloat(
            Integer.toString(1, 36),
            -1.0f
        )
        // -1.0f marks a missing float: a bundle without key "1" yields -1.0f, so the no-argument
        // V_2() is used instead.
        return newStep.takeUnless { it == -1.0f }?.let(::V_2) ?: V_2()
    }

    /**
     * A kind of 11 accepts any value, 17 and 18 accept a Double in the inclusive range 0.0 to 1.0,
     * and unlisted kinds such as 21 fall to the strictly positive Long test; a null or wrongly
     * typed value makes the cast throw.
     */
    override fun d(value: Any?): Boolean =
        when (kind) {
           11 -> true
           12 -> (value as Long) >= 0L
           13 -> (value as Long) >= 0L
           14 -> (value as Long) >= 0L
           15 -> (value as Long) >= 0L
           16 -> (value as Long) > 0L
           17 -> (value as Double) in 0.0..1.0
           18 -> (value as Double) in 0.0..1.0
           19 -> (value as Long) > 0L
           20 -> (value as Double) >= 0.0
           22 -> (value as Long) >= 0L
           23 -> (value as Long) >= 0L
           24 -> (value as Long) >= 0L
           26 -> (value as Long) >= 0L
           else -> (value as Long) > 0L
        }

    /**
     * Every branch gives the same result, true only for a list with at least one item, so an empty
     * list fails for any kind.
     */
    override fun c(items: List<*>): Boolean =
        when (kind) {
          21 -> items.size >= 1
          25 -> items.size >= 1
          else -> items.size >= 1
        }

    /**
     * Returns false whatever the five arguments are.
     */
    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean = false

    override fun apply(p0: Any?, p1: Any?): Any? =
        VerificationResourceMapper.b(p0 as Verification?, p1 as HashMap<String, String>?)

    @Throws(Exception::class)
    override fun a(context: Context?): com.it_nomads.fluttersecurestorage.ciphers.a_2 =
        com.it_nomads.fluttersecurestorage.ciphers.c_2(context)

    /**
     * Casts the argument to a nullable String and passes it to MediaFileParser.d.
     */
    override fun apply(p0: Any?): Any? = (p0 as String?).let(MediaFileParser::d)

    companion object {
        // Adds zzad(value) to the three extras with plain Int arithmetic, so a sum that overflows
        // wraps silently.
        @JvmStatic
        fun computeSizeSum(value: Int, extra1: Int, extra2: Int, extra3: Int): Int =
            zzjr.zzad(value) + extra1 + extra2 + extra3

        @JvmStatic
        fun readObjectWrapperAndRecycle(parcel: Parcel): IObjectWrapper? {
            val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            // The binder is read before the parcel is recycled, because a recycled Parcel goes
            // back to the pool and must not be read again.
            parcel.recycle()
            return wrapper
        }

        @JvmStatic
        fun checkedGet(
            evaluable: com.yandex.div.evaluable.a_2?,
            evaluableName: String?,
            list: List<*>?,
            listName: String?,
            index: Int
        ): Any? {
            // Both null checks run before indexing, so a null argument throws with the supplied
            // name instead of failing at `list!!`; an index out of range still throws
            // IndexOutOfBoundsException.
            Intrinsics.checkNotNullParameter(evaluable, evaluableName)
            Intrinsics.checkNotNullParameter(list, listName)
            return list!![index]
        }

        // The builder keeps its earlier contents and a null prefix or suffix appends "null"; for
        // example, value 5 with "a" and "b" on an empty builder returns "a5b".
        @JvmStatic
        fun appendAndBuild(value: Int, prefix: String?, suffix: String?, builder: StringBuilder): String {
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun addRuleForSuffix(id: String, start: Int, params: RelativeLayout.LayoutParams, verb: Int) {
            // The anchor id is the hash of the suffix, so id "@+id/x" with start 5 uses
            // "x".hashCode(); a start past the end throws.
            params.addRule(verb, id.substring(start).hashCode())
        }

        @JvmStatic
        fun reportConcatenated(value: String?, prefix: String, tag: String?) {
            // A null value is concatenated as "null" after the prefix.
            zzee.zzc(tag, prefix + value)
        }
    }
}
