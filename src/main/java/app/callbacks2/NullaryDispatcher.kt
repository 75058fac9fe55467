/*
 * A zero-argument callable that runs one of several unrelated computations, chosen by the integer
 * kind, on a single stored target. Each branch casts target to the type it needs, so the kind and
 * the target must be paired at construction. Kinds 0 to 7 each have their own branch, and any
 * other kind reads the Content-Type header. Most branches just forward to another call; the kind 3
 * branch builds a memory-cache object from flags on a builder and from the device's memory class.
 */
package app.callbacks2

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat
import app.http.HeaderHolder
import app.guru.platform.GuruPlatformPlugin as PlatformPlugin
import app.serialization.SerializationExceptions
import app.serialization.SerializerHolder
import app.share.PackageHolder
import app.text.Strings
import coil.memory.MemoryCache
import coil.memory.a_2
import coil.memory.b_2
import coil.memory.d_2
import coil.memory.e
import coil.memory.f
import coil.memory.g_2
import coil.memory.h
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.u_2
import com.ogury.ad.OguryBidTokenProvider
import com.ogury.ad.internal.u7
import guru.core.consent.gdpr.ConsentManager
import kotlin.reflect.KType
import kotlinx.serialization.descriptors.SerialDescriptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * A kind paired with the wrong target type fails only when invoke runs, with a ClassCastException.
 */
class NullaryDispatcher(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> OguryBidTokenProvider.a(target as u7)
            // Only the first KType in the list is read, so an empty list throws
            // IndexOutOfBoundsException.
            1 -> ((target as List<*>)[0] as KType).classifier
            2 -> {
                val info = (target as SerializerHolder).info
                // When info is null, typeParams is null and fromDescriptors receives null instead
                // of a list.
                val typeParams = info?.typeParametersSerializers()
                // Descriptors keep the order of the type-parameter serializers, and the list is
                // presized to their count.
                val params = if (typeParams != null) ArrayList<SerialDescriptor>(typeParams.size).also { list ->
                    for (i in typeParams.indices) list.add(typeParams[i].descriptor)
                } else null
                SerializationExceptions.fromDescriptors(params)
            }
            3 -> {
                val context = (target as coil.d_2.a_2).a
                val builder = MemoryCache.a_2(context)
                // The flag d picks which counter is built, and that one instance is shared by the
                // strategy and the returned d_2.
                val referenceCounter: h = if (builder.d) f() else b_2()
                // When the flag c is false, no size is computed and the a_2 strategy is used
                // directly.
                val strategy: g_2 = if (!builder.c) a_2(referenceCounter) else {
                    val percent = builder.b
                    // Size in bytes as a fraction of the app's memory class (256 MB if it can't be read).
                    val maxSize = if (percent > 0.0) {
                        val memoryClassMegabytes = try {
                            // A null service makes !! throw a NullPointerException, which the
                            // catch turns into the 256 fallback.
                            val am = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                            // Apps that declare FLAG_LARGE_HEAP are sized from largeMemoryClass.
                            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) am.largeMemoryClass else am.memoryClass
                        } catch (e: Exception) {
                            256
                        }
                        (percent * memoryClassMegabytes * 1024.0 * 1024.0).toInt()
                    } else 0
                    // A size that is not positive falls back to the same a_2 strategy as a false c
                    // flag.
                    if (maxSize > 0) e(maxSize, referenceCounter) else a_2(referenceCounter)
                }
                d_2(strategy, referenceCounter)
            }
            4 -> u_2.h.a(target as u_2)
            5 -> {
                MolocoLogger.info("AdWebViewRenderer", "Skip button shown callback triggered in MraidAdContainerScreen")
                (target as () -> Any?).invoke()
                Unit
            }
            6 -> {
                val packageHolder = target as PackageHolder
                // For the package "com.example.app" this yields
                // "com.example.app.flutter.share_provider".
                Strings.concatStrings(packageHolder.context().packageName, ".flutter.share_provider")
            }
            // A plugin with no attached activity throws a NullPointerException here.
            7 -> ConsentManager((target as PlatformPlugin).activity!!)
            else -> (target as HeaderHolder).headers["Content-Type"]?.toMediaTypeOrNull()
        }
    }
}
