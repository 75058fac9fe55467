/*
 * No-argument function over a stored target, where kind picks one of several unrelated
 * computations: serializer type helpers, cache and directory setup, and reading the platform user
 * agent. Each branch casts target to the type it needs, so a wrong target throws
 * ClassCastException. Kind 2 uses shared state: a single disk cache kept in a static field and
 * guarded by a lock.
 */
package serialization.core

import serialization.internal.DescriptorSupport
import serialization.internal.GeneratedSerialDescriptor
import androidx.compose.runtime.MutableState
import app.guru.persistent.log.PersistentLog
import coil.util.p
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.u_2
import java.io.File
import kotlin.reflect.KType
import kotlin.text.StringsKt
import kotlinx.coroutines.flow.g0_2
import kotlinx.coroutines.flow.v0_2
import kotlinx.serialization.descriptors.SerialDescriptor
import okio.Path.Companion.toOkioPath

public class SwitchSupplier(public val target: Any?, public val kind: Int) : Function0<Any?>
{
    public override fun invoke(): Any?
    {
        return when (kind)
        {
            // Throws IndexOutOfBoundsException on an empty list; only the first type argument is
            // read.
            0 -> ((target as List<*>)[0] as KType).classifier
            1 ->
            {
                val descriptor = target as GeneratedSerialDescriptor
                // Forces the lazily computed type-parameter descriptors before passing them on.
                DescriptorSupport.fromTypeParameters(descriptor, (descriptor.lazyTypeParameterDescriptors as Lazy<*>).value as Array<SerialDescriptor>)
            }
            2 ->
            {
                val factory = target as coil.d_2.a_2
                val context = factory.a
                // The lock makes creation happen at most once while p.b stays set, even under
                // concurrent calls; later calls return the stored instance.
                synchronized(p)
                {
                    var diskCache = p.b
                    if (diskCache == null)
                    {
                        val builder = coil.disk.a_2.a_3()
                        val bitmapConfigs = coil.util.h.a
                        // A null cache directory fails here, before anything is created.
                        val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                        // The result of mkdirs is ignored, so an existing directory is fine.
                        cacheDir.mkdirs()
                        val file = kotlin.io.h.j(cacheDir)
                        builder.a = file.toOkioPath()
                        diskCache = builder.a()
                        p.b = diskCache
                    }
                    diskCache
                }
            }
            3 -> (target as com.moloco.sdk.internal.publisher.f).b.i_3.b
            4 -> u_2.h.b(target as u_2)
            5 ->
            {
                val controller = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
                val state = controller.i_3
                val other = controller.f.h
                val transform = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2.b(null)
                val combined = g0_2(state, other, transform)
                val started = v0_2.a_2.a
                kotlinx.coroutines.flow.f.t(combined, controller.d, started, false)
            }
            6 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.b.c.a.a.a(target as MutableState<*>)
            7 ->
            {
                // Starts empty and stays empty when the property is missing, when StringsKt.P
                // returns true for it, or when reading it throws, for example with a
                // SecurityException.
                var userAgent = ""
                try
                {
                    val property = System.getProperty("http.agent")
                    if (property != null && !StringsKt.P(property))
                    {
                        userAgent = property
                    }
                }
                catch (e: Exception)
                {
                    // The exception is logged, not rethrown, so callers always get a string.
                    MolocoLogger.error("WebBrowserUserAgentService", e.toString())
                }
                userAgent
            }
            else ->
            {
                // Creates a logs directory under the app's files directory; the File is returned
                // even if mkdirs fails.
                val file = File((target as PersistentLog).context.filesDir, "guru/logs")
                file.mkdirs()
                file
            }
        }
    }
}
