/*
 * Holds two captured values and a kind, and invoke runs the matching two-argument action on them.
 * Kind 0 passes both values to x5_2.d and returns its result. Kind 1 calls c_2.e on the layout
 * right away if it is attached, and otherwise defers the call through an attach listener; either
 * way it returns Unit. Every other kind builds a map from alternative names to element indexes for
 * a serial descriptor.
 */
package app.dispatch3

import T6.v_2
import android.widget.FrameLayout
import com.ogury.ad.internal.x5_2
import com.ogury.core.internal.network.NetworkRequest
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.serialization.descriptors.SerialDescriptor

// Deferred action with two captured values, selected by kind.
class ThunkDispatcher(
    val kind: Int,
    val first: Any,
    val second: Any
) : () -> Any {
    override fun invoke(): Any {
        val firstArg = first
        val secondArg = second
        return when (kind) {
            0 -> x5_2.d(firstArg as x5_2, secondArg as NetworkRequest)
            1 -> {
                val frameLayout = firstArg as FrameLayout
                val configAdSession = secondArg as com.moloco.sdk.internal.c_2
                if (frameLayout.isAttachedToWindow) {
                    com.moloco.sdk.internal.c_2.e(configAdSession, frameLayout)
                } else {
                    // Run once the layout gets attached to a window
                    frameLayout.addOnAttachStateChangeListener(
                        com.moloco.sdk.internal.b_2(frameLayout, configAdSession, frameLayout)
                    )
                }
                Unit
            }

            else -> {
                val hashMap = LinkedHashMap<String, Int>()
                // result is the same map viewed as read-only, so every insert through hashMap
                // shows up in it.
                val result: Map<String, Int> = hashMap
                val json = secondArg as T6.a_2
                val descriptor = firstArg as SerialDescriptor
                // Whether names are lower-cased before being registered
                val folded = json.a.m && descriptor.kind == Q6.l.b_2.a
                // z_2.e is called with the json and descriptor before any names are registered.
                kotlinx.serialization.json.internal.z_2.e(json, descriptor)
                for (idx in 0 until descriptor.elementsCount) {
                    val annotation = descriptor.getElementAnnotations(idx)
                    val annotationList = annotation.filterIsInstance<v_2>()
                    // Only the first v_2 annotation on an element is read; any further ones are
                    // ignored.
                    val firstAnnotation = annotationList.firstOrNull()
                    if (firstAnnotation != null) {
                        for (name in firstAnnotation.names.orEmpty()) {
                            // Annotated names are lower-cased only when folding is on. For
                            // example, with folding an alias "UserID" on element 2 is stored as
                            // key "userid" mapped to 2.
                            kotlinx.serialization.json.internal.z_2.a(hashMap, descriptor, if (folded) name.lowercase(Locale.ROOT) else name, idx)
                        }
                    }
                    if (folded) {
                        // With folding on, each element's own name is also registered in lower
                        // case, so a lookup by the folded form of the declared name finds the
                        // element's index as well.
                        kotlinx.serialization.json.internal.z_2.a(hashMap, descriptor, descriptor.getElementName(idx).lowercase(Locale.ROOT), idx)
                    }
                }
                // A map that ended up empty is replaced by emptyMap(); otherwise the filled map is
                // returned.
                result.ifEmpty({ emptyMap<String, Int>() })
            }

        }
    }
}
