/*
 * Gathers many small, unrelated callbacks behind one class whose only instance state is the int
 * kind fixed at construction. Interface methods with more than one behavior switch on kind, and
 * every unlisted value falls to the default branch. The key parser, the codec scorer and the
 * completion callback ignore kind. The static helpers share no state with instances or with each
 * other; they build billing results, layout params, strings, log lines and serialized sizes, and
 * call the Compose composer in fixed orders. Constructors that take extra arguments discard them
 * and keep only a kind.
 */
package adapters;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;
import androidx.compose.runtime.ComposerImpl;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;
import androidx.media3.extractor.text.SubtitleParser;

import aeadkeys.CtrHmacKey;
import aeadkeys.CtrHmacParameters;
import aeadkeys.CtrHmacProtoConverter;
import aeadproto.CtrHmacKeyProto;
import app.callbacks.DispatchAdapter;
import cryptokeys.KeyBase;
import extractors.ExtractorFactory;
import extractors.MediaExtractor;
import keyaccess.KeyAccessToken;
import playeranalytics.PlaybackListener;
import playerutil.Checks;
import playerutil.ListenerList;
import secretutil.SecretData;

import com.android.billingclient.api.BillingResult;
import com.applovin.impl.l4_2;
import com.applovin.impl.v4_2;
import com.explorestack.protobuf.CodedOutputStream;
import com.explorestack.protobuf.MapEntry;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.L;
import com.google.android.exoplayer2.j0;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.recaptcha.internal.zzln;
import com.google.common.collect.ImmutableList;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import j$.util.Objects;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class TypedDispatcher implements ListenerList.ListenerEvent,
        com.google.crypto.tink.internal.c_2.a_2,
        ExtractorFactory.PluginLoader.ConstructorSource,
        MediaCodecUtil.f,
        ListenerSet.Event,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
        Function,
        FeatureManager.Callback,
        com.google.android.exoplayer2.g_2.a_2 {

    /**
     * Selects the branch used by apply, invoke, fromBundle and getConstructor; an unexpected value
     * behaves like the default case instead of failing.
     */
    public final int kind;

    public TypedDispatcher(int kind) {
        this.kind = kind;
    }

    // Parses the whole buffer and collects every cue into one subtitle
    public static CuesWithTimingSubtitle parseCues(SubtitleParser extractor, byte[] data, int len) {
        ImmutableList.Builder builder = ImmutableList.builder();
        SubtitleParser.OutputOptions options = SubtitleParser.OutputOptions.c;
        Objects.requireNonNull(builder);
        // Cues reach the list only through the adapter holding the builder, so build is called
        // after the parse returns; data is read from offset 0 up to len, and bytes past len are
        // ignored.
        extractor.a(
                data,
                0, len,
                options,
                new DispatchAdapter(builder, 4));
        return new CuesWithTimingSubtitle(builder.build());
    }

    // Adds 100 to the offset while more content can follow
    public static float semanticPosition(LazyLayoutSemanticState state) {
        // For example, d() of 3 gives 103 when a() is true and 3 when it is false.
        return state.a() ? state.d() + 100 : state.d();
    }

    public static float semanticIndex(LazyLayoutSemanticState state) {
        int rawPos = state.c();
        // Weights b() by 500 and adds c(), computed as an int before widening to float; b() of 2
        // and c() of 7 give 1007.
        return state.b() * 500 + rawPos;
    }

    public static int fieldSize(int fieldNumber, int serializedSize, int acc) {
        // Adds zzA's result for the field number to the serialized size and a running total, so
        // calls can be chained to accumulate a size; zzA returning 1 with size 5 and acc 10 gives
        // 16.
        return zzln.zzA(fieldNumber) + serializedSize + acc;
    }

    public static int mapEntrySize(java.util.Map.Entry entry, MapEntry.Builder builder,
                                   int fieldNumber, int acc) {
        // The caller's builder is mutated on every call and keeps the last value set; only the
        // entry's value is written, and the computed size for fieldNumber is added to acc.
        return CodedOutputStream.computeMessageSize(fieldNumber,
                builder.setValue(entry.getValue()).build()) + acc;
    }

    public static android.widget.RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule) {
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(width, height);
        // Uses the one-argument addRule, which sets the rule verb without an anchor view.
        params.addRule(rule);
        return params;
    }

    public static androidx.compose.runtime.MutableState createColorState(
            long colorValue, androidx.compose.runtime.Composer composer) {
        // Wraps the packed color long in a Color before passing it with the composer to k;
        // composer.L() runs only after the state exists.
        androidx.compose.runtime.MutableState state =
                androidx.compose.runtime.SnapshotStateKt.k(
                        new androidx.compose.ui.graphics.Color(colorValue), composer);
        composer.L();
        return state;
    }

    // BillingResult BillingResult.newBuilder().setResponseCode(code).setDebugMessage(msg).build()
    public static BillingResult createBillingResult(int code, String msg) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(code);
        builder.setDebugMessage(msg);
        return builder.build();
    }

    public static l4_2 createTimedValue(String value, long duration, java.util.concurrent.TimeUnit unit) {
        // Converts to milliseconds first, so 2 SECONDS becomes 2000; toMillis saturates at
        // Long.MAX_VALUE instead of overflowing.
        long platform = unit.toMillis(duration);
        return l4_2.a(value, platform);
    }

    public static String concatenate(long header, String finalString, String tag) {
        // The order is finalString, header, tag: "id=", 42 and ";" give "id=42;".
        return new StringBuilder(finalString).append(header).append(tag).toString();
    }

    public static String appendBoolean(StringBuilder sb, boolean z, String tag) {
        // Appends to the caller's builder, so sb keeps the added text; the result is the builder's
        // whole content, not only the appended part.
        sb.append(z);
        sb.append(tag);
        return sb.toString();
    }

    public static String appendMessage(org.json.JSONException e, StringBuilder sb) {
        // When getMessage returns null, StringBuilder appends the text "null".
        sb.append(e.getMessage());
        return sb.toString();
    }

    public static void invokeWithFlags(int key, kotlin.jvm.functions.Function2 block, ComposerImpl composer, boolean z3, boolean z4) {
        // The block runs first and receives the composer and the key boxed as an Integer; V is
        // then applied with z3 and then with z4.
        block.invoke(composer, key);
        composer.V(z3);
        composer.V(z4);
    }

    public static void applyFlags(ComposerImpl composer, boolean z1, boolean z2, boolean z3, boolean z4) {
        // Calls V four times in argument order; swapping arguments changes the sequence the
        // composer sees.
        composer.V(z1);
        composer.V(z2);
        composer.V(z3);
        composer.V(z4);
    }

    public static void logDebug(String f1, String f2, String tag) {
            // Joins the two pieces with no separator and logs them at debug level through the
            // platform log.
            android.util.Log.d(tag, new StringBuilder(f1).append(f2).toString());
        }

    public static void logMessage(String f1, String f2, String tag) {
        // The same join as logDebug, but routed through the media3 Log's g method instead of the
        // platform log.
        androidx.media3.common.util.Log.g(tag, new StringBuilder(f1).append(f2).toString());
    }

    @Override
    public Object apply(Object obj) {
        // Kind 22 routes to u and every other kind routes to D; obj must be a v4_2, or the cast
        // throws ClassCastException.
        switch (kind) {
            case 22:
                return com.applovin.impl.sdk.ad.b_2.u((v4_2) obj);
            default:
                return com.applovin.impl.sdk.ad.b_2.D((v4_2) obj);
        }
    }

    // Each event only checks that the listener is present and of the expected type
    @Override
    public void invoke(Object target) {
        // Kinds 1 to 4 cast to PlaybackListener, and 15 and all others cast to AnalyticsListener.
        // A listener of the wrong type throws ClassCastException, and a null target throws
        // NullPointerException from getClass.
        switch (kind) {
            case 1:
                ((PlaybackListener) target).getClass();
                return;
            case 2:
                ((PlaybackListener) target).getClass();
                return;
            case 3:
                ((PlaybackListener) target).getClass();
                return;
            case 4:
                ((PlaybackListener) target).getClass();
                return;
            case 15:
                ((AnalyticsListener) target).getClass();
                return;
            default:
                ((AnalyticsListener) target).getClass();
                return;
        }
    }

    @Override
    public void onCompleted(boolean appEventsCollectionEnabled) {
        // Forwards the flag unchanged to the static b; kind is not consulted.
        AppEventsManager$start$1.b(appEventsCollectionEnabled);
    }

    // Parses a serialized AES-CTR-HMAC AEAD key into its parameters and key material
    @Override
    public KeyBase a(com.google.crypto.tink.internal.t_2 serialization)
            throws GeneralSecurityException {
        // This token is passed to SecretData.copyFrom when the raw key bytes are wrapped further
        // down.
        KeyAccessToken partialKeyAccess = KeyAccessToken.INSTANCE;
        // The type URL is checked before any parsing, so bytes for another key type are never
        // decoded; this throws IllegalArgumentException rather than GeneralSecurityException.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
        }
        try {
            // Parses from serialization.c using the registry from n_2.a(); a malformed buffer ends
            // in the catch below.
            CtrHmacKeyProto proto =
                    CtrHmacKeyProto.parse(
                            serialization.c,
                            com.google.crypto.tink.shaded.protobuf.n_2.a());
            if (proto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            CtrHmacParameters.Builder parametersBuilder = new CtrHmacParameters.Builder();
            // The fields start cleared and the variant starts at DEFAULT. Each size is assigned
            // only after its check passes, and the variant is overwritten later from
            // serialization.e.
            parametersBuilder.aesKeySize = null;
            parametersBuilder.hmacKeySize = null;
            parametersBuilder.tagSize = null;
            parametersBuilder.hashType = null;
            parametersBuilder.variant = CtrHmacParameters.Variant.DEFAULT;

            int keySize = proto.getCtrKey().getKeyValue().size();
            // The AES key must be exactly 16, 24 or 32 bytes; a 20-byte key throws here before the
            // HMAC key is examined.
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(
                        String.format(
                                "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                keySize));
            }
            parametersBuilder.aesKeySize = keySize;

            int hmacKeySize = proto.getHmacKey().getKeyValue().size();
            // Any HMAC key of 16 bytes or more passes; there is no upper bound.
            if (hmacKeySize < 16) {
                throw new InvalidAlgorithmParameterException(
                        String.format(
                                "Invalid key size in bytes %d; HMAC key must be at least 16 bytes",
                                hmacKeySize));
            }
            parametersBuilder.hmacKeySize = hmacKeySize;

            int tagSize = proto.getHmacKey().getParams().getTagSize();
            // The tag size comes from the HMAC params, not from the key bytes; 9 fails and 10
            // passes.
            if (tagSize < 10) {
                throw new GeneralSecurityException(
                        String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize));
            }
            parametersBuilder.tagSize = tagSize;

            // Hash type comes from the proto's HMAC params, while the variant comes from
            // serialization.e rather than from the proto.
            parametersBuilder.hashType = CtrHmacProtoConverter.toHashType(proto.getHmacKey().getParams().getHash());
            parametersBuilder.variant = CtrHmacProtoConverter.toVariant(serialization.e);
            CtrHmacParameters parameters = parametersBuilder.build();

            CtrHmacKey.Builder b = new CtrHmacKey.Builder();
            // The key fields are cleared and then filled. Both byte arrays are copied from the
            // proto into SecretData with the token, and the id requirement comes from
            // serialization.f.
            b.aesKeyBytes = null;
            b.hmacKeyBytes = null;
            b.idRequirement = null;
            b.parameters = parameters;
            b.aesKeyBytes = SecretData.copyFrom(proto.getCtrKey().getKeyValue().toByteArray(), partialKeyAccess);
            b.hmacKeyBytes = SecretData.copyFrom(proto.getHmacKey().getKeyValue().toByteArray(), partialKeyAccess);
            b.idRequirement = serialization.f;
            return b.build();
        } catch (InvalidProtocolBufferException e) {
            // Only protobuf parse failures are translated here; the size and version checks above
            // throw their own exceptions, which propagate unchanged.
            throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
        }
    }

    @Override
    public com.google.android.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kind 27 rebuilds an L.g_2 from entries keyed by the base-36 strings "0", "1" and "2";
        // all other kinds build a j0 from the same keys.
        switch (kind) {
            case 27:
                L.g_2.a_2 adGroupBuilder = new L.g_2.a_2();
                // A missing key leaves the matching field null, because getParcelable, getString
                // and getBundle return null when a key is absent.
                adGroupBuilder.a = (android.net.Uri) bundle.getParcelable(Integer.toString(0, 36));
                adGroupBuilder.b = bundle.getString(Integer.toString(1, 36));
                adGroupBuilder.c = bundle.getBundle(Integer.toString(2, 36));
                return new L.g_2(adGroupBuilder);
            default:
                // Requires key "0" to hold 3; a missing key reads as -1 and fails the check.
                Checks.verify(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                // When key "1" is false or missing, the no-argument j0 is built and key "2" is
                // never read; otherwise key "2" defaults to false.
                boolean singleSdrOutputOnly = bundle.getBoolean(Integer.toString(1, 36), false);
                return singleSdrOutputOnly
                        ? new j0(bundle.getBoolean(Integer.toString(2, 36), false))
                        : new j0();
        }
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Kind 6 loads the exoplayer2 MIDI class as a MediaExtractor, and all other kinds load the
        // media3 one as an Extractor. A missing class throws ClassNotFoundException, and a class
        // of the wrong type throws ClassCastException from asSubclass.
        switch (kind) {
            case 6:
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                        .asSubclass(MediaExtractor.class)
                        .getConstructor();

            default: {
                int[] flags = DefaultExtractorsFactory.g;
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                        .asSubclass(Extractor.class)
                        .getConstructor();
            }
        }
    }

    // Prefers codecs whose name starts with "OMX.google"
    @Override
    public int getScore(Object codecInfo) {
        com.google.android.exoplayer2.mediacodec.d_2 info = (com.google.android.exoplayer2.mediacodec.d_2) codecInfo;
        // Scores are only 1 or 0, so ranking splits codecs into two levels; the prefix check is
        // case-sensitive.
        return info.a.startsWith("OMX.google") ? 1 : 0;
    }

    public TypedDispatcher(int kind, Object first, Object second) {
        // first and second are accepted but not stored.
        this.kind = kind;
    }

    public TypedDispatcher(PlaybackListener.EventSnapshot eventSnapshot, int flags) {
        // The snapshot and flags are ignored; this constructor fixes kind at 2, which invoke
        // treats as a PlaybackListener.
        this.kind = 2;
    }

    public TypedDispatcher(PlaybackListener.EventSnapshot eventSnapshot, L item, int flags) {
        // This constructor also ignores its arguments and fixes kind at 1, another
        // PlaybackListener branch of invoke.
        this.kind = 1;
    }
}
