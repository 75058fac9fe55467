/*
 * Supplies a Gson object constructor that produces empty lists, plus static helpers that keep no
 * state. The helpers cover unsigned byte checks and ordering, hex encoding and decoding, and
 * depth-limited copying of JSON trees. They also wrap an HTTP call with a response block, report a
 * repeated Rx subscription, run a coroutine block and settle its parent, and box primitive
 * classes. The two JSON truncation methods call each other recursively, lowering the depth by one
 * per nested level.
 */
package app.util2

import app.dispatch4.Preconditions
import app.rx.RxErrorHandler
import com.google.gson.internal.ObjectConstructor
import io.ktor.client.call.a_2
import io.ktor.client.call.b_2
import io.ktor.client.call.c_2
import io.ktor.client.call.d_2
import io.reactivex.exceptions.ProtocolViolationException
import java.util.ArrayList
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.u_2
import kotlinx.coroutines.v0_2
import kotlinx.coroutines.y_2
import org.json.JSONArray
import org.json.JSONObject

class InternalUtils : ObjectConstructor<Any> {

    /**
     * Each call returns a new, empty, mutable list.
     */
    override fun construct(): Any {
        return ArrayList<Any>()
    }

    companion object {
        @JvmStatic
        fun checkedCast(value: Long): Byte {
            // Shifting right by 8 leaves zero only for 0..255. Negative values keep their sign
            // bits and fail. An accepted 200 becomes the signed byte -56.
            Preconditions.checkArgument(value, value shr Byte.SIZE_BITS == 0L, "out of range: %s")
            return value.toInt().toByte()
        }

        @JvmStatic
        fun compare(a: Byte, b: Byte): Int {
            // Compares as unsigned. For 0xFF against 0x01 the result is 255 - 1 = 254, positive,
            // although the signed values compare as -1 < 1.
            return (a.toInt() and 255) - (b.toInt() and 255)
        }

        @JvmStatic
        fun hexToBytes(string: String): ByteArray {
            // Each byte needs two hex digits, so an odd-length string is rejected before any
            // decoding.
            require(string.length % 2 == 0) { "Expected a string of even length" }

            val byteCount = string.length / 2
            return ByteArray(byteCount).apply {
                for (index in 0 until byteCount) {
                    val digit1 = Character.digit(string[index * 2], 16)
                    val digit2 = Character.digit(string[index * 2 + 1], 16)
                    require(digit1 != -1 && digit2 != -1) {
                        "input is not hexadecimal"
                    }
                    // Character.digit accepts upper and lower case. "a5" gives 10 * 16 + 5 = 165,
                    // stored as the signed byte -91.
                    this[index] = (digit1 * 16 + digit2).toByte()
                }
            }
        }

        /** Copies the array, replacing nested containers beyond [depth] with "...". */
        @JvmStatic
        fun truncateArray(jsonArray: JSONArray, depth: Int): JSONArray {
            // Depth 0 replaces every nested container with "...". A negative depth never reaches
            // 0, so the whole tree is copied. For [[[1]]] with depth 1, the result is [["..."]].
            return JSONArray().apply {
                repeat(jsonArray.length()) { index ->
                    var value = jsonArray.opt(index)
                    if (value is JSONObject) {
                        value = if (depth != 0) truncateObject(value, depth - 1) else "..."
                    } else if (value is JSONArray) {
                        value = if (depth != 0) truncateArray(value, depth - 1) else "..."
                    }
                    put(value)
                }
            }
        }

        /** Copies the object, replacing nested containers beyond [depth] with "...". */
        @JvmStatic
        fun truncateObject(jsonObject: JSONObject, depth: Int): JSONObject {
            return JSONObject().apply {
                // Only nested JSONObject and JSONArray values are truncated. Strings, numbers and
                // other leaves are copied as they are.
                jsonObject.keys().forEach { key ->
                    var value = jsonObject.opt(key)
                    if (value is JSONObject) {
                        value = if (depth != 0) truncateObject(value, depth - 1) else "..."
                    } else if (value is JSONArray) {
                        value = if (depth != 0) truncateArray(value, depth - 1) else "..."
                    }
                    put(key, value)
                }
            }
        }

        @JvmStatic
        fun bytesToHex(byte: ByteArray): String {
            return buildString(byte.size * 2) {
                byte.forEach { b ->
                    val value = b.toInt() and 255
                    // Writes two lowercase digits per byte, high nibble first. The byte -1 is
                    // masked to 255 and written as "ff".
                    append("0123456789abcdef"[value / 16])
                    append("0123456789abcdef"[value % 16])
                }
            }
        }

        @JvmStatic
        fun isPositive(value: Int): Boolean {
            return value >= 1
        }

        @JvmStatic
        fun isAtLeastTwo(value: Int): Boolean {
            return value >= 2
        }

        @JvmStatic
        fun wrapCall(call: d_2, block: Function1<Any?, Any?>): a_2 {
            // The new a_2 is built from call.b. Its c field is a b_2 around itself and call.c().
            // Its d field is a c_2 carrying call.e(), the block and the value read here from
            // call.e().a().
            val headers = call.e().a()

            return a_2(call.b).apply {
                c = b_2(this, call.c())
                d = c_2(this, call.e(), block, headers)
            }
        }

        @JvmStatic
        fun reportDoubleSubscription(clazz: Class<*>) {
            val className = clazz.name
            // The violation goes to RxErrorHandler instead of being thrown, so the caller carries
            // on after reporting it.
            RxErrorHandler.onError(
                ProtocolViolationException(
                    "It is not allowed to subscribe with a(n) $className multiple times. " +
                        "Please create a fresh instance of $className and subscribe that to the target source instead."
                )
            )
        }

        @JvmStatic
        fun startUndispatched(
            parent: u_2,
            cancelOnTimeout: Boolean,
            receiver: u_2,
            block: Function2<Any?, Any?, Any?>
        ): Any? {
            // Runs the block at once with receiver and parent as its arguments. A
            // BaseContinuationImpl is called through invoke, and any other function through the
            // intrinsic helper. A DispatchException has its cause passed to parent.a0 and
            // rethrown. Any other throwable becomes a y_2 result instead of escaping.
            val result = try {
                when (block) {
                    is BaseContinuationImpl -> block.invoke(receiver, parent)
                    else -> IntrinsicsKt__IntrinsicsJvmKt.c(block, receiver, parent)
                }
            } catch (e: DispatchException) {
                val unwrapped = y_2(e.cause, false)
                parent.a0(unwrapped)
                throw e.cause
            } catch (e: Throwable) {
                y_2(e, false)
            }

            // If the block suspended, the caller also sees COROUTINE_SUSPENDED, and the parent is
            // not updated yet.
            if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }

            val state = parent.b0(result)
            // When the parent answers with the v0_2.b marker, the caller sees COROUTINE_SUSPENDED
            // as well.
            if (state === v0_2.b) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }

            parent.t0()
            when (state) {
                is y_2 -> {
                    val throw_cause = state.a
                    // If cancelOnTimeout is false and the failure is this parent's own
                    // TimeoutCancellationException, the block's own outcome wins: its exception is
                    // rethrown, or its value returned. Any other failure state throws its cause.
                    if (!cancelOnTimeout && throw_cause is TimeoutCancellationException && throw_cause.coroutine === parent) {
                        return if (result is y_2) throw result.a else result
                    } else {
                        throw throw_cause
                    }
                }

                else -> return v0_2.a(state)
            }
        }

        @JvmStatic
        fun boxedType(type: Class<*>): Class<*> {
            // Primitive classes map to their wrappers, and void maps to Void. Any other class, for
            // example String, is returned unchanged.
            return when (type) {
                Int::class.javaPrimitiveType -> Int::class.javaObjectType
                Float::class.javaPrimitiveType -> Float::class.javaObjectType
                Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
                Double::class.javaPrimitiveType -> Double::class.javaObjectType
                Long::class.javaPrimitiveType -> Long::class.javaObjectType
                Char::class.javaPrimitiveType -> Char::class.javaObjectType
                Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
                Short::class.javaPrimitiveType -> Short::class.javaObjectType
                Void.TYPE -> Void::class.java
                else -> type
            }
        }
    }
}
