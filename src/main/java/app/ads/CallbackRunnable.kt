/*
 * Runs one deferred action picked by an integer code, so a single Runnable class can carry many
 * different callbacks. The constructor takes the target object and the code, and run() casts the
 * target to the type that code's branch expects. If a code is paired with the wrong kind of
 * target, run() throws ClassCastException. Codes 0 to 8 each forward to one call on or with the
 * target. Every other code runs the inline teardown in the default branch, which releases two held
 * objects and clears their fields.
 */
package app.ads

import android.net.Network
import com.inmobi.media.H6_2
import com.inmobi.media.S2_2
import com.inmobi.media.w1_2
import com.inmobi.media.w5_2
import kotlinx.coroutines.s0
import net.pubnative.lite.sdk.mraid.MRAIDView
import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity
import net.pubnative.lite.sdk.vpaid.helpers.FileLoader
import t1.l
import x1.j

class CallbackRunnable(
    private val target: Any,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as s0).cancel(null)
            1 -> MRAIDView.l(target as MRAIDView)
            2 -> VastRewardedActivity.d(target as VastRewardedActivity)
            3 -> FileLoader.b(target as FileLoader)
            4 -> (target as l).i(2)
            5 -> H6_2.a(target as H6_2)
            // Code 6 differs from the other codes: the target is the Network itself, passed as the
            // argument to a static call on S2_2, not an S2_2 instance.
            6 -> S2_2.b(target as Network)
            7 -> w1_2.f(target as w1_2)
            8 -> w5_2.e(target as w5_2)
            else -> {
                // Any code outside 0 to 8, including negative ones, falls into this branch.
                val textureView = target as j
                // i is read once, so the listener check and the later release both use the same
                // reference.
                val surface = textureView.i
                if (surface != null) {
                    // Notify listeners that the surface is going away
                    for (listener in textureView.b) {
                        listener.g()
                    }
                }
                // h is released before i, and each is checked for null separately, so either one
                // may already be missing.
                var surfaceTexture = textureView.h
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                // Both fields are cleared after release, so a second run finds both null and
                // releases nothing twice; listeners are notified only while i is set.
                textureView.h = null
                textureView.i = null
            }
        }
    }
}
