/*
 * CaseFunction1 maps one argument by `kind`. Kinds 0 and 1 forward the argument, and kind 2
 * applies the "rewarded_countdown_timer" tag through two semantics setters and returns Unit. Kind
 * 3 returns the text's length, and any other kind returns whether the argument is null.
 */
package app.dispatch3

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.ogury.ad.internal.c_2
import com.ogury.ad.internal.q5_2
import text.CharMapper
import text.TextValue

class CaseFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> q5_2.a(argument as c_2)
            1 -> CharMapper.map(argument as Char)
            2 -> { val semantics = argument as SemanticsPropertyReceiver
                SemanticsPropertiesKt.m(semantics, "rewarded_countdown_timer")
                SemanticsPropertiesKt.p(semantics, "rewarded_countdown_timer")
                Unit }
            3 -> (argument as TextValue).value.length
            else -> argument == null
        }
    }
}
