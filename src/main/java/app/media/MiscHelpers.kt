/*
 * Groups unrelated adapter code behind one class whose integer type picks what each shared
 * interface method does, plus a companion of static helpers that never read type. Constructors
 * only fix type. fromBundle, invoke and onCompleted branch on it, while the other overrides return
 * constants or forward a cast argument. The string helpers append to a caller-owned StringBuilder
 * and mostly return its whole current text.
 */
package app.media

import J0.b_2
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.extractor.TrackOutput
import com.explorestack.protobuf.MapField
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.M_2
import com.google.android.exoplayer2.Y_2
import com.google.android.exoplayer2.b0_2
import com.google.android.exoplayer2.k0_2
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.gms.ads.internal.zzt
import com.mbridge.msdk.foundation.tools.o0
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.vast.parser.StaticResourceParser
import org.json.JSONObject

/** Shared callback implementation; [type] selects the behaviour of the multi-purpose members. */
class MiscHelpers(@JvmField val type: Int) :
    v1.k.a_2,
    SnapPositionInLayout,
    ListenerSet.Event<Any?>,
    DrmSessionManager.DrmSessionReference,
    FeatureManager.Callback,
    Bundleable.Creator<Bundleable>,
    Predicate<Any?>,
    CheckedFunction<Any?, Any?>,
    com.yandex.div.histogram.f {

  constructor(type: Int, first: Any?, second: Any?) : this(type)

  /**
   * The next three constructors fix type to 2, 3 and 4, so all three land in the invoke branches
   * that cast the listener to b_2.
   */
  constructor(source: b_2.a_2?, index: Int) : this(2)

  constructor(source: b_2.a_2?, index: Int, first: Long, second: Long) : this(3)

  constructor(source: b_2.a_2?, flag: Boolean) : this(4)

  constructor(owner: Any?, value: Long, type: Int) : this(type)

  companion object {

    @JvmStatic
    fun entryIterator(map: MapField<*, *>): Iterator<*> =
        map.getMap().entries.iterator()

    @JvmStatic
    fun writeSampleData(output: TrackOutput, buffer: ParsableByteArray, size: Int) {
      output.a(buffer, size, 0)
    }

    @JvmStatic
    fun parseTypeField(
        logger: com.yandex.div.serialization.e,
        key: String?,
        json: JSONObject,
        jsonKey: String?,
        topLevelJson: JSONObject,
    ): String {
      // The value is read from topLevelJson under "type". A String is returned, a missing value
      // throws the exception built by U4.e.i, and any other value, such as the number 5, throws
      // the one built by U4.e.n.
      val typeField = com.yandex.div.internal.parser.f.a("type", topLevelJson)
      when {
        typeField == null -> throw U4.e.i("type", topLevelJson)
        typeField is String -> return typeField
        else -> throw U4.e.n(topLevelJson, "type", typeField)
      }
    }

    // Writes the clock value from zzt.zzk().currentTimeMillis() into outBuffer under key,
    // replacing any earlier value there.
    @JvmStatic
    fun getCurrentTime(outBuffer: android.os.Bundle, key: String) =
        outBuffer.putLong(key, zzt.zzk().currentTimeMillis())

    @JvmStatic
    fun clipRect(canvas: Canvas, rect: androidx.compose.ui.geometry.Rect) =
        canvas.h(rect, ClipOp.b)

    @JvmStatic
    fun clipPath(canvas: Canvas, enclosingPath: androidx.compose.ui.graphics.Path) =
        canvas.m(enclosingPath, ClipOp.b)

    // Int arithmetic wraps on overflow. For example, first 2, second 3, factor 4 and total 30 give
    // 30 - 5 * 4 = 10.
    @JvmStatic
    fun subtractScaledSum(first: Int, second: Int, factor: Int, total: Int): Int =
        total - (first + second) * factor

    @JvmStatic
    fun settingForCurrentApp(manager: com.mbridge.msdk.setting.h): com.mbridge.msdk.setting.g_2? =
        manager.d(com.mbridge.msdk.foundation.controller.c_2.m().b())

    /** Returns "=" repeated [count] times. */
    @JvmStatic
    fun repeatEquals(count: Int): String {
      // Negative counts are rejected before any allocation.
      if (count < 0) {
        throw IllegalArgumentException("count is negative: $count")
      }
      // Zero returns the empty string and one returns the literal, both without a builder. Count 3
      // builds "===" in a builder sized to exactly 3 chars.
      if (count != 0) {
        if (count == 1) {
          return "="
        }
        if (1 > Int.MAX_VALUE / count) {
          throw OutOfMemoryError(
              "Repeating 1 bytes String $count times will produce a String exceeding maximum size.")
        }
        val builder = StringBuilder(count)
        for (i in 0 until count) {
          builder.append("=")
        }
        return builder.toString()
      }
      return ""
    }

    // Returns the whole builder text, not just what was added: builder "a=", value 5 and suffix
    // ")" give "a=5)". A null value or suffix is appended as "null".
    @JvmStatic
    fun appendValueAndSuffix(value: Any?, suffix: String?, builder: StringBuilder): String {
      builder.append(value)
      builder.append(suffix)
      return builder.toString()
    }

    @JvmStatic
    fun appendFlagAndChar(builder: StringBuilder, flag: Boolean, c: Char): String {
      builder.append(flag)
      builder.append(c)
      return builder.toString()
    }

    @JvmStatic
    fun startBuilder(prefix: String, text: String?): StringBuilder =
        StringBuilder(prefix).append(text)

    // Only mutates builder and returns nothing: 3, 4, "x", "px" append "3x4px".
    @JvmStatic
    fun appendIntsWithSuffixes(
        first: Int,
        second: Int,
        firstSuffix: String?,
        secondSuffix: String?,
        builder: StringBuilder,
    ) {
      builder.append(first)
      builder.append(firstSuffix)
      builder.append(second)
      builder.append(secondSuffix)
    }

    // Appends the throwable's message, or "null" when it has none. The entire builder text,
    // including any earlier prefix, then goes to o0.a with tag.
    @JvmStatic
    fun logErrorMessage(builder: StringBuilder, error: Throwable, tag: String?) {
      builder.append(error.message)
      o0.a(tag, builder.toString())
    }
  }

  /**
   * Ignores every size and padding argument and always returns 0.
   */
  override fun a(layoutSize: Int, itemSize: Int, beforePadding: Int, afterPadding: Int): Int {
    return 0
  }

  /**
   * Throws ClassCastException unless value is a String.
   */
  override fun apply(value: Any?): Any? {
    return StaticResourceParser.b(value as String)
  }

  override fun b(): Boolean {
    return false
  }

  /**
   * Type 20 rebuilds an M_2 through its builder, and every other type rebuilds a k0_2.b_2 object.
   * Keys missing from the bundle leave the builder's own defaults in place.
   */
  override fun fromBundle(bundle: Bundle): Bundleable {
    return when (type) {
      20 -> {
        // Bundle keys are field numbers written in base 36.
        val builder = M_2.a_2()
        // Integer.toString(n, 36) keeps 0 to 9 as digits, turns 10 into "a" and 29 into "t", and
        // turns 1000 into "rs".
        builder.a = bundle.getCharSequence(Integer.toString(0, 36))
        builder.b = bundle.getCharSequence(Integer.toString(1, 36))
        builder.c = bundle.getCharSequence(Integer.toString(2, 36))
        builder.d = bundle.getCharSequence(Integer.toString(3, 36))
        builder.e = bundle.getCharSequence(Integer.toString(4, 36))
        builder.f = bundle.getCharSequence(Integer.toString(5, 36))
        builder.g = bundle.getCharSequence(Integer.toString(6, 36))
        val byteArray = bundle.getByteArray(Integer.toString(10, 36))
        // containsKey is checked because getInt returns 0 for a missing key, so an absent key 29
        // becomes null instead of 0.
        val integer =
            if (bundle.containsKey(Integer.toString(29, 36)))
                Integer.valueOf(bundle.getInt(Integer.toString(29, 36)))
            else null
        // The array is cloned, so the builder holds its own copy rather than the bundle's.
        builder.j = byteArray?.clone()
        builder.k = integer
        builder.l = bundle.getParcelable<Uri>(Integer.toString(11, 36))
        builder.w = bundle.getCharSequence(Integer.toString(22, 36))
        builder.x = bundle.getCharSequence(Integer.toString(23, 36))
        builder.y = bundle.getCharSequence(Integer.toString(24, 36))
        builder.B = bundle.getCharSequence(Integer.toString(27, 36))
        builder.C = bundle.getCharSequence(Integer.toString(28, 36))
        builder.D = bundle.getCharSequence(Integer.toString(30, 36))
        builder.E = bundle.getBundle(Integer.toString(1000, 36))
        val containsKey = bundle.containsKey(Integer.toString(8, 36))
        // One creator decodes both nested bundles under keys 8 and 9. Each is decoded only when
        // its key exists and maps to a non-null Bundle.
        val ratingCreator: androidx.room.a_2 = b0_2.b
        if (containsKey) {
          val ratingBundle = bundle.getBundle(Integer.toString(8, 36))
          if (ratingBundle != null) {
            builder.h = ratingCreator.fromBundle(ratingBundle) as b0_2
          }
        }
        if (bundle.containsKey(Integer.toString(9, 36))) {
          val ratingBundle = bundle.getBundle(Integer.toString(9, 36))
          if (ratingBundle != null) {
            builder.i = ratingCreator.fromBundle(ratingBundle) as b0_2
          }
        }
        // Each int and boolean field below is set only when its key is present, so a stored 0 or
        // false stays distinct from an absent key.
        if (bundle.containsKey(Integer.toString(12, 36))) {
          builder.m = bundle.getInt(Integer.toString(12, 36))
        }
        if (bundle.containsKey(Integer.toString(13, 36))) {
          builder.n = bundle.getInt(Integer.toString(13, 36))
        }
        if (bundle.containsKey(Integer.toString(14, 36))) {
          builder.o = bundle.getInt(Integer.toString(14, 36))
        }
        if (bundle.containsKey(Integer.toString(15, 36))) {
          builder.p = bundle.getBoolean(Integer.toString(15, 36))
        }
        if (bundle.containsKey(Integer.toString(16, 36))) {
          builder.q = bundle.getInt(Integer.toString(16, 36))
        }
        if (bundle.containsKey(Integer.toString(17, 36))) {
          builder.r = bundle.getInt(Integer.toString(17, 36))
        }
        if (bundle.containsKey(Integer.toString(18, 36))) {
          builder.s = bundle.getInt(Integer.toString(18, 36))
        }
        if (bundle.containsKey(Integer.toString(19, 36))) {
          builder.t = bundle.getInt(Integer.toString(19, 36))
        }
        if (bundle.containsKey(Integer.toString(20, 36))) {
          builder.u = bundle.getInt(Integer.toString(20, 36))
        }
        if (bundle.containsKey(Integer.toString(21, 36))) {
          builder.v = bundle.getInt(Integer.toString(21, 36))
        }
        if (bundle.containsKey(Integer.toString(25, 36))) {
          builder.z = bundle.getInt(Integer.toString(25, 36))
        }
        if (bundle.containsKey(Integer.toString(26, 36))) {
          builder.A = bundle.getInt(Integer.toString(26, 36))
        }
        M_2(builder)
      }
      else -> {
        // Missing keys fall back to index 0, duration -9223372036854775807, offset 0 and flag
        // false.
        val index = bundle.getInt(Integer.toString(0, 36), 0)
        val duration = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L)
        val offset = bundle.getLong(Integer.toString(2, 36), 0L)
        val flag = bundle.getBoolean(Integer.toString(3, 36))
        // Without a nested bundle under key 4, the shared AdPlaybackState.h is used instead of
        // decoding one.
        val adBundle = bundle.getBundle(Integer.toString(4, 36))
        val state =
            if (adBundle != null) AdPlaybackState.j.fromBundle(adBundle) as AdPlaybackState
            else AdPlaybackState.h
        val period = k0_2.b_2()
        period.g(null, null, index, duration, offset, state, flag)
        period
      }
    }
  }

  /**
   * Types 0 to 4, 11 and 12 only cast the listener, so a listener of the wrong class throws
   * ClassCastException and a matching one gets no call. Every other type calls
   * onRenderedFirstFrame on a Y_2.c_2.
   */
  override fun invoke(listener: Any?) {
    when (type) {
      0 -> {
        listener as b_2
      }
      1 -> {
        listener as b_2
      }
      2 -> {
        listener as b_2
      }
      3 -> {
        listener as b_2
      }
      4 -> {
        listener as b_2
      }
      11 -> {
        listener as AnalyticsListener
      }
      12 -> {
        listener as AnalyticsListener
      }
      else -> (listener as Y_2.c_2).onRenderedFirstFrame()
    }
  }

  /**
   * Type 17 forwards enabled to j, and every other type forwards it to g.
   */
  override fun onCompleted(enabled: Boolean) {
    when (type) {
      17 -> `AppEventsManager$start$1`.j(enabled)
      else -> `AppEventsManager$start$1`.g(enabled)
    }
  }

  override fun release() {}

  /**
   * value must be a Map, otherwise a ClassCastException is thrown.
   */
  override fun test(value: Any?): Boolean {
    @Suppress("UNCHECKED_CAST")
    return ExpirationBasedDnsResourceCache.b(value as Map<Any?, Any?>)
  }
}
