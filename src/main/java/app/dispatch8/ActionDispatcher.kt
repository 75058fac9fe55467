/*
 * Routes several media, analytics and report callbacks through one class whose mode, fixed at
 * construction, picks the branch taken by accept, apply and get. createExtractors, getConstructor
 * and release ignore the mode and delegate directly. Each branch casts its untyped argument to the
 * type it expects, so a value of another type fails with a ClassCastException instead of being
 * skipped. Two top-level helpers fill a string builder and a reporting event.
 */
package app.dispatch8

import android.os.Bundle

import androidx.work.ListenableWorker

import com.google.common.base.Function
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

import encoding.ReportEncoding

import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.media3.common.MediaItem
import io.bidmachine.media3.common.text.Cue
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager
import io.bidmachine.media3.extractor.DefaultExtractorsFactory
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.mp3.Mp3Extractor
import io.bidmachine.utils.lazy.LazyValue

import java.lang.reflect.Constructor
import java.nio.charset.Charset

import logging.Logs

import net.pubnative.lite.sdk.analytics.ReportingEvent

import reactive.ValueMapper

import transform.ValueTransformer

/** Shared implementation of several callbacks; [mode] selects the behaviour of each method. */
class ActionDispatcher(val mode: Int) :
    ValueMapper<Any?, Any?>,
    LazyValue<Any?>,
    Function<Any?, Any?>,
    Consumer<Any?>,
    DrmSessionManager.DrmSessionReference,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    ExtractorsFactory,
    ValueTransformer<Any?, Any?> {

    /**
     * Mode 0 releases the entry's resource, and every other mode treats the argument as a DRM
     * event dispatcher and reports removed keys.
     */
    override fun accept(o: Any?) {
        when (mode) {
            0 -> (o as ResourceHolder.Entry).resource.release()
            else -> (o as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
        }
    }

    /**
     * Mode 1 logs the error, notifies analytics listeners with its message and returns a retry
     * result. Modes 4 and 5 rebuild an object from a bundle. Any other mode encodes a crash report
     * as JSON and returns its UTF-8 bytes.
     */
    override fun apply(o: Any?): Any? {
        return when (mode) {
            1 -> {
                val error = o as Throwable
                val msg = "active error! $error"
                Logs.logger.d(msg)
                EventHandler.Companion.getInstance()
                    .notifyListeners(AnalyticsCode.ERROR_SESSION_START_ERROR, error.message)
                ListenableWorker.Result.Retry()
            }
            4 -> MediaItem.SubtitleConfiguration.fromBundle(o as Bundle)
            5 -> Cue.fromBundle(o as Bundle)
            else -> {
                val report = o as CrashlyticsReport
                ReportEncoding.jsonEncoder.encode(report).toByteArray(Charset.forName("UTF-8"))
            }
        }
    }

    override fun createExtractors(): Array<Extractor> {
        return Mp3Extractor.a()
    }

    /**
     * Mode 2 takes one AdaptiveRenderingParams value, and every other mode takes the other.
     */
    override fun get(): Any? {
        return when (mode) {
            2 -> AdaptiveRenderingParams.o()
            else -> AdaptiveRenderingParams.c()
        }
    }

    override fun getConstructor(): Constructor<out Extractor>? {
        return DefaultExtractorsFactory.b()
    }

    override fun release() {
        io.bidmachine.media3.exoplayer.drm.j.a()
    }
}

/**
 * Appends to the caller's builder, so the returned string includes anything already in it; a null
 * list or text is written as "null".
 */
fun List<*>?.appendListAndText(builder: StringBuilder, text: String?): String {
    builder.append(this).append(text)
    return builder.toString()
}

/**
 * The timestamp is wall-clock milliseconds taken at the moment of the call.
 */
fun ReportingEvent.fillReportingEvent(adFormat: String?, platform: String?) {
    setTimestamp(System.currentTimeMillis())
    setAdFormat(adFormat)
    setPlatform(platform)
}
