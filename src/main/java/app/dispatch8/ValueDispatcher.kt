/*
 * Groups another set of callbacks behind one mode-switched class. apply and get branch on the
 * mode, while the other overrides behave the same for every mode and mostly forward to library
 * helpers. fromBundle rebuilds an AdaptionSet from a bundle keyed by base-36 indices. The
 * top-level functions are small helpers for null-checked invocation, string joining and
 * concatenation, and for passing a failed task's exception to a Flutter auth result.
 */
package app.dispatch8

import android.os.Bundle

import bundles.BundleLists

import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.I_2
import com.google.android.gms.tasks.Task
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.firebase.datatransport.TransportRegistrar

import components.InstanceContainer
import components.InstanceFactory

import deferred.PendingValue
import deferred.ValueSource

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.media3.common.StreamKey
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.common.text.Cue
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.extractor.DefaultExtractorsFactory
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder
import io.bidmachine.media3.extractor.mp3.Mp3Extractor
import io.bidmachine.media3.extractor.ts.TsExtractor
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPluginException
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth

import java.lang.reflect.Constructor

import kotlin.jvm.internal.Intrinsics

import okio.Path

/** Shared implementation of several callbacks; [mode] selects the behaviour of each method. */
class ValueDispatcher(val mode: Int) :
    Bundleable.Creator<Bundleable>,
    PendingValue.Handler,
    FeatureManager.Callback,
    LazyValue<Any?>,
    Function<Any?, Any?>,
    Consumer<Any?>,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    Id3Decoder.FramePredicate,
    ExtractorsFactory,
    InstanceFactory {

    /**
     * Ignores the mode, so every instance reports loaded DRM keys on the dispatcher it is given.
     */
    override fun accept(o: Any?) {
        (o as DrmSessionEventListener.EventDispatcher).drmKeysLoaded()
    }

    /**
     * Mode 6 turns a stream key into a bundle and mode 7 turns a cue into a binder-based bundle.
     * Any other mode parses a track group from a bundle.
     */
    override fun apply(o: Any?): Any? {
        return when (mode) {
            6 -> (o as StreamKey).toBundle()
            7 -> (o as Cue).toBinderBasedBundle()
            else -> TrackGroup.fromBundle(o as Bundle)
        }
    }

    override fun createExtractors(): Array<Extractor> {
        return TsExtractor.a()
    }

    override fun handle(source: ValueSource) {
        // Nothing to do once the value becomes available.
    }

    override fun evaluate(version: Int, first: Int, second: Int, third: Int, fourth: Int): Boolean {
        return Mp3Extractor.b(version, first, second, third, fourth)
    }

    override fun create(container: InstanceContainer): Any? {
        return TransportRegistrar.c(container)
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Integer.toString(0, 36) is "0", so track bundles are read under key "0". A missing list
        // yields an empty track list instead of null.
        val trackGroupBundles = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
        val tracks: List<I_2> =
            if (trackGroupBundles == null) ImmutableList.of()
            else BundleLists.fromNullableBundles(I_2.I, trackGroupBundles)
        // The id is read under key "1" and defaults to an empty string when absent.
        val id = bundle.getString(Integer.toString(1, 36), "")
        return AdaptionSet(id, *tracks.toTypedArray())
    }

    /**
     * Mode 4 takes one AdaptiveRenderingParams value, and every other mode takes the other.
     */
    override fun get(): Any? {
        return when (mode) {
            4 -> AdaptiveRenderingParams.n()
            else -> AdaptiveRenderingParams.d()
        }
    }

    override fun getConstructor(): Constructor<out Extractor>? {
        return DefaultExtractorsFactory.a()
    }

    override fun onCompleted(enabled: Boolean) {
        InstrumentManager.b(enabled)
    }
}

/**
 * Throws through Intrinsics if function or value is null, naming that parameter with functionName
 * or valueName. Only argument is passed to the function; value is just checked.
 */
fun invokeChecked(
    function: ((Any?) -> Any?)?,
    functionName: String?,
    value: Any?,
    valueName: String?,
    argument: Any?
): Any? {
    Intrinsics.checkNotNullParameter(function, functionName)
    Intrinsics.checkNotNullParameter(value, valueName)
    return function!!.invoke(argument)
}

fun Iterable<*>.joinWithSpaces(): String {
    val result = StringBuilder()
    val iterator = iterator()
    if (iterator.hasNext()) {
        while (true) {
            // Each element must be a CharSequence or null, otherwise the cast throws. A null
            // element is written as "null".
            result.append(iterator.next() as CharSequence?)
            if (!iterator.hasNext()) {
                break
            }
            // The separator is added only when another element follows, so ["a", "b"] gives "a b"
            // and an empty iterable gives an empty string.
            result.append(" ")
        }
    }
    return result.toString()
}

fun String.appendBoolean(isEnabled: Boolean): String {
    val builder = StringBuilder()
    // The flag is appended as text, so "on=".appendBoolean(true) returns "on=true".
    builder.append(this).append(isEnabled)
    return builder.toString()
}

fun String.appendPath(value: Path?): String {
    val builder = StringBuilder()
    // A null path is appended as "null".
    builder.append(this).append(value)
    return builder.toString()
}

fun GeneratedAndroidFirebaseAuth.Result<*>.reportTaskError(task: Task<*>) {
    // Passes the task's exception, converted for Flutter, to this result's error callback.
    error(FlutterFirebaseAuthPluginException.parserExceptionToFlutter(task.exception))
}
