/*
 * Bundles many unrelated single-method callbacks into one final class. The type code fixed at
 * construction picks the branch taken by apply, invoke and onCompleted, while c, d, evaluate and
 * create behave the same for every type. The static helpers share no state with instances and work
 * on their arguments alone. Each branch casts its argument, so a caller must pass a type that
 * matches the interface it hands the object to, or a ClassCastException surfaces at call time.
 */
package app.media;

import androidx.arch.core.util.Function;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import cmac.AesCmac;

import cmackeys.AesCmacKey;

import com.applovin.impl.a3_2;
import com.applovin.impl.q2_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.v4_2;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.I_2;
import com.google.crypto.tink.internal.q_2;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import components.ComponentCreator;
import components.ComponentLookup;

import crypto.CryptoKey;

import decoding.DecoderReuseResult;

import eventing.ListenerRegistry;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;

public final class ConfigurableCallback implements ListenerRegistry.Event, ComponentCreator, q_2.a_2, DoubleFunction, ListenerSet.Event, com.google.common.base.e, Id3Decoder.FramePredicate, Function, FeatureManager.Callback {
    /**
     * This is the only state an instance holds; the constructor taking an event time, format and
     * reuse result fixes it at 1, and the other constructors store the code they are given.
     */
    public final int type;

    public ConfigurableCallback(PlayerEventListener.EventTime eventTime, I_2 format, DecoderReuseResult reuseResult) {
        this.type = 1;
    }

    public ConfigurableCallback(int type) {
        this.type = type;
    }

    public ConfigurableCallback(int type, Object first, Object second) {
        this.type = type;
    }

    /**
     * Divides before multiplying, all in float, then rounds half up: value 5, scale 2 and offset 3
     * give 7.5, which returns 8. A zero scale yields infinity, which Math.round clamps to
     * Integer.MAX_VALUE or MIN_VALUE, and a NaN result returns 0.
     */
    public static int scaleRound(float value, float scale, float offset) {
        return Math.round((float)value / scale * offset);
    }

    /**
     * Performs one multiply-and-add hash step over the float's raw bits, and int overflow wraps
     * silently. For example, 0.0f has bits 0, so index 1 and multiplier 31 give 31, while -0.0f
     * has different bits and gives a different result.
     */
    public static int hashFloat(float value, int index, int multiplier) {
        int i = Float.floatToIntBits(value) + index;
        int j = i * multiplier;
        return j;
    }

    /**
     * Does the same step as hashFloat but seeds it with the list's hashCode. A null list throws
     * NullPointerException, and an empty list hashes to 1 under the List contract, so index 0 with
     * multiplier 31 gives 31.
     */
    public static int hashList(int index, int multiplier, List<?> sum) {
        int i = sum.hashCode() + index;
        int j = i * multiplier;
        return j;
    }

    /**
     * Mutates the caller's builder and returns all of its text, including anything appended before
     * this call.
     */
    public static String appendIntAndString(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Output order differs from parameter order, coming out as prefix, value, suffix, so (7, "a",
     * "b") gives "a7b"; a null value appears as "null".
     */
    public static String concatThree(Object value, String prefix, String suffix) {
        StringBuilder builder = (new StringBuilder(prefix)).append(value);
        String text = builder.append(suffix).toString();
        return text;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static StringBuilder buildIntString(int first, int second, String prefix, String middle, String suffix) {
        return (new StringBuilder(prefix)).append(first).append(middle).append(second).append(suffix);
    }

    public static HashMap mapOfPairs(String firstKey, String firstValue, String secondKey, String secondValue) {
        HashMap map = new HashMap();
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        return map;
    }

    /**
     * Writes each label before its number, so (1, 2, "x=", " y=") appends "x=1 y=2".
     */
    public static void appendIntPairs(int first, int second, String firstLabel, String secondLabel, StringBuilder builder) {
        builder.append(firstLabel);
        builder.append(first);
        builder.append(secondLabel);
        builder.append(second);
    }

    public static void appendIntThenStrings(StringBuilder builder, int value, String first, String second, String third) {
        builder.append(value);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static void appendStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static void appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Type 17 reports the simple class name of the extractor's underlying implementation, type 18
     * reads field c of a TrackGroup, and types 24 to 26 go to separate static helpers. Every other
     * type, including codes meant for other interfaces, falls to the last helper, so the argument
     * must then cast to v4_2.
     */
    @Override
    public final Object apply(Object instance) {
        switch(this.type){
            case 17:
                return ((Extractor)instance).getUnderlyingImplementation().getClass().getSimpleName();
            case 18:
                TrackGroup trackGroup = (TrackGroup)instance;
                TrackGroupArray tgArray = TrackGroupArray.d;
                return trackGroup.c;
            case 24:
                return a3_2.h((v4_2) instance);
            case 25:
                return q2_2.y((v4_2) instance);
            case 26:
                return com.applovin.impl.sdk.ad.b_2.H((v4_2) instance);
            default:
                return AppLovinNativeAdImpl.u((v4_2) instance);
        }
    }

    /**
     * Applies a piecewise curve to the magnitude and restores the sign with copySign. For example,
     * d = -0.5 gives 0.5^0.41667 ≈ 0.74915, minus 0.05213 is 0.69702, divided by 0.94787 is
     * 0.73536, returned as -0.73536, while d = 0.001 stays below the threshold and gives 0.001 /
     * 0.07740 ≈ 0.01292.
     */
    @Override
    public final double c(double d) {
        ColorSpaces colorSpaces = ColorSpaces.a;
        double magnitude = Math.abs(d);
        double divisor;
        if (magnitude < 0.0031308049535603718) {
            divisor = 0.07739938080495357;
        } else {
            divisor = 0.9478672985781991;
            magnitude = Math.pow(magnitude, 0.4166666666666667D) - 0.05213270142180095;
        }

        return Math.copySign(magnitude / divisor, d);
    }

    /**
     * The key must be an AesCmacKey or the cast throws. The MAC is built before the status check,
     * so construction errors surface before the mode error.
     */
    @Override
    public final Object d(CryptoKey key) throws GeneralSecurityException {
        Object fipsStatus = AesCmac.fipsStatus;
        AesCmacKey cmacKey = (AesCmacKey)key;
        AesCmac mac = new AesCmac(cmacKey);
        if (AesCmac.fipsStatus.isCompatible()) {
            return mac;
        } else {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
    }

    /**
     * Because && binds tighter than ||, the fourth byte is not tested when flag is 2, so bytes 67,
     * 79, 77, 0 match with flag 2 but not with flag 3. Otherwise all four bytes must equal 67, 79,
     * 77, 77 or 77, 76, 76, 84.
     */
    @Override
    public final boolean evaluate(int flag, int b1, int b2, int b3, int b4) {
        boolean matches;
        if ((b1 != 67 || b2 != 79 || b3 != 77 || b4 != 77 && flag != 2) && (b1 != 77 || b2 != 76 || b3 != 76 || b4 != 84 && flag != 2)) {
            matches = false;
        } else {
            matches = true;
        }

        return matches;
    }

    @Override
    public final Object create(ComponentLookup lookup) {
        return FirebaseInstallationsRegistrar.a(lookup);
    }

    /**
     * Calls no listener method; getClass only forces the cast, so a listener of the wrong kind
     * throws ClassCastException and a null one throws NullPointerException. Types 0 to 3 expect a
     * PlayerEventListener, and any other type expects an AnalyticsListener.
     */
    @Override
    public final void invoke(Object listener) {
        switch(this.type){
            case 0:
                ((PlayerEventListener)listener).getClass();
                return;
            case 1:
                ((PlayerEventListener)listener).getClass();
                return;
            case 2:
                ((PlayerEventListener)listener).getClass();
                return;
            case 3:
                ((PlayerEventListener)listener).getClass();
                return;
            default:
                ((AnalyticsListener)listener).getClass();
        }

    }

    /**
     * Type 28 forwards the flag to i, and every other type forwards it to k.
     */
    @Override
    public final void onCompleted(boolean enabled) {
        switch (this.type) {
            case 28:
                AppEventsManager$start$1.i(enabled);
                return;
            default:
                AppEventsManager$start$1.k(enabled);
        }
    }
}
