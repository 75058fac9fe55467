/*
 * CaseThunk runs a stored action chosen by `kind`. Kind 0 forwards both values. Otherwise it logs,
 * sets the `MutableState` to true and then invokes the callback, so the callback already sees
 * true.
 */
package app.dispatch3

import androidx.compose.runtime.MutableState
import com.moloco.sdk.internal.MolocoLogger
import com.ogury.ad.internal.n4
import com.ogury.ad.internal.r8

class CaseThunk(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> r8.a(first as r8, second as n4)
            else -> {
                MolocoLogger.info("AdWebViewRenderer", "Countdown finished - skip button is now available")
                (first as MutableState<Boolean>).value = true
                (second as () -> Unit).invoke()
                Unit
            }
        }
    }
}
