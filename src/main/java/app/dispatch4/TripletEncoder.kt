/*
 * Encodes text for a DataMatrix symbol in C40 encodation. Each character becomes one or more
 * values in 0..39, and every three values are packed into two codewords. encode feeds characters
 * through encodeChar, tracks the symbol capacity, and trims the tail so no partial triplet is
 * left; finishEncoding then pads and flushes the buffer. The class also acts as a Runner whose run
 * does nothing and as an ObjectConstructor that makes TreeMaps. Its companion holds unrelated
 * static helpers: a byte-channel builder, argument and null checks, RxJava drain loops, and
 * blocking subscription.
 */
package app.dispatch4

import com.google.gson.internal.ObjectConstructor
import datamatrix.encoder.Encoder2
import datamatrix.encoder.EncoderContext
import encodation.HighLevelEncoder
import functions.Action
import functions.BooleanSupplier
import functions.Consumer
import io.ktor.utils.io.t_2
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.BlockingObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.queue.MpscLinkedQueue
import io.reactivex.internal.util.NotificationLite
import kotlinx.io.Buffer
import rx.fusion.SimpleQueue
import reactive.ObservableSource
import reactive.Observer
import runner.Runner
import streams.Subscriber
import java.util.Queue
import java.util.TreeMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicLong

/**
 * Subclasses can override encodeChar, mode and finishEncoding to change the character mapping
 * while keeping the triplet packing and tail handling in encode.
 */
open class TripletEncoder : Job, Runner, ObjectConstructor<Any>, Encoder2 {

    companion object {
        @JvmStatic
        fun byteReadChannel(content: ByteArray): t_2 {
            // The whole array is copied into a fresh Buffer before it is wrapped, so an empty
            // array yields an empty buffer.
            val length = content.size
            val source = Buffer()
            source.write(content, 0, length)
            return t_2(source)
        }

        @JvmStatic
        fun containsLetterOrNonAscii(s: String): Boolean {
            // Stops at the first char whose code is 128 or more, or that Character.isLetter
            // accepts. "12-3" gives false, "12a" gives true, and an empty string gives false.
            var found = false
            for (i in 0 until s.length) {
                val ch = s[i]
                if (ch.code >= 128 || Character.isLetter(ch)) {
                    found = true
                    break
                }
            }
            return found
        }

        @JvmStatic
        fun checkArgument(condition: Boolean, format: String?, vararg args: Any?) {
            // The message is formatted only when the check fails, so a passing check never calls
            // String.format.
            if (!condition) {
                throw IllegalArgumentException(java.lang.String.format(format, *args))
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String?) {
            if (reference == null) {
                throw NullPointerException(message)
            }
        }

        // Returns true when draining has to stop because of cancellation or termination
        @JvmStatic
        fun checkTerminated(
            done: Boolean,
            empty: Boolean,
            observer: io.reactivex.observers.d_2<Any?>,
            queue: SimpleQueue<*>,
            disposable: io.reactivex.disposables.b_2?,
            drain: io.reactivex.internal.observers.j<*, Any?, Any?>
        ): Boolean {
            // drain.f is tested before anything else, so when it is true the queue is cleared and
            // draining ends even if an error or completion is pending. On this path disposable
            // must not be null.
            if (drain.f) {
                queue.clear()
                disposable!!.dispose()
                return true
            }
            // Once done is true, a stored error h is delivered even if items are still queued.
            // Completion is sent only when the queue is also empty.
            if (done) {
                val error = drain.h
                if (error != null) {
                    queue.clear()
                    if (disposable != null) {
                        disposable.dispose()
                    }
                    observer.onError(error)
                    return true
                }
                if (empty) {
                    if (disposable != null) {
                        disposable.dispose()
                    }
                    observer.onComplete()
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun drainLoop(
            queue: MpscLinkedQueue<Any?>,
            observer: io.reactivex.observers.d_2<Any?>,
            disposable: io.reactivex.disposables.b_2?,
            drain: io.reactivex.internal.observers.j<*, Any?, Any?>
        ) {
            // missed starts at 1 and is subtracted from drain.c once the queue runs dry. If
            // another request raised c to 2 meanwhile, addAndGet(-1) returns 1 and the outer loop
            // runs again. A later empty queue then subtracts 1 and reaches 0, which ends the loop.
            var missed = 1
            while (!checkTerminated(drain.g, queue.isEmpty, observer, queue, disposable, drain)) {
                while (true) {
                    val done = drain.g
                    // done is read before poll. An empty poll after done was already true
                    // therefore means no item is left to deliver.
                    val o = queue.poll()
                    val empty: Boolean
                    if (o == null) {
                        empty = true
                    } else {
                        empty = false
                    }
                    if (checkTerminated(done, empty, observer, queue, disposable, drain)) {
                        return
                    }
                    if (empty) {
                        missed = drain.c.addAndGet(-missed)
                        if (missed == 0) {
                            return
                        }
                        break
                    }
                    drain.w(observer, o)
                }
            }
        }

        // The highest bit of the requested amount marks the completed state
        @JvmStatic
        fun postCompleteDrain(
            requested: Long,
            subscriber: Subscriber<Any?>,
            queue: Queue<*>,
            state: AtomicLong,
            isCancelled: BooleanSupplier
        ): Boolean {
            // n carries the completion bit in its sign bit plus the requested count, and emitted
            // starts as that bit alone. For example, requested = MIN_VALUE | 2 starts emitted at
            // MIN_VALUE, and up to two items are sent before state is read again.
            var n = requested
            var emitted = n and Long.MIN_VALUE
            while (true) {
                if (emitted != n) {
                    var cancelled: Boolean
                    try {
                        cancelled = isCancelled.asBoolean
                    } catch (e: Throwable) {
                        // An exception from isCancelled is passed to u_2.x and then treated as
                        // cancellation.
                        io.grpc.u_2.x(e)
                        cancelled = true
                    }
                    if (cancelled) {
                        return true
                    }
                    val o = queue.poll()
                    // A null poll means the queue is exhausted, so onComplete follows straight
                    // after the last item.
                    if (o == null) {
                        subscriber.onComplete()
                        return true
                    }
                    subscriber.onNext(o)
                    emitted += 1L
                    continue
                }
                var cancelled: Boolean
                try {
                    cancelled = isCancelled.asBoolean
                } catch (e: Throwable) {
                    io.grpc.u_2.x(e)
                    cancelled = true
                }
                if (cancelled) {
                    return true
                }
                if (queue.isEmpty()) {
                    subscriber.onComplete()
                    return true
                }
                // If state equals emitted, no new request arrived, so the emitted count is
                // subtracted from state while the sign bit is kept. With state MIN_VALUE | 2 and
                // emitted MIN_VALUE | 2, the result is MIN_VALUE; its low bits are 0, so the
                // method returns false. Otherwise emission continues with the remaining amount.
                n = state.get()
                if (n == emitted) {
                    n = state.addAndGet(-(emitted and Long.MAX_VALUE))
                    if ((Long.MAX_VALUE and n) == 0L) {
                        return false
                    }
                    emitted = n and Long.MIN_VALUE
                }
            }
        }

        @JvmStatic
        fun blockingSubscribe(source: ObservableSource<Any?>, observer: Observer<Any?>) {
            // Events from source pass through the queue and are delivered to observer on the
            // calling thread. That thread blocks in take() while the queue is empty.
            val queue = LinkedBlockingQueue<Any>()
            val blockingObserver = BlockingObserver<Any?>(queue)
            observer.onSubscribe(blockingObserver)
            source.subscribe(blockingObserver)
            while (!blockingObserver.isDisposed) {
                var o = queue.poll()
                if (o == null) {
                    try {
                        o = queue.take()
                    } catch (e: InterruptedException) {
                        blockingObserver.dispose()
                        observer.onError(e)
                        return
                    }
                }
                // The loop ends on disposal, on the TERMINATED marker, or when acceptFull reports
                // that it has just delivered a terminal notification.
                if (blockingObserver.isDisposed || o === BlockingObserver.TERMINATED ||
                    NotificationLite.acceptFull(o, observer)
                ) {
                    break
                }
            }
        }

        @JvmStatic
        fun blockingSubscribe(
            source: ObservableSource<Any?>,
            onNext: Consumer<Any?>?,
            onError: Consumer<Throwable>?,
            onComplete: Action?
        ) {
            // Each callback is passed to a_2.b with a message naming it before subscription
            // starts.
            io.reactivex.internal.functions.a_2.b(onNext, "onNext is null")
            io.reactivex.internal.functions.a_2.b(onError, "onError is null")
            io.reactivex.internal.functions.a_2.b(onComplete, "onComplete is null")
            blockingSubscribe(source, LambdaObserver<Any?>(onNext, onError, onComplete, Functions.d))
        }

        // Packs three values into two codewords
        @JvmStatic
        fun encodeTriplet(context: EncoderContext, buffer: StringBuilder) {
            // Three values become 1600*v1 + 40*v2 + v3 + 1, which is at most 64000, and the result
            // is split into high and low bytes. Values 14, 15, 16 give 22400 + 600 + 16 + 1 =
            // 23017, written as chars 89 and 233.
            val tripletValue = 1600 * buffer[0].code + 40 * buffer[1].code + buffer[2].code + 1
            val firstByte = (tripletValue / 256).toChar()
            val secondByte = (tripletValue % 256).toChar()
            val bytes = charArrayOf(firstByte, secondByte)
            val codeword = String(bytes)
            context.codewords.append(codeword)
            // Removes the three consumed values so the next triplet starts at index 0. The buffer
            // must hold at least three values.
            buffer.delete(0, 3)
        }
    }

    /**
     * Consumes characters while sizing the symbol from the codewords already written plus two per
     * buffered full triplet. The loop stops at the end of input after trimming the tail, or at a
     * triplet boundary when lookAheadTest picks another mode. finishEncoding then flushes whatever
     * is buffered.
     */
    override fun encode(context: EncoderContext) {
        val buffer = StringBuilder()
        while (context.hasMoreCharacters()) {
            val c = context.currentChar
            context.pos++
            var lastCharSize = encodeChar(c, buffer)
            // Only whole triplets are counted: 7 buffered values count as 2 triplets, which is 4
            // codewords, and the leftover value is not counted yet.
            val unwritten = (buffer.length / 3) * 2
            val curCodewordCount = context.codewords.length + unwritten
            context.updateSymbolInfo(curCodewordCount)
            val available = context.symbolInfo.dataCapacity - curCodewordCount
            if (!context.hasMoreCharacters()) {
                // Take back characters so that no incomplete triplet is left at the end
                val removed = StringBuilder()
                // Two leftover values are kept only when exactly 2 codewords are free, for
                // finishEncoding to pad. Otherwise the last character goes back to the input; it
                // is encoded into a scratch builder only to learn its value count.
                if (buffer.length % 3 == 2 && (available < 2 || available > 2)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    context.pos--
                    lastCharSize = encodeChar(context.currentChar, removed)
                    context.symbolInfo = null
                }
                // While one value is left over, characters are given back to the input. The
                // exception is when exactly 1 codeword is free and the last character took at most
                // 3 values; finishEncoding then handles that case.
                while ((buffer.length % 3 == 1) && ((lastCharSize <= 3 && available != 1) || lastCharSize > 3)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    context.pos--
                    lastCharSize = encodeChar(context.currentChar, removed)
                    context.symbolInfo = null
                }
                break
            }
            val count = buffer.length
            if (count % 3 == 0) {
                // Modes are compared only when the buffer holds whole triplets, so a switch never
                // strands buffered values.
                val newMode = HighLevelEncoder.lookAheadTest(context.pos, mode, context.msg)
                if (newMode != mode) {
                    // Another encodation fits better from here on
                    context.newEncoding = 0
                    break
                }
            }
        }
        finishEncoding(context, buffer)
    }

    /**
     * Returns a new empty TreeMap on every call.
     */
    override fun construct(): Any {
        return TreeMap<Any?, Any?>()
    }

    // Appends the values for one character and returns how many values were appended
    open fun encodeChar(c: Char, sb: StringBuilder): Int {
        // Basic set: space is 3, digits are 4..13 and capitals are 14..39, one value each. For
        // example, 'A' gives 14 and '7' gives 11.
        return if (c == ' ') {
            sb.append('\u0003')
            1
        } else if (c >= '0' && c <= '9') {
            sb.append((c.code - 48 + 4).toChar())
            1
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((c.code - 65 + 14).toChar())
            1
        } else if (c < ' ') {
            sb.append('\u0000') // Shift 1 Set
            sb.append(c)
            2
        } else if (c <= '/') {
            sb.append('\u0001') // Shift 2 Set
            sb.append((c.code - 33).toChar())
            2
        } else if (c <= '@') {
            sb.append('\u0001') // Shift 2 Set
            sb.append((c.code - 58 + 15).toChar())
            2
        } else if (c <= '_') {
            sb.append('\u0001') // Shift 2 Set
            sb.append((c.code - 91 + 22).toChar())
            2
        } else if (c <= '\u007f') {
            sb.append('\u0002') // Shift 3 Set
            sb.append((c.code - 96).toChar())
            2
        } else {
            sb.append("\u0001\u001e") // Shift 2, Upper Shift
            2 + encodeChar((c.code - 128).toChar(), sb)
        }
    }

    /**
     * encode compares this value with lookAheadTest's result to decide when to leave this encoder.
     */
    open val mode: Int
        get() = 1

    open fun finishEncoding(context: EncoderContext, buffer: StringBuilder) {
        val unwritten = (buffer.length / 3) * 2
        val rest = buffer.length % 3
        val curCodewordCount = context.codewords.length + unwritten
        context.updateSymbolInfo(curCodewordCount)
        val available = context.symbolInfo.dataCapacity - curCodewordCount
        // Two leftover values are padded with a Shift 1 (0) to make a full triplet, so 14, 15
        // becomes 14, 15, 0.
        if (rest == 2) {
            buffer.append('\u0000') // Shift 1
            while (buffer.length >= 3) {
                encodeTriplet(context, buffer)
            }
            // Codeword 254 is written only when more input follows.
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length >= 3) {
                encodeTriplet(context, buffer)
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
            context.pos--
        } else if (rest == 0) {
            while (buffer.length >= 3) {
                encodeTriplet(context, buffer)
            }
            // When nothing is left over, 254 is written if capacity remains or input continues.
            if (available > 0 || context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
        } else {
            // A remainder of 1 without exactly one free codeword reaches this branch and throws.
            throw IllegalStateException("Unexpected case. Please report!")
        }
        // Every path that does not throw sets newEncoding to 0.
        context.newEncoding = 0
    }

    /**
     * Running this object as a Runner has no effect.
     */
    override fun run() {}
}
