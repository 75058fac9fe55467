/*
 * Serves several callbacks on one class, selected by kind, and adds a companion of small string,
 * span, logging and layout helpers. Its main path is a(), which turns a serialized key record into
 * a typed AEAD key: kind 6 parses an AES-EAX key proto and validates its version, key length and
 * IV size, and every other kind parses an XChaCha20-Poly1305 proto. Both branches wrap protobuf
 * parse failures in GeneralSecurityException. The remaining overrides return fixed results or only
 * cast their input, and the secondary constructors store only the kind.
 */
package app.dispatch

import access.ScreenMonitor
import aead.EaxKey
import aead.EaxParameters
import aead.EaxVariants
import aead.XChaChaKey
import aead.XChaChaVariants
import app.media.PlayerEventListener
import events.EventDispatcher
import events.EventLog
import player.PlayerListeners
import proto.EaxKeyProto
import proto.XChaChaKeyProto
import secret.KeyBytes

import android.database.Cursor
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.util.Log

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.metadata.id3.Id3Decoder

import com.google.crypto.tink.internal.t_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException

import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Locale
import java.util.UUID

import kotlin.jvm.internal.Intrinsics

// The kind passed at construction selects which of the implemented callbacks this instance serves.
class TypedDispatcher(kind: Int) :
    PlayerListeners.Event<Any>,
    EventDispatcher.Callback<Any, Any>,
    com.google.crypto.tink.internal.c_2.a_2<t_2>,
    VisualTransformation,
    ListenerSet.Event<Any>,
    Consumer<Any>,
    Id3Decoder.FramePredicate {
    /**
     * Set once in init and never changed afterwards; every secondary constructor passes through
     * the primary one, so kind is the only state an instance carries.
     */
    @JvmField
    val kind: Int
    init {
        this.kind = kind
    }

    /**
     * first and second are not stored anywhere.
     */
    constructor(kind: Int, first: Any?, second: Any?) : this(kind)

    /**
     * Always produces kind 3; neither eventInfo nor value is stored.
     */
    constructor(eventInfo: PlayerEventListener.EventInfo?, value: Float) : this(3)

    /**
     * Only kind is kept; owner, first and second are not stored.
     */
    constructor(owner: Any?, kind: Int, first: Any?, second: Any?) : this(kind)

    // Shared string, span and layout helpers.
    companion object {
        // Passes an empty alignment-line map, so the resulting layout reports no alignment lines
        // to its parent.
        @JvmStatic
        fun measureLayout(
            scope: MeasureScope,
            width: Int,
            height: Int,
            placement: Placeable.PlacementScope.() -> Unit,
        ): MeasureResult {
            return scope.layout(width, height, emptyMap(), placement)
        }

        // For example, joinTwoInts(3, 4, "x=", ",") gives "x=3,4"; a null separator is appended by
        // StringBuilder as the text "null", giving "x=3null4".
        @JvmStatic
        fun joinTwoInts(first: Int, second: Int, prefix: String, separator: String?): String {
            return StringBuilder(prefix).append(first).append(separator).append(second).toString()
        }

        // String concatenation turns a null suffix into "null", so intThenString(5, null) gives
        // "5null".
        @JvmStatic
        fun intThenString(value: Int, suffix: String?): String {
            return value.toString() + suffix
        }

        // Appends first, second and then value to the caller's builder, mutating it; the returned
        // string also contains anything already in the builder.
        @JvmStatic
        fun appendTwoStringsAndInt(value: Int, first: String?, second: String?, builder: StringBuilder): String {
            builder.append(first)
            builder.append(second)
            builder.append(value)
            return builder.toString()
        }

        // For example, stringThenLong(42L, "id=") gives "id=42".
        @JvmStatic
        fun stringThenLong(value: Long, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }

        // The check throws with message as its text only if the UUID string is null; otherwise the
        // random UUID is returned unchanged.
        @JvmStatic
        fun randomUuid(message: String?): String {
            val uuid = UUID.randomUUID().toString()
            Intrinsics.checkNotNullExpressionValue(uuid, message)
            return uuid
        }

        // For example, stringThenInt("n=", 7) gives "n=7".
        @JvmStatic
        fun stringThenInt(prefix: String, value: Int): String {
            return StringBuilder(prefix).append(value).toString()
        }

        // Null operands become the text "null", so concat(null, "a") gives "nulla".
        @JvmStatic
        fun concat(first: String?, second: String?): String {
            return first + second
        }

        // Each null operand becomes the text "null" in the result.
        @JvmStatic
        fun concatThree(first: String?, second: String?, third: String?): String {
            return first + second + third
        }

        // Only locale is null-checked, while the lowering uses targetLocale, so the result follows
        // that second locale's rules; with a Turkish locale, for example, "I" lowers to a dotless
        // i.
        @JvmStatic
        fun toLowerChecked(
            locale: Locale?,
            localeMessage: String?,
            text: String,
            targetLocale: Locale,
            resultMessage: String?,
        ): String {
            Intrinsics.checkNotNullExpressionValue(locale, localeMessage)
            val lowered = text.lowercase(targetLocale)
            Intrinsics.checkNotNullExpressionValue(lowered, resultMessage)
            return lowered
        }

        // Returns the builder rather than a string, so callers can keep appending to it.
        @JvmStatic
        fun builderWithLong(value: Long, prefix: String, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        // value is only checked for null and never appended, so the returned builder is always
        // empty.
        @JvmStatic
        fun newBuilderAfterCheck(value: String?, message: String?): StringBuilder {
            Intrinsics.checkNotNullExpressionValue(value, message)
            return StringBuilder()
        }

        // Returns a mutable HashMap holding one entry; HashMap accepts both a null key and a null
        // value.
        @JvmStatic
        fun singletonMap(key: String?, value: String?): HashMap<String?, String?> {
            val map = HashMap<String?, String?>()
            map.put(key, value)
            return map
        }

        // Wraps the raw float as a Dp before storing it under name, so readers of the sequence see
        // a Dp rather than a Float.
        @JvmStatic
        fun putDp(value: Float, sequence: ValueElementSequence, name: String) {
            sequence.set(name, Dp(value))
        }

        // SpannableStringBuilder.setSpan throws IndexOutOfBoundsException when start or end lies
        // outside the text or end is before start.
        @JvmStatic
        fun underline(builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
            builder.setSpan(UnderlineSpan(), start, end, flags)
        }

        // Joins prefix and suffix and writes the result through EventLog under the given tag.
        @JvmStatic
        fun logConcat(prefix: String, suffix: String?, tag: String?) {
            EventLog.write(tag, StringBuilder(prefix).append(suffix).toString())
        }

        // Same joining as logConcat, but written to the Android log at error level.
        @JvmStatic
        fun logErrorConcat(prefix: String, suffix: String?, tag: String?) {
            Log.e(tag, StringBuilder(prefix).append(suffix).toString())
        }
    }

    /**
     * Only casts the listener for the current kind and calls nothing on it, so its only effect is
     * a ClassCastException when the listener has the wrong type.
     */
    override fun invoke(listener: Any) {
        when (this.kind) {
            2, 3, 4, 5 -> {
                listener as PlayerEventListener
            }
            21 -> {
                listener as AnalyticsListener
            }
            else -> listener as AnalyticsListener
        }
    }

    /**
     * Kind 6 yields an AES-EAX key and every other kind yields an XChaCha20-Poly1305 key, both
     * built from the serialization's type URL, proto bytes and the fields e and f.
     */
    @Throws(GeneralSecurityException::class)
    override fun a(p0: t_2): ParsedKey {
        // The same instance is passed to KeyBytes.copyFrom in both branches below.
        val registry = ScreenMonitor.instance
        when (this.kind) {
            6 -> {
                val serialization = p0
                // The type URL must match exactly; a mismatch throws IllegalArgumentException
                // rather than GeneralSecurityException.
                if (serialization.a != "type.googleapis.com/google.crypto.tink.AesEaxKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
                } else {
                    try {
                        // A malformed proto raises InvalidProtocolBufferException, which the catch
                        // below turns into GeneralSecurityException.
                        val it = EaxKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.n_2.a())
                        if (it.getVersion() != 0) {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        } else {
                            val n = it.getKeyValue().size()
                            // n counts bytes, so only 16, 24 or 32 pass; a 20-byte key, for
                            // example, is rejected here.
                            if (n != 16 && n != 24 && n != 32) {
                                throw InvalidAlgorithmParameterException(
                                    String.format(
                                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                        n,
                                    ),
                                )
                            } else {
                                val ivSize = it.getParams().getIvSize()
                                // Only 12 or 16 bytes are accepted; an IV size of 8, for example,
                                // throws GeneralSecurityException.
                                if (ivSize != 12 && ivSize != 16) {
                                    throw GeneralSecurityException(
                                        String.format(
                                            "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                                            ivSize,
                                        ),
                                    )
                                } else {
                                    val variant = EaxVariants.toVariant(serialization.e)
                                    val parameters = EaxParameters(n, ivSize, 16, variant)
                                    val builder = EaxKey.Builder()
                                    // The builder's fields are cleared before parameters are set,
                                    // then filled again below from the parsed key bytes and field
                                    // f.
                                    builder.keyBytes = null
                                    builder.idRequirement = null
                                    builder.parameters = parameters
                                    // The key bytes are copied out of the proto's byte string
                                    // together with the registry.
                                    val keyBytes = KeyBytes.copyFrom(it.getKeyValue().toByteArray(), registry)
                                    builder.keyBytes = keyBytes
                                    builder.idRequirement = serialization.f
                                    val build = builder.build()
                                    return build
                                }
                            }
                        }
                    } catch (invalidProtocolBufferException: InvalidProtocolBufferException) {
                        // The protobuf error is not kept as a cause; only this message reaches the
                        // caller.
                        throw GeneralSecurityException("Parsing AesEaxcKey failed")
                    }
                }
            }
            else -> {
                // Any kind other than 6 is handled as an XChaCha20-Poly1305 key.
                val serialization = p0
                if (serialization.a != "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters",
                    )
                } else {
                    try {
                        val keyProto = XChaChaKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.n_2.a())
                        // This branch checks the version only and applies no key-length check of
                        // its own before create.
                        if (keyProto.getVersion() != 0) {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        } else {
                            val variant = XChaChaVariants.toVariant(serialization.e)
                            val keyValue = keyProto.getKeyValue()
                            val keyBytes = KeyBytes.copyFrom(keyValue.toByteArray(), registry)
                            val outputPrefixType = serialization.f
                            val key = XChaChaKey.create(variant, keyBytes, outputPrefixType)
                            return key
                        }
                    } catch (invalidProtocolBufferException: InvalidProtocolBufferException) {
                        // As in the EAX branch, the protobuf error is replaced by this message
                        // without keeping it as a cause.
                        throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
                    }
                }
            }
        }
    }

    /**
     * Returns the text unchanged with an identity offset mapping, so every cursor and selection
     * offset maps one to one between the original and displayed text.
     */
    override fun b(text: AnnotatedString): TransformedText {
        val identity = OffsetMapping.Identity
        return TransformedText(text, identity)
    }

    /**
     * Always returns false, whatever the major version and identifier values are.
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return false
    }

    /**
     * True when the cursor holds at least one row; for example, a count of 0 gives false.
     */
    override fun apply(p0: Any): Boolean {
        val cursor = p0 as Cursor
        return 0 < cursor.getCount()
    }

    /**
     * Ignores its argument and does nothing.
     */
    override fun accept(p0: Any) {
    }

}
