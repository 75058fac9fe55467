/*
 * A single function object whose kind picks one of four jobs, with the two stored values as its
 * context. Kind 0 removes a pending task from a poster's handler, kind 1 builds a View from a
 * Context through a two-argument function, kind 2 handles a playback progress update for an ad
 * controller, and any other kind hands a JavaScript dialog result to a web chrome client. The
 * progress path passes newly reached percent and time tracking URLs to an event tracker, advancing
 * cursors so that each is passed once. It then updates the next-action state and skip
 * availability, and last stores the progress in a Compose state.
 */
package app.mainthread

import app.dispatch3.AdClickedTask

import android.content.Context
import android.view.View
import android.webkit.JsResult

import androidx.compose.runtime.MutableState

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.t_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.o_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.i
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.k

import io.flutter.plugins.webviewflutter.ResultCompat
import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi

import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import kotlin.ranges.IntRange

class SwitchLambda(kind: Int, handler: Any?, handlerClone: Any?) :
    Function1<Any?, Any?> {
    val kind: Int = kind
    /**
     * What handler and handlerClone hold depends on kind. Each branch casts them and throws
     * ClassCastException if the pair does not match its kind.
     */
    val handler: Any?
    val handlerClone: Any?
    init {
        this.handler = handler
        this.handlerClone = handlerClone

    }

    override fun invoke(obj: Any?): Any? {
        // handlerClone is the task passed to removeCallbacks on the poster's handler field.
        if (kind == 0) {
            (handler as MainThreadPoster).handler.removeCallbacks(handlerClone as AdClickedTask)
            return Unit
        }
        if (kind == 1) {
            val context = obj as Context
            // The function's result is cast to View, so any other return type throws.
            return (handler as Function2<Any?, Any?, Any?>).invoke(
                context,
                handlerClone as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2
            ) as View
        }
        if (kind == 2) {
            val progress = obj as i
            val controller = handler as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e
            // Each progress type yields a (position, duration) pair: a_2 uses a for both, c_2
            // gives a and b, and d_2 gives 0 and a.
            val isPlaying = progress is i.a_2
            val pair: Pair<Int, Int>
            if (isPlaying) {
                val position = (progress as i.a_2).a.toInt()
                pair = Pair(position, position)
            } else if (progress is i.c_2) {
                pair = Pair(progress.a.toInt(), progress.b.toInt())
            } else {
                if (progress !is i.d_2) {
                    // The b_2.a object only updates the state. It skips all tracking, timer and
                    // skip logic.
                    if (progress != i.b_2.a) {
                        throw NoWhenBranchMatchedException()
                    }
                    (handlerClone as MutableState<Any?>).value = progress
                    return Unit
                }
                pair = Pair(0, progress.a.toInt())
            }
            val position = pair.component1()
            val duration = pair.component2()
            // Position is stored even while A is set or the update is d_2; only the tracking below
            // is skipped then.
            controller.B = position
            if (!controller.A && progress !is i.d_2) {
                // For example, position 15000 of duration 60000 gives 25.0.
                val percent = position.toDouble() / duration * 100
                val tracker = controller.y
                val percentEvents = tracker.n
                val reachedPercents = ArrayList<k>()
                // Percent events are taken from cursor o while their b is at most percent, and the
                // walk stops at the first larger one. With events at 25, 50 and 75, o at 0 and
                // percent 50, the first two are passed on and o becomes 2, so they are never
                // passed again.
                for (event in percentEvents.subList(tracker.o, percentEvents.size)) {
                    if (!((event as k).b <= percent)) {
                        break
                    }
                    reachedPercents.add(event)
                }
                val percentUrls = ArrayList<String>(reachedPercents.size)
                for (event in reachedPercents) {
                    percentUrls.add(event.a)
                }
                val eventTracker = tracker.k as o_2
                val adId = controller.k
                eventTracker.a(percentUrls, null, position, adId)
                tracker.o = reachedPercents.size + tracker.o
                val timeEvents = tracker.l
                val reachedTimes = ArrayList<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.a_2>()
                // Time events work the same way with cursor m, comparing b against position
                // instead of percent.
                for (event in timeEvents.subList(tracker.m, timeEvents.size)) {
                    if ((event as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.a_2).b > position) {
                        break
                    }
                    reachedTimes.add(event)
                }
                val timeUrls = ArrayList<String>(reachedTimes.size)
                for (event in reachedTimes) {
                    timeUrls.add(event.a)
                }
                eventTracker.a(timeUrls, null, position, adId)
                tracker.m = reachedTimes.size + tracker.m
            }
            val ad = controller.b
            if (isPlaying) {
                // While A is true this block is skipped, and any a_2 update then sets A back to
                // false.
                if (!controller.A) {
                    controller.h(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.d_2.b_2.a)
                    val url = ad.e
                    if (url != null) {
                        controller.g.b(url)
                    }
                    if (controller.d) {
                        controller.i(false, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f.a)
                    }
                }
                controller.A = false
            }
            val progressPercent = position.toDouble() / duration * 100
            val goNext = controller.z
            val state = goNext.g
            // At or past the end, the next-action state becomes a_3.a; otherwise it depends on
            // goNext.b.
            if (position >= duration) {
                state.value = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d_2.a_2.a_3.a
            } else {
                val offset = goNext.b
                if (offset == null) {
                    state.value = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d_2.a_2.c_2.a
                } else if (goNext.e == null) {
                    MolocoLogger.info("LinearGoNextActionImpl", "Starting timer")
                    if (offset is t_2.a_2) {
                        MolocoLogger.info("LinearGoNextActionImpl", "Offset Percents detected")
                        // Seconds left until the percent offset is reached.
                        val start = progressPercent.toInt()
                        // IntRange(start, a).last is just a, so remaining is the offset minus the
                        // current percent. For example, duration 30000, position 6000 (20 percent)
                        // and offset 50 give 30 * 30000 / 100 / 1000 = 9 seconds.
                        val remaining = IntRange(start, offset.a).last - start
                        // An offset that has already passed gives 0 seconds.
                        var seconds = (if (remaining < 0) 0 else remaining) * duration / 100.0 / 1000
                        if (seconds < 0.0) {
                            seconds = 0.0
                        }
                        goNext.a(seconds.toUInt().toLong())
                    } else {
                        if (offset !is t_2.b_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        MolocoLogger.info("LinearGoNextActionImpl", "Offset Millis detected")
                        // Integer division drops the remainder, so 5500 becomes 5.
                        goNext.a(offset.a / 1000L)
                    }
                }
            }
            val skipSettings = ad.g
            if (skipSettings != null) {
                val skipOffset = skipSettings.h
                // Percent offsets divide before multiplying, so duration 30500 at 10 percent gives
                // 305 * 10 = 3050. The result is clamped to 0..duration, and coerceIn throws if
                // duration is negative.
                val skipAt = (if (skipOffset is t_2.a_2) duration / 100 * skipOffset.a
                else if (skipOffset is t_2.b_2) skipOffset.a.toInt() else 0).coerceIn(IntRange(0, duration))
                val skipWindow = skipSettings.g
                val canSkip: Boolean
                if (skipWindow == null) {
                    canSkip = position >= skipAt
                } else {
                    val windowStart = skipAt.toLong()
                    val windowEnd = skipWindow + windowStart
                    val current = position.toLong()
                    // With a window, skipping is allowed from skipAt through skipAt plus g
                    // inclusive, for example 5000 to 8000 for a 3000 window. Without a window,
                    // skipping stays allowed from skipAt on.
                    canSkip = !(windowStart > current || current > windowEnd)
                }
                controller.u.value = canSkip
            }
            (handlerClone as MutableState<Any?>).value = progress
            // The progress reaches the state only after every update above, so observers see it
            // after the skip flag has changed.
            return Unit
        }
        // Remaining kinds expect handler to be the web chrome client and handlerClone the
        // JsResult, both passed to its static b.
        val compat = obj as ResultCompat
        return WebChromeClientProxyApi.WebChromeClientImpl.b(
            handler as WebChromeClientProxyApi.WebChromeClientImpl,
            handlerClone as JsResult,
            compat
        )
    }
}
