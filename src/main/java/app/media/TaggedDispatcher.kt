/*
 * A single class whose behaviour is picked by the integer kind fixed at construction, so one
 * instance can serve as a key-template parser, config mapper, view visitor or listener event. The
 * key-parsing method turns a serialized key template into an AES-SIV key when kind is 4 and into
 * an AES-CMAC key otherwise. It checks type URL, version, sizes and output prefix type before
 * building the key through the key builders. The listener method checks the listener's type
 * against the same kind. The companion object holds stateless arithmetic, string-building, colour,
 * track-format and logging helpers that share no state with instances.
 */
package app.media

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key_androidKt
import androidx.fragment.app.Fragment
import androidx.media3.common.Format
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.extractor.TrackOutput
import app.aescmac.AesCmacKey
import app.aescmac.AesCmacParameters
import app.aescmac.AesCmacSerialization
import app.aessiv.AesSivKey
import app.aessiv.AesSivParameters
import app.aessiv.AesSivSerialization
import app.config.ConfigGroup
import app.dispatch.Mappers
import app.keyaccess.KeyAccess
import app.keys.CryptoKey
import app.proto.AesCmacKeyProto
import app.proto.AesSivKeyProto
import app.secret.SecretBytes
import com.google.common.base.e
import com.google.crypto.tink.internal.c_2
import com.google.crypto.tink.internal.t_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.n_2
import io.flutter.util.ViewUtils
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics

class TaggedDispatcher(@JvmField val kind: Int) : Mappers.Mapper, c_2.a_2, ViewUtils.ViewVisitor, e, ListenerSet.Event<Any> {

    /**
     * Each secondary constructor ignores its arguments and only chooses kind: 0 here, 1 for the
     * next, the caller's value for the third, and 25 for the analytics form.
     */
    constructor(eventInfo: PlayerEventListener.EventTime) : this(0)

    constructor(eventInfo: PlayerEventListener.EventTime, extra: Int) : this(1)

    constructor(eventInfo: PlayerEventListener.EventTime, value: Any?, kind: Int) : this(kind)

    constructor(time: AnalyticsListener.EventTime, info: LoadEventInfo, data: MediaLoadData) : this(25)

    /**
     * Reads the template's fields by their single-letter names: a is the type URL, c the
     * serialized key proto, e the output prefix type and f the ID requirement copied into the
     * built key.
     */
    @Throws(GeneralSecurityException::class)
    override fun a(supportLibraryKeyTemplate: t_2): CryptoKey {
        // Passed to SecretBytes.copyFrom in both branches when the raw key bytes are turned into
        // SecretBytes.
        val access = KeyAccess.INSTANCE
        // Only kind 4 takes the SIV branch; every other kind, including 0, 1 and 25, parses an
        // AES-CMAC key.
        when (kind) {
            4 -> {
                // The check sits outside the try, so a wrong URL reaches the caller as
                // IllegalArgumentException, not GeneralSecurityException.
                if (supportLibraryKeyTemplate.a != "type.googleapis.com/google.crypto.tink.AesSivKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters")
                }
                val value = supportLibraryKeyTemplate.c
                try {
                    val keyFormat = AesSivKeyProto.parseFrom(
                        value,
                        n_2.a()
                    )
                    if (keyFormat.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val keySize = keyFormat.getKeyValue().size()
                    // AES-SIV keys are two AES keys together, so only 32, 48 or 64 bytes pass. A
                    // 16-byte key fails with "Invalid key size 16; ...".
                    if (keySize != 32 && keySize != 48 && keySize != 64) {
                        throw InvalidAlgorithmParameterException(
                            String.format(
                                "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                                keySize
                            )
                        )
                    }
                    val templateOutputPrefixType = supportLibraryKeyTemplate.e
                    val variantsByPrefix = AesSivSerialization.variantsByPrefix
                    // The containsKey test reports unknown prefix types with their numeric value.
                    // The elvis below still catches a prefix type that is mapped to null.
                    if (!variantsByPrefix.containsKey(templateOutputPrefixType)) {
                        throw GeneralSecurityException(
                            "Unable to parse OutputPrefixType: " + templateOutputPrefixType.number
                        )
                    }
                    val variant = variantsByPrefix[templateOutputPrefixType]
                        ?: throw GeneralSecurityException("Variant is not set")
                    val parameters = AesSivParameters(keySize, variant)
                    val builder = AesSivKey.Builder()
                    // The builder starts with keyBytes and idRequirement cleared. Then the
                    // parameters, the key bytes wrapped as SecretBytes and the template's ID
                    // requirement are set, and build() assembles the key.
                    builder.keyBytes = null
                    builder.idRequirement = null
                    builder.parameters = parameters
                    builder.keyBytes = SecretBytes.copyFrom(
                        keyFormat.getKeyValue().toByteArray(),
                        access
                    )
                    builder.idRequirement = supportLibraryKeyTemplate.f
                    return builder.build()
                } catch (e: InvalidProtocolBufferException) {
                    // The protobuf exception is replaced, so its cause and message do not reach
                    // the caller.
                    throw GeneralSecurityException("Parsing AesSivKey failed")
                }
            }
            else -> {
                // As in the SIV branch, this check is outside the try, so it throws
                // IllegalArgumentException directly.
                if (supportLibraryKeyTemplate.a != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
                }
                try {
                    val aesCmacKey = AesCmacKeyProto.parseFrom(
                        supportLibraryKeyTemplate.c,
                        n_2.a()
                    )
                    if (aesCmacKey.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }

                    val parametersBuilder = AesCmacParameters.Builder()
                    parametersBuilder.keySizeBytes = null
                    parametersBuilder.tagSizeBytes = null
                    parametersBuilder.variant = AesCmacParameters.Variant.DEFAULT
                    // The key size comes from the actual key bytes in the proto, not from a
                    // separate size field.
                    parametersBuilder.setKeySizeBytes(aesCmacKey.getKeyValue().size())

                    val tagSize = aesCmacKey.getParams().getTagSize()
                    // The accepted tag range is 10 to 16 bytes inclusive. A tag size of 8 throws,
                    // while 10 and 16 pass.
                    if (tagSize < 10 || 16 < tagSize) {
                        throw GeneralSecurityException(
                            "Invalid tag size for AesCmacParameters: $tagSize"
                        )
                    }

                    parametersBuilder.tagSizeBytes = tagSize
                    parametersBuilder.variant = AesCmacSerialization.toVariant(supportLibraryKeyTemplate.e)
                    val parameters = parametersBuilder.build()

                    val keyBuilder = AesCmacKey.Builder()
                    keyBuilder.keyBytes = null
                    keyBuilder.idRequirement = null
                    keyBuilder.parameters = parameters
                    keyBuilder.keyBytes = SecretBytes.copyFrom(
                        aesCmacKey.getKeyValue().toByteArray(),
                        access
                    )
                    keyBuilder.idRequirement = supportLibraryKeyTemplate.f
                    return keyBuilder.build()
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                } catch (e: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }
            }
        }
    }

    /**
     * Only casts. Null passes through, and a non-null value that is not a ConfigGroup throws
     * ClassCastException.
     */
    override fun apply(configGroup: Any?): Any? = configGroup as ConfigGroup?

    override fun invoke(listener: Any) {
        // Kinds 0 to 3 require a PlayerEventListener and all other kinds an AnalyticsListener. A
        // listener of the wrong type throws ClassCastException, and nothing else is done with it.
        when (kind) {
            0 -> listener as PlayerEventListener
            1 -> listener as PlayerEventListener
            2 -> listener as PlayerEventListener
            3 -> listener as PlayerEventListener
            else -> listener as AnalyticsListener
        }
    }

    override fun run(view: View): Boolean = ViewUtils.a(view)

    companion object {
        @JvmStatic
        fun subtractDivideAdd(value: Int, subtrahend: Int, divisor: Int, addend: Int): Int {
            // Integer division truncates toward zero. For example, (17 - 2) / 4 + 1 = 3 + 1 = 4.
            return (value - subtrahend) / divisor + addend
        }

        @JvmStatic
        fun combineHash(seed: Int, factor: Int, s: String): Int {
            // Int arithmetic wraps on overflow. For "a" (hashCode 97) with seed 1 and factor 31,
            // the result is (97 + 1) * 31 = 3038.
            return (s.hashCode() + seed) * factor
        }

        @JvmStatic
        fun combineMapHash(seed: Int, factor: Int, map: Map<*, *>): Int {
            return (map.hashCode() + seed) * factor
        }

        @JvmStatic
        fun trimEnds(endCount: Int, startIndex: Int, s: String): String {
            // Cuts startIndex characters from the front and endCount from the back: ("abcdef",
            // start 1, end 2) gives "bcd". If the two counts together exceed the length, substring
            // throws StringIndexOutOfBoundsException.
            return s.substring(startIndex, s.length - endCount)
        }

        @JvmStatic
        fun concatInt(prefix: String, value: Int, suffix: String?): String {
            // A null suffix is appended as the text "null", not skipped.
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun concatFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
            // The fragment is appended through its toString(), and a null fragment becomes "null".
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun concat(first: String, second: String?): String {
            return StringBuilder(first).append(second).toString()
        }

        @JvmStatic
        fun concatWithInt(first: String?, second: String?, value: Int): String {
            // Null parts become "null" in the template, so (\"a\", null, 3) yields "anull3".
            return first + second + value
        }

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, value: Int, c: Char): String {
            // Changes the caller's builder in place and returns its whole content, not just the
            // two appended parts.
            builder.append(value)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun appendObjectAndChar(builder: StringBuilder, value: Any?, c: Char): String {
            builder.append(value)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun appendMapAndChar(builder: StringBuilder, map: Map<*, *>?, c: Char): String {
            builder.append(map)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun formatChecked(args: Array<Any?>, count: Int, format: String, expression: String): String {
            // Only the first count arguments are used. If count is larger than args.size, copyOf
            // pads with nulls, which format then prints as "null".
            val formatted = String.format(format, *Arrays.copyOf(args, count))
            // The expression text becomes the message of the exception if the formatted string
            // were null.
            Intrinsics.checkNotNullExpressionValue(formatted, expression)
            return formatted
        }

        @JvmStatic
        fun newBuilder(first: String?, second: String?): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun newBuilderOf(first: String, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }

        @JvmStatic
        fun createKeys(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            Key_androidKt.a(first)
            Key_androidKt.a(second)
            Key_androidKt.a(third)
            Key_androidKt.a(fourth)
            Key_androidKt.a(fifth)
        }

        @JvmStatic
        fun putRgb(red: Int, green: Int, blue: Int, map: HashMap<String, Int>, key: String) {
            // Replaces any existing entry for key. Color.rgb packs an opaque colour, so (255, 0,
            // 0) stores 0xFFFF0000.
            map.put(key, Color.rgb(red, green, blue))
        }

        @JvmStatic
        fun emitFormat(builder: Format.Builder, output: TrackOutput) {
            // Builds the Format from the builder's current settings and hands it to the track
            // output.
            output.format(Format(builder))
        }

        @JvmStatic
        fun logWarning(message: String, detail: String?, tag: String?) {
            Log.w(tag, StringBuilder(message).append(detail).toString())
        }

        @JvmStatic
        fun multiplyDivideAdd(value: Int, factor: Int, divisor: Int, addend: Int): Int {
            // The multiplication happens before the division, so its overflow and truncation show
            // up together: 7 * 3 / 2 + 1 = 10 + 1 = 11.
            return value * factor / divisor + addend
        }

        @JvmStatic
        fun transformWithDefaults(scope: TransformScope, zoom: Float, pan: Long, rotation: Float, mask: Int) {
            if ((mask and 2) != 0) {
                Offset.Companion
            }
            scope.a()
            throw NullPointerException()
        }
    }
}
