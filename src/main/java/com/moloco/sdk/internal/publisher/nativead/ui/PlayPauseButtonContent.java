/*
 * Composable slot that draws a play/pause control button. The Boolean argument picks one of two
 * drawable painters, and a click runs the stored onClick. Compose invokes it with the Boolean, the
 * Composer and an int of changed flags, and it returns early when those flags and the composer
 * allow.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import functions.ThreeArgFunction;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ControlButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayPauseButtonContent implements ThreeArgFunction {
    public final Function0<Unit> onClick;

    public PlayPauseButtonContent(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = (Boolean) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Mask 6 covers the Boolean's two flag bits; when both are clear, they are filled from
        // composer.n(booleanValue): 4 when it returns true, 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.n(booleanValue) ? 4 : 2;
        }
        // Mask 19 keeps bits 1, 2 and 16, so 18 means bit 16 is set and the Boolean is marked 2.
        // For example, flags 16 with n returning false become 18, and with composer.b() true the
        // else branch runs instead of drawing.
        if ((intValue & 19) != 18 || !composer.b()) {
            // true selects the first resource id and false the second, so the icon follows the
            // current state.
            Painter painter = PainterResources_androidKt.a(composer, booleanValue ? 2131231433 : 2131231434);
            Color.b.getClass();
            // Passes the painter, onClick, the fixed string "play/pause", Color.e and fixed flag
            // ints; the nulls and zeros leave the remaining parameters to their callee.
            ControlButtonKt.controlButton(painter, this.onClick, null, false, "play/pause", Color.e, 0L, 0L, null, 0L, composer, 221184, 972);
        } else {
            composer.j();
        }
        return Unit.INSTANCE;
    }
}
