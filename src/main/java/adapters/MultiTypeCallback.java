/*
 * One class serves as the implementation of several callback interfaces, and the kind integer
 * given at construction picks the branch each instance method takes. Kind is the only instance
 * state. Alongside these sit static arithmetic, string-building, logging and preference helpers
 * that share no state with the callbacks or with each other.
 */
package adapters;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;

import app.extractor.ExtractorFactory;
import app.media.PlayerEventListener;
import app.util.Listeners;
import app.util.Platform;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapters.ByteDanceMediationAdapter;
import com.explorestack.protobuf.CodedOutputStream;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;
import java.util.regex.Matcher;

import org.json.JSONObject;

public final class MultiTypeCallback implements
        Listeners.Event,
        ExtractorFactory.Loader.ConstructorSupplier,
        CheckedFunction,
        MediaCodecUtil.ScoreProvider,
        ListenerSet.Event,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
        FeatureManager.Callback ,
        Bundleable.Creator
{

    /**
     * The visible branches use 24 in onCompleted, 1, 2, 3 and 16 in invoke, and 4 in
     * getConstructor; any other value falls to each method's default branch.
     */
    public final int kind;

    public static long durationNanos(VectorizedDurationBasedAnimationSpec spec) {
        // The L suffix makes the multiply run in long arithmetic, so values 300 and 50 give
        // 350,000,000 without int overflow.
        return (spec.f() + spec.g()) * 1000000L;
    }

    public static int computeIndex(int expected, int portrait, int landscape, int large) {
        // Division happens first and truncates: 7, 2, 3, 1 gives 7/2=3, then 9, then 10. A zero
        // portrait throws ArithmeticException.
        return (expected / portrait * landscape) + large;
    }

    public static int computeScaledOffset(int gi, int jgi, int li, int fi, int mi) {
        // Example: gi 1, jgi 2, li 3, fi 4, mi 5 gives (3*3+4)*5 = 65. Overflow wraps silently in
        // int.
        return ((gi + jgi) * li + fi) * mi;
    }
    public static int computeLongOffset(int pEnd, int start, long longGap) {
        return (kotlin.n_2.b(longGap) + pEnd) * start;
    }

    public static int toIntExact(final long longValue) {
        // The cast keeps the low 32 bits, so only values that survive the round trip are returned.
        // For example, 2147483648 casts to -2147483648, fails the check and throws.
        int i = (int) longValue;
        if (longValue == (long) i) {
            return i;
        }
        throw new ArithmeticException();
    }

    public static int parseGroupInt(Matcher matcher, int group, int radix) {
        // requireNonNull throws when the group did not take part in the match, and parseInt throws
        // NumberFormatException on bad digits. Group text "ff" with radix 16 gives 255.
        final CharSequence valueStr = Objects.requireNonNull(matcher.group(group));
        return Integer.parseInt(valueStr.toString(), radix);
    }

    public static String joinWithSeparators(int width, int height, String separator1, String separator2, StringBuilder sb) {
        // The builder is mutated and its whole contents are returned, including any earlier text.
        // 1920, 1080, "x", "" appends "1920x1080".
        return sb.append(width).append(separator1).append(height).append(separator2).toString();
    }

    public static String appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static StringBuilder buildString(int value1, String prefix, String suffix) {
        // Returns the builder rather than a String so callers can keep appending. 5, "a", "b"
        // gives "a5b".
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value1);
        sb.append(suffix);
        return sb;
    }
    public static void invokeComposable(int value, ComposableLambdaImpl fn, SkippableUpdater updateFn, ComposerImpl composer, int scopeId) {
        fn.invoke(updateFn, composer, value);
        composer.C(scopeId);
    }

    public static void logWarning(int messageCode, String prefix, String tag) {
        StringBuilder message = new StringBuilder(prefix);
        message.append(messageCode);
        Log.w(tag, message.toString());
    }

    public static void removeTrailingChars(int count, StringBuilder sb) {
        // count must not exceed the current length, or setLength throws. A negative count grows
        // the builder with zero chars instead.
        sb.setLength(sb.length() - count);
    }
    public static void putStringPref(SharedPreferences sharedPreferences, String key, String value) {
        // apply() commits in the background and reports no success or failure.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public MultiTypeCallback(int kind) {
        this.kind = kind;
    }

    public MultiTypeCallback(Object source, int kind, Object first, Object second) {
        this.kind = kind;
    }

    public MultiTypeCallback(Object source, Serializable payload, int kind) {
        this.kind = kind;
    }

    public static void logAdEvent(StringBuilder sb, MaxAdListener listener, com.applovin.impl.sdk.o_2 logger, String event) {
        sb.append(listener);
        logger.a(event, sb.toString());
    }

    public static void logAdapterMessage(StringBuilder sb, String format, ByteDanceMediationAdapter adapter) {
        sb.append(format);
        adapter.log(sb.toString());
    }

    public static boolean optBooleanEquals(JSONObject json, String key, Boolean value) {
        // value must be non-null. optBoolean yields false for a missing key, so Boolean.FALSE also
        // matches an absent entry.
        return value.equals(json.optBoolean(key));
    }

    public static int computeMessageSize(int value, int baseSize, int additionalSize, int extra) {
        // The first term is the varint byte count of value read as unsigned, from 1 to 5. Value
        // 300 takes 2 bytes, so 300, 10, 4, 1 gives 17.
        return CodedOutputStream.computeUInt32SizeNoTag(value) + baseSize + additionalSize + extra;
    }

    public static int sumValues(int size1, int extra1, int extra2, int extra3, int extra4) {
        return size1 + extra1 + extra2 + extra3 + extra4;
    }

    @Override
    public void onCompleted(boolean result) {
        // Kind 24 routes to the app-events starter; every other kind goes to the lifecycle
        // tracker.
        switch (kind) {
            case 24:
                AppEventsManager$start$1.d(result);
                break;
            default:
                ActivityLifecycleTracker.c(result);
        }
    }

    @Override
    public void invoke(Object t) {
        // Every branch only casts t and calls getClass. The visible effect is a ClassCastException
        // when t is not the expected listener type, or a NullPointerException when t is null.
        // Kinds 1 to 3 expect PlayerEventListener and all others AnalyticsListener.
        switch (kind) {
            case 1:
                ((PlayerEventListener) t).getClass();
                break;
            case 2:
                ((PlayerEventListener) t).getClass();
                break;
            case 3:
                ((PlayerEventListener) t).getClass();
                break;
            case 16:
                ((AnalyticsListener) t).getClass();
                break;
            default:
                ((AnalyticsListener) t).getClass();
        }
    }

    @Override
    public int getScore(Object o) {
        String name = ((MediaCodecInfo) o).name;
        // Names with either software-codec prefix score 1. Below API 26, the one listed raw audio
        // decoder scores -1, and everything else scores 0. For example, "c2.android.aac.decoder"
        // scores 1.
        return !name.startsWith("OMX.google") && !name.startsWith("c2.android") ? (Platform.apiLevel < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0 : 1;
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Constructor<? extends Extractor> constructor = null;
        // Kind 4 probes the exoplayer2 extension classes and other kinds the media3 ones. A
        // missing extension class surfaces as ClassNotFoundException to the caller.
        switch (kind) {
            case 4:
                // Boolean.TRUE.equals tolerates a null result from isAvailable, and the
                // constructor is returned only when the library reports itself available.
                if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(app.extractor.Extractor.class).getConstructor(Integer.TYPE);
                }
                break;
            default:
                int[] order = DefaultExtractorsFactory.g;
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
                }
        }
        // Reached when the library is not available, so callers get null instead of a constructor.
        return constructor;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle){
        // Keys are the indexes 0 to 4 written in base 36, which for these indexes are just "0" to
        // "4". Missing longs default to Long.MIN_VALUE + 1, and missing floats to
        // -Float.MAX_VALUE.
        return new MediaItem.LiveConfiguration(
                bundle.getLong(Integer.toString(0, 36), -9223372036854775807L),
                bundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
                bundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
                bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f),
                bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f));
    }
    @Override
    public Object apply(Object t) {
        return CheckedFunctionUtils.c(t);
    }


}
