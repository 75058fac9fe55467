/*
 * Gathers many unrelated callback interfaces in one class, and its final int kind picks what apply
 * and invoke do for a given instance. With kind 0, apply runs a SQL query for the transport
 * contexts that have events. It hands the cursor to a DecodingCallbacks of kind 0, which turns the
 * rows into TransportContext objects. Method a parses a serialized AES-GCM-SIV key into a key
 * object, d builds an HMAC primitive, and then turns a failed Task into a
 * FirebaseFirestoreException that is thrown without a throws clause. The static helpers are small
 * string and arithmetic routines that share no state with the instances.
 */
package app.callbacks3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;

import androidx.compose.animation.core.Animation;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;
import androidx.media3.extractor.mp4.Track;

import com.applovin.impl.q2_2;
import com.applovin.impl.v4_2;
import com.explorestack.protobuf.DescriptorProtos;
import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.yandex.div.internal.widget.tabs.TabView;

import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.List;

import kotlin.jvm.functions.Function2;

import aead.AesGcmSivKeyValue;
import aead.AesGcmSivParams;
import aead.AesGcmSivVariants;
import app.callbacks4.StatusExceptions;
import app.dispatch.CryptoKey;
import app.media.ConfigurableCallback;
import app.media.PlayerEventListener;
import keybytes.SecretKeyBytes;
import keyproto.AesGcmSivKeyProto;
import mac.HmacKey;
import macimpl.HmacPrimitive;
import secrets.SecretKeyAccessToken;

public final class ChainedCallbacks implements SqlEventStore.DbFunction, Continuation, v1.Transforms.Transform,
        com.google.crypto.tink.internal.c_2.a_2, Function, com.google.crypto.tink.internal.q_2.a_2, TabView.a_2,
        ListenerSet.Event, HlsPlaylistTracker.Factory, com.google.common.base.e,
        SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, androidx.arch.core.util.Function,
        FeatureManager.Callback {
    /**
     * Chooses the branch taken in apply and invoke. It is set once per instance, either from a
     * constructor argument or fixed by the constructor's parameter types (2, 3 or 21). A kind with
     * no matching case falls to the default branch.
     */
    public final int kind;

    /**
     * The int becomes kind, which is how apply's kinds 0, 7, 24 and 26 are selected.
     */
    public ChainedCallbacks(int i, Object obj, Object obj2) {
        this.kind = i;
    }

    /**
     * The boundary is inclusive: a playTime equal to the value returned by c() already counts as
     * complete.
     */
    public static boolean isAnimationComplete(Animation animation, long playTime) {
        return playTime >= animation.c();
    }

    /**
     * Example: y 5, h2 3, ih 2, by 1 gives (5 - 3) * 2 + 1 = 5.
     */
    public static float scaleAndOffset(float y, float h2, float ih, float by) {
        return ((y - h2) * ih) + by;
    }

    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative value.
     */
    public static int addFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Registers the receiver for exactly one action. Context.registerReceiver returns a matching
     * sticky Intent, or null when there is none.
     */
    public static Intent registerReceiver(String action, Context c, BroadcastReceiver receiver) {
        return c.registerReceiver(receiver, new IntentFilter(action));
    }

    public static SkippableUpdater createSkippableUpdater(ComposerImpl nc, ViewConfiguration configuration, Function2 f2, ComposerImpl vc) {
        Updater.b(nc, configuration, f2);
        nc.p();
        return new SkippableUpdater<>(vc);
    }

    /**
     * Indexes the descriptor's message types in declaration order. An index outside the list
     * throws IndexOutOfBoundsException from List.get.
     */
    public static Object getMessageType(int i) {
        return DescriptorProtos.getDescriptor().getMessageTypes().get(i);
    }

    /**
     * Writes into the caller's builder, so the result includes whatever groups already held. With
     * groups "a", groupAfterLast "b" and number 3, the returned string is "ab3" and groups keeps
     * that text.
     */
    public static String appendWithNumber(int number, String groupAfterLast, StringBuilder groups) {
        groups.append(groupAfterLast);
        groups.append(number);
        return groups.toString();
    }

    /**
     * The File is appended through its toString, which is its path: prefix "dir=" with new
     * File("x") yields "dir=x".
     */
    public static String concatFile(File file, String prefix) {
        return new StringBuilder(prefix).append(file).toString();
    }

    public static String concat3(String s, String q, String a2) {
        return new StringBuilder(s).append(q).append(a2).toString();
    }

    /**
     * Changes b as well as returning its full contents. Example: b holding "x", r "y" and '!' give
     * "xy!".
     */
    public static String appendWithChar(StringBuilder b, String r, char charSequence) {
        b.append(r);
        b.append(charSequence);
        return b.toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending. The order is name,
     * descriptorForType, colonName, count, groups.
     */
    public static StringBuilder buildMessage(int count, String name, String descriptorForType, String colonName, String groups) {
        return new StringBuilder(name).append(descriptorForType).append(colonName).append(count).append(groups);
    }

    /**
     * Example: 10 * 2 + 3 + 4 = 27; int overflow wraps.
     */
    public static int multiplyAdd(int mapWidth, int type, int j2, int offset) {
        return (mapWidth * type) + j2 + offset;
    }

    /**
     * Fixes kind at 2, which invoke treats as a PlayerEventListener case.
     */
    public ChainedCallbacks(PlayerEventListener.EventTime eventTime, String str, long initializedTimestampMs, long initializationDurationMs) {
        this.kind = 2;
    }

    /**
     * Fixes kind at 3, also a PlayerEventListener case in invoke.
     */
    public ChainedCallbacks(PlayerEventListener.EventTime eventTime, int i) {
        this.kind = 3;
    }

    /**
     * Kind 21 has no case in invoke, so such an instance takes the default branch and expects an
     * AnalyticsListener.
     */
    public ChainedCallbacks(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
        this.kind = 21;
    }

    public ChainedCallbacks(int callbackType) {
        this.kind = callbackType;
    }

    /**
     * The type URL is compared first, then keyTemplate.c is parsed as an AesGcmSivKeyProto. The
     * variant comes from keyTemplate.e, and keyTemplate.f becomes the id requirement of the built
     * key.
     */
    @Override
    public CryptoKey a(com.google.crypto.tink.internal.t_2 keyTemplate) throws GeneralSecurityException {
        SecretKeyAccessToken secretKeyAccess = SecretKeyAccessToken.INSTANCE;
        if (!keyTemplate.a.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }
        try {
            AesGcmSivKeyProto proto =
                    AesGcmSivKeyProto.parseFrom(
                            keyTemplate.c,
                            com.google.crypto.tink.shaded.protobuf.n_2.a());
            // Rejects any version other than 0 before the key bytes are looked at.
            if (proto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            int keySize = proto.getKeyValue().size();
            // Only 128-bit or 256-bit keys pass. For example, a 24-byte value is refused and its
            // size is put in the message.
            if (keySize != 16 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(
                        String.format(
                                "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                                keySize));
            }
            AesGcmSivParams.Variant variant =
                    AesGcmSivVariants.fromOutputPrefix(
                            keyTemplate.e);
            AesGcmSivParams parameters = new AesGcmSivParams(keySize, variant);
            AesGcmSivKeyValue.Builder key = new AesGcmSivKeyValue.Builder();
            key.keyBytes = null;
            key.idRequirement = null;
            key.parameters = parameters;
            // The key bytes are wrapped with the shared SecretKeyAccessToken instance fetched at
            // the top of the method.
            key.keyBytes = SecretKeyBytes.copyOf(proto.getKeyValue().toByteArray(), secretKeyAccess);
            key.idRequirement = keyTemplate.f;
            return key.build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                // Selects each transport context with at least one row in events, and DISTINCT
                // keeps one row per context even when it has many events. The column order _id,
                // backend_name, priority, extras matches indexes 1 to 3 read by
                // DecodingCallbacks.apply.
                return (List) SqlEventStore.withCursor(((SQLiteDatabase) input)
                        .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), new DecodingCallbacks(0));
            case 7:
                return FunctionUtils.c(input);
            case 24: {
                // Maps each track group of the period through a ConfigurableCallback of kind 18,
                // then copies the mapped list into an ImmutableList.
                TrackGroupArray trackGroupArray = ((MediaPeriod) input).getTrackGroups();
                ConfigurableCallback configurableCallback = new ConfigurableCallback(18);
                return ImmutableList.copyOf(Lists.d(trackGroupArray.b, configurableCallback));
            }
            case 26:
                return (Track) input;
            // Every kind other than 0, 7, 24 and 26 lands here. The input must then be a v4_2, or
            // the cast throws ClassCastException.
            default:
                return q2_2.w((v4_2) input);
        }
    }

    @Override
    public int b() {
        int i = TabView.v;
        // Returns Integer.MAX_VALUE whatever TabView.v holds.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object d(CryptoKey keyData) throws GeneralSecurityException {
        Object fipsCompatibility = HmacPrimitive.FIPS_COMPATIBILITY;
        // Only an HmacKey is accepted, and other key types fail this cast. A fresh primitive is
        // returned once FIPS compatibility passes, else GeneralSecurityException is thrown.
        HmacKey hmacKey = (HmacKey) keyData;
        HmacPrimitive primitive = new HmacPrimitive();
        if (!HmacPrimitive.FIPS_COMPATIBILITY.isCompatible()) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        }
        return primitive;
    }

    @Override
    public void invoke(Object listener) {
        // Each case only casts the listener, so a listener of the wrong type for the kind throws
        // ClassCastException. Kinds 2 to 5 expect PlayerEventListener and all others
        // AnalyticsListener.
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
            case 5:
                ((PlayerEventListener) listener).getClass();
                return;
            case 20:
                ((AnalyticsListener) listener).getClass();
                return;
            default:
                ((AnalyticsListener) listener).getClass();
                return;
        }
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean success) {
        FacebookSdk.a(success);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        FirebaseFirestoreException firebaseFirestoreException;
        try {
            // A successful task passes its result through unchanged. Failures continue below: gRPC
            // status exceptions are mapped from their Status, and any other non-Firestore cause is
            // wrapped with code UNKNOWN and its own message.
            if (task.isSuccessful()) {
                return (Void) task.getResult();
            }
            Throwable cause = task.getException();
            if (cause instanceof StatusException) {
                StatusException exception = (StatusException) cause;
                cause = StatusExceptions.toFirestoreException(exception.getStatus());
            } else if (cause instanceof StatusRuntimeException) {
                StatusRuntimeException runtimeException = (StatusRuntimeException) cause;
                cause = StatusExceptions.toFirestoreException(runtimeException.getStatus());
            }
            if (cause instanceof FirebaseFirestoreException) {
                Throwable cause2 = cause;
                firebaseFirestoreException = (FirebaseFirestoreException) cause2;
            } else {
                String message = cause.getMessage();
                FirebaseFirestoreException.Code code = FirebaseFirestoreException.Code.UNKNOWN;
                firebaseFirestoreException = new FirebaseFirestoreException(message, code, cause);
            }
            // This throw is caught just below and rethrown unchanged through sneakyRethrow. That
            // lets the checked FirebaseFirestoreException leave a method with no throws clause.
            throw firebaseFirestoreException;
        } catch (Throwable y) {
            throw sneakyRethrow(y);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time. The RuntimeException return
        // type exists so callers can write throw sneakyRethrow(y).
        throw (T) thrown;
    }
}
