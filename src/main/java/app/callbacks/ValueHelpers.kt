/*
 * Collects stateless callback implementations selected by kind, plus small static helpers for
 * string building, map filling and list indexing. Instances carry only the kind. The secondary
 * constructors discard their extra arguments and either fix the kind or keep the one given. The
 * most involved paths are parsing a serialized HMAC key into a key object, building a user-agent
 * component with a lazily created shared version registry, and mapping throwables, clocks and cue
 * timings in apply.
 */
package app.callbacks

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.extractor.text.CuesWithTiming
import app.components.DependencyContainer
import app.components.InstanceFactory
import app.dispatch.CryptoKey
import app.dynamiclinks.Response as Response2
import app.events.EventCallback
import app.hmac.HmacConversions
import app.hmac.HmacSecretKey
import app.hmac.HmacSettings
import app.keyaccess.SecretAccess
import app.keyproto.HmacKeyProto
import app.media.PlayerEventListener
import app.mediasource.LoadInfo
import app.mediasource.MediaData
import app.playerutil.FlagBits
import app.playerutil.ListenerRegistry
import app.secrets.KeyBytes
import app.useragent.UserAgentBuilder
import app.useragent.VersionEntry
import app.useragent.VersionRegistry
import com.applovin.impl.v4_2
import com.bytedance.sdk.openadsdk.sq.jd.jpo
import com.explorestack.protobuf.CodedOutputStream
import com.explorestack.protobuf.GeneratedMessageV3
import com.explorestack.protobuf.LazyStringList
import com.google.crypto.tink.internal.t_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.abt.component.AbtRegistrar
import com.ogury.ad.interstitial.ui.InterstitialActivity
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.HashMap
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.v_2

/**
 * Helpers для value проекций: subtraction, concatenation, duration calculation.
 */
class ValueHelpers(val kind: Int) :
 EventCallback,
 OnApplyWindowInsetsListener,
 ListenerRegistry.Event,
 ListenerRegistry.IterationCallback,
 com.google.android.exoplayer2.drm.b_2.b_3,
 com.google.crypto.tink.internal.c_2.a_2,
 InstanceFactory,
 DoubleFunction,
 com.google.common.base.e,
 ListenerSet.Event<Any?>,
 Function<Any?, Any?> {

    // OnApplyWindowInsetsListener.onApplyWindowInsets(View, WindowInsetsCompat)
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        InterstitialActivity.a(view, insets)

    // Окончание итерации по слушателям: слушатель только приводится к типу
    override fun onFinished(p0: Any?, p1: FlagBits) {
        val eventListener = p0 as PlayerEventListener
    }

    // Разбор сериализованного HmacKey (версия 0) в ключ
    @Throws(GeneralSecurityException::class)
    override fun a(p: t_2): CryptoKey {
        val tinkProto = SecretAccess.token
        // The type URL is checked outside the try, so a mismatch escapes as
        // IllegalArgumentException rather than the GeneralSecurityException used below.
        if (p.a != "type.googleapis.com/google.crypto.tink.HmacKey") {
            throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
        }
        return try {
            val hmacKey = HmacKeyProto.parse(p.c, com.google.crypto.tink.shaded.protobuf.n_2.a())
            // This GeneralSecurityException is not caught by the handlers below, so it propagates
            // with its own message.
            if (hmacKey.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val paramsBuilder = HmacSettings.Builder()
            paramsBuilder.keySize = null
            paramsBuilder.tagSize = null
            paramsBuilder.hashType = null
            paramsBuilder.variant = HmacSettings.PrefixVariant.DEFAULT
            // Key size comes from the actual byte length of the key, while tag size and hash come
            // from the stored parameters. For example, a 32-byte key value yields keySize 32.
            paramsBuilder.keySize = hmacKey.getKeyValue().size()
            paramsBuilder.tagSize = hmacKey.getParams().getTagSize()
            paramsBuilder.hashType = HmacConversions.toHashType(hmacKey.getParams().getHash())
            // The output prefix variant is taken from the serialization wrapper p, not from the
            // key proto.
            paramsBuilder.variant = HmacConversions.toVariant(p.e)
            val params = paramsBuilder.build()
            val keyBuilder = HmacSecretKey.Builder()
            keyBuilder.keyBytes = null
            keyBuilder.idRequirement = null
            keyBuilder.settings = params
            // Key bytes are copied under the access token read at the start, and the id
            // requirement is taken from p.
            keyBuilder.keyBytes = KeyBytes.copyOf(hmacKey.getKeyValue().toByteArray(), tinkProto)
            keyBuilder.idRequirement = p.f
            keyBuilder.build()
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        }
    }

    // Фабрика компонентов: UserAgentBuilder с общим реестром версий либо AbtRegistrar
    override fun create(container: DependencyContainer): Any? = when (kind) {
        9 -> {
            val set = container.instancesOf(VersionEntry::class.java)
            // The registry is read without locking, then read again under the class lock.
            // Concurrent callers therefore create at most one shared VersionRegistry.
            var registry = VersionRegistry.instance
            if (registry == null) {
                synchronized(VersionRegistry::class.java) {
                    registry = VersionRegistry.instance
                    if (registry == null) {
                        registry = VersionRegistry()
                        VersionRegistry.instance = registry
                    }
                }
            }
            // Each call builds a new UserAgentBuilder from all VersionEntry instances in the
            // container, all sharing the single registry.
            UserAgentBuilder(set, registry)
        }
        else -> AbtRegistrar.a(container)
    }

    // Function.apply(Object) → Object
    override fun apply(input: Any?): Any? = when (kind) {
        // сообщение исключения → Response2 с кодом -1
        0 -> {
            val message = (input as Throwable).message
            val s = message ?: ""
            // A throwable with a null message yields an empty message string instead of null, and
            // the third argument is always 4.
            Response2<Any?>(-1, s, 4)
        }
        23 -> {
            val clock = input as Clock
            // Each call creates a new collector bound to the given clock.
            DefaultAnalyticsCollector(clock)
        }
        // время начала; неустановленное значение (TIME_UNSET) заменяется на 0
        25 -> {
            val timing = input as CuesWithTiming
            val startTime = timing.b
            // Any other start time, including ordinary negative values, passes through unchanged.
            if (startTime == -9223372036854775807L) 0L else startTime
        }
        else -> com.applovin.impl.sdk.ad.b_2.G(input as v4_2)
    }

    // DoubleFunction: тождественное преобразование
    override fun c(value: Double): Double {
        return value
    }

    // ListenerSet.Event.invoke(listener): слушатель только приводится к типу
    override fun invoke(input: Any?) {
        // Kinds 2, 4 and 5 require a PlayerEventListener and all others an AnalyticsListener. A
        // wrong listener type throws ClassCastException; otherwise nothing happens.
        when (kind) {
            2 -> input as PlayerEventListener
            4 -> input as PlayerEventListener
            5 -> input as PlayerEventListener
            else -> input as AnalyticsListener
        }
    }

    // DRM session reference: освобождать нечего
    override fun release() {}

    /**
     * The two extra arguments are not stored; only kind is kept.
     */
    constructor(kind: Int, first: Any?, second: Any?) : this(kind)

    /**
     * Fixes kind 2, which selects the PlayerEventListener branch of invoke; the event time is not
     * stored.
     */
    constructor(eventInfo: PlayerEventListener.EventTime) : this(2)

    /**
     * Fixes kind 5, and all three arguments are discarded.
     */
    constructor(eventInfo: PlayerEventListener.EventTime, loadInfo: LoadInfo, mediaData: MediaData) : this(5)

    companion object {
        // Computes a + b - c + d; for example, (5, 3, 2, 1) gives 7. Int overflow wraps without
        // error.
        fun sumWithOffsets(a: Int, b: Int, c: Int, d: Int) = a + b - c + d

        @Throws(IOException::class)
        fun writeStringField(list: LazyStringList, i: Int, out: CodedOutputStream, number: Int, result: Int, test: Int): Int {
            // Writes the raw element at index i under field number. The return value is just
            // result + test and does not depend on what was written.
            GeneratedMessageV3.writeString(out, number, list.getRaw(i))
            return result + test
        }

        fun bundleWithString(size: Int, key: String, value: String): Bundle {
            // size is only the initial capacity; the bundle ends up with one entry.
            val dest = Bundle(size)
            dest.putString(key, value)
            return dest
        }

        fun createWithString(value: String): jpo {
            val obj = jpo()
            obj.jd(value)
            return obj
        }

        fun getFromEnd(index: Int, list: List<*>): Any? {
            // Indexes from the end, with index 1 as the last element. For example, size 4 and
            // index 1 returns element 3, while index 0 or any index above size is out of range and
            // throws.
            return list[list.size - index]
        }

        fun appendUri(uri: Uri, uri2: String): String {
            // The string argument comes first and the Uri's text is appended after it.
            val sb = StringBuilder(uri2)
            sb.append(uri)
            return sb.toString()
        }

        fun appendClassName(clazz: Class<*>, className: String): String {
            val sb = StringBuilder(className)
            // Appends Class.toString, which includes the "class " or "interface " prefix, not just
            // the bare name.
            sb.append(clazz)
            return sb.toString()
        }

        fun appendFloatAndChar(str: StringBuilder, factor: Float, char: Char): String {
            // Mutates the caller's builder and returns a snapshot String of its entire contents,
            // not only the appended part.
            str.append(factor)
            str.append(char)
            return str.toString()
        }

        fun concatThree(a: String, b: String, c: String): StringBuilder {
            val builder = StringBuilder(a)
            builder.append(b)
            builder.append(c)
            // Returns the builder rather than a String, so callers can keep appending.
            return builder
        }

        fun createPropertyReference(clazz: Class<*>, desc: String, method: String, flags: Int, module: v_2): MutablePropertyReference1Impl {
            // A new reference is built on each call from the given owner class, name, signature
            // and flags.
            val ref = MutablePropertyReference1Impl(clazz, desc, method, flags)
            return ref
        }

        fun putTwoIntEntries(first: Int, mapping: HashMap<String, Int>, key1: String, second: Int, key2: String) {
            // If key1 equals key2, the second value overwrites the first, leaving one entry that
            // holds second.
            mapping[key1] = first
            mapping[key2] = second
        }

        fun appendClassNameAndSuffix(clazz: Class<*>, builder: StringBuilder, str: String) {
            // Uses clazz.name, unlike appendClassName, which uses toString, so no "class " prefix
            // appears.
            builder.append(clazz.name)
            builder.append(str)
        }

        fun appendSandwiched(builder: StringBuilder, prefix: String, num: Long, suffix: String) {
            builder.append(prefix)
            // The Long is appended in decimal between prefix and suffix; for example, ("[", 42,
            // "]") appends [42].
            builder.append(num)
            builder.append(suffix)
        }

        fun putTwoIntEntriesAlt(first: Int, mapping: HashMap<String, Int>, key1: String, second: Int, key2: String) {
            // Behaves exactly like putTwoIntEntries, including the overwrite when the keys are
            // equal.
            mapping[key1] = first
            mapping[key2] = second
        }
    }
}
