/*
 * Gathers several callback interfaces in one class, and its final int kind chooses the branch in
 * invoke. Its apply decodes the rows of the transport-context query run by ChainedCallbacks kind
 * 0. Method a parses a serialized ChaCha20-Poly1305 key, decode turns image bytes into a Bitmap
 * through BitmapUtil, and evaluate matches four-character frame ids. The static helpers are
 * standalone string, arithmetic and map routines with no shared state.
 */
package app.callbacks3;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.media3.common.FlagSet;
import androidx.media3.common.ParserException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.BitmapUtil;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;

import com.applovin.mediation.adapters.BigoAdsMediationAdapter;
import com.bytedance.sdk.component.adexpress.dynamic.cm.xyk;
import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.LazyStringList;
import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function2;

import adapters.MultiTypeCallback;
import aead.ChaChaPolyKey;
import aead.ChaChaPolyVariants;
import app.dispatch.CryptoKey;
import app.media.PlayerEventListener;
import counters.EventCounters;
import keybytes.SecretKeyBytes;
import keyproto.ChaCha20Poly1305KeyProto;
import listeners.ListenerRegistry;
import priority.PriorityMapper;
import secrets.SecretKeyAccessToken;
import transport.TransportContext;
import transport.TransportContextImpl;

public final class DecodingCallbacks implements SqlEventStore.DbFunction, v1.Transforms.Transform,
        com.google.crypto.tink.internal.c_2.a_2, ListenerRegistry.Builder,
        com.google.android.exoplayer2.mediacodec.e, CacheKeyFactory, ListenerSet.Event,
        ListenerSet.IterationFinishedEvent, BitmapFactoryImageDecoder.BitmapDecoder, FeatureManager.Callback {
    /**
     * Read by invoke. The constructors set it to 2, 3, 5 or 22, or to a passed value.
     */
    public final int kind;

    public DecodingCallbacks(int callbackType) {
        this.kind = callbackType;
    }

    /**
     * Example: (10 + 5) - 3 - 2 = 10.
     */
    public static int addThenSubtract(int a, int b, int c, int d) {
        return (a + b) - c - d;
    }

    public static int computeStringFieldSize(LazyStringList list, int index, int outer) {
        // getRaw takes the element as stored, without converting it to a String first. Its
        // untagged encoded size is added to outer, which acts as a running total.
        return GeneratedMessageV3.computeStringSizeNoTag(list.getRaw(index)) + outer;
    }

    public static SkippableUpdater createSkippableUpdater(Composer nc, ViewConfiguration configuration, Function2 f2, Composer vc) {
        Updater.b(nc, configuration, f2);
        nc.p();
        return new SkippableUpdater<>(vc);
    }

    /**
     * toHexString treats the int as unsigned, so -1 appends "ffffffff" and 255 appends "ff". b is
     * changed as well as read out.
     */
    public static String appendHex(int hexInt, StringBuilder b) {
        b.append(Integer.toHexString(hexInt));
        return b.toString();
    }

    public static String concatObject(Object obj, String str2) {
        return new StringBuilder(str2).append(obj).toString();
    }

    /**
     * Example: ("x", 5, '!') gives "x5!".
     */
    public static String concatIntChar(String v1, int v2, char v3) {
        return new StringBuilder(v1).append(v2).append(v3).toString();
    }

    public static StringBuilder newBuilder(String str2) {
        return new StringBuilder().append(str2);
    }

    public static void checkValues(int v1, int v2, int v3, int v4, int v5) {
        Util.I(v1);
        Util.I(v2);
        Util.I(v3);
        Util.I(v4);
        Util.I(v5);
    }

    public static void composeGroup(int groupKey, ComposerImpl nc, int composersVoice, Function2 composableFn) {
        nc.x(groupKey);
        nc.c(composersVoice, composableFn);
    }

    /**
     * The whole builder is logged, including any text already in b before this call.
     */
    public static void logToAdapter(StringBuilder b, String text, BigoAdsMediationAdapter adapter) {
        b.append(text);
        adapter.log(b.toString());
    }

    /**
     * The second pair is stored reversed: the String v2 is the key and the boxed int k2 the value.
     * So ("a", 1, 2, "b") leaves {a=1, b=2}, and if v2 equals k1 the second put replaces the
     * first.
     */
    public static void putEntryPair(HashMap a, String k1, Integer v1, int k2, String v2) {
        a.put(k1, v1);
        a.put(v2, k2);
    }

    /**
     * TextUtils.equals treats two nulls as equal and a single null as unequal.
     */
    public static boolean isTextEqual(xyk a, String b) {
        return TextUtils.equals(a.yd().jd(), b);
    }

    /**
     * Example: ((2 * 3) + 1) * 4 = 28.
     */
    public static int multiplyAddMultiply(int a, int b, int dx, int dy) {
        return ((a * b) + dx) * dy;
    }

    /**
     * Stores the same reversed second pair as putEntryPair.
     */
    public static void putEntryPairAlt(HashMap map, String k1, Integer v1, int k2, String v2) {
        map.put(k1, v1);
        map.put(v2, k2);
    }

    /**
     * Fixes kind at 2, a PlayerEventListener case in invoke.
     */
    public DecodingCallbacks(PlayerEventListener.EventTime eventTime, int i, int i2) {
        this.kind = 2;
    }

    public DecodingCallbacks(PlayerEventListener.EventTime eventTime, EventCounters counters) {
        this.kind = 3;
    }

    public DecodingCallbacks(PlayerEventListener.EventTime eventTime, boolean enabled) {
        this.kind = 5;
    }

    /**
     * Kind 22 has no case in invoke, so it takes the default AnalyticsListener branch.
     */
    public DecodingCallbacks(AnalyticsListener.EventTime eventTime) {
        this.kind = 22;
    }

    /**
     * The third argument becomes kind.
     */
    public DecodingCallbacks(Object obj, int i, int callbackType, long l) {
        this.kind = callbackType;
    }

    /**
     * Checks the type URL, parses keyTemplate.c as a ChaCha20Poly1305KeyProto and requires version
     * 0. It then builds the key from the variant chosen by keyTemplate.e, the key bytes and
     * keyTemplate.f.
     */
    @Override
    public CryptoKey a(com.google.crypto.tink.internal.t_2 keyTemplate) throws GeneralSecurityException {
        SecretKeyAccessToken secretKeyAccess = SecretKeyAccessToken.INSTANCE;
        if (!keyTemplate.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            ChaCha20Poly1305KeyProto proto = ChaCha20Poly1305KeyProto.parseFrom(keyTemplate.c, com.google.crypto.tink.shaded.protobuf.n_2.a());
            if (proto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            ChaChaPolyVariants variant = ChaChaPolyVariants.fromOutputPrefix(keyTemplate.e);
            return ChaChaPolyKey.create(
                    variant,
                    SecretKeyBytes.copyOf(proto.getKeyValue().toByteArray(), secretKeyAccess),
                    keyTemplate.f);
        } catch (InvalidProtocolBufferException e) {
            // A malformed proto is reported as GeneralSecurityException without the parse cause.
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }

    @Override
    public Object apply(Object input) {
        // Builds one TransportContext per cursor row, in cursor order, and an empty cursor gives
        // an empty list. Columns 1, 2 and 3 hold backend name, priority and extras, matching the
        // SELECT in ChainedCallbacks kind 0.
        ArrayList transportContexts = new ArrayList<>();
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            TransportContextImpl.Builder builder = TransportContext.builder();
            builder.setBackendName(cursor.getString(1));
            // The stored int priority is turned back into a priority value by
            // PriorityMapper.fromValue.
            builder.priority = PriorityMapper.fromValue(cursor.getInt(2));
            String extras = cursor.getString(3);
            // extras is stored as Base64 text, and flag 0 is Base64.DEFAULT. A NULL column stays
            // null instead of becoming an empty array.
            builder.extras = extras == null ? null : Base64.decode(extras, 0);
            transportContexts.add(builder.build());
        }
        return transportContexts;
    }

    @Override
    public void b(Object obj, FlagSet flagSet) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    }

    @Override // androidx.media3.exoplayer.image.BitmapFactoryImageDecoder.BitmapDecoder
    public Bitmap decode(byte[] data, int length) throws ImageDecoderException {
        // In media3, ParserException extends IOException, so it must be caught first. It gets a
        // message built from both data.length and length, while other IOExceptions are wrapped as
        // they are.
        try {
            return BitmapUtil.a(data, length);
        } catch (ParserException e) {
            int i = data.length;
            String str = MultiTypeCallback.joinWithSeparators(i, length, ", input length = ", ")", new StringBuilder("Could not decode image data with BitmapFactory. (data.length = "));
            throw new ImageDecoderException(str, e);
        } catch (IOException e2) {
            throw new ImageDecoderException(e2);
        }
    }

    // Accepts the ids "COMM" and "MLLT"; when the first argument is 2 the fourth character is not compared.
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Example: (2, 67, 79, 77, 0) is accepted because the fourth id is skipped, while (3, 67,
        // 79, 77, 0) is rejected.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public void invoke(Object listener) {
        // Every case except 20 only casts the listener; 20 calls onRenderedFirstFrame. A listener
        // of the wrong type throws ClassCastException.
        switch (kind) {
            case 2:
                ((PlayerEventListener) listener).getClass();
                return;
            case 3:
                ((PlayerEventListener) listener).getClass();
                return;
            case 4:
                ((PlayerEventListener) listener).getClass();
                return;
            case 20:
                ((Player.Listener) listener).onRenderedFirstFrame();
                return;
            case 21:
                ((AnalyticsListener) listener).getClass();
                return;
            case 5:
                ((PlayerEventListener) listener).getClass();
                return;
            default:
                ((AnalyticsListener) listener).getClass();
                return;
        }
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean success) {
        FacebookSdk.h(success);
    }
}
