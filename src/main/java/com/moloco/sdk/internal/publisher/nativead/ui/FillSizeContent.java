/*
 * Composable wrapper that calls the stored composable lambda with a FillElement modifier and the
 * current Composer. Compose calls invoke with the Composer and an int of changed flags, and the
 * wrapper can return early without calling the lambda.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FillSizeContent implements Function2 {
    public final ComposableLambdaImpl content;

    public FillSizeContent(ComposableLambdaImpl content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 (for example flags 6, since 6 & 3 = 2) and
        // composer.b() is true, the wrapped content is not invoked on this pass.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.b()) {
            composer.j();
            return Unit.INSTANCE;
        }
        Modifier.Companion companion = Modifier.c8;
        FillElement fillElement = SizeKt.c;
        companion.Z(fillElement);
        // Passes the FillElement, the composer and a fixed flags value of 6 to the wrapped lambda.
        this.content.invoke(fillElement, composer, 6);
        return Unit.INSTANCE;
    }
}
