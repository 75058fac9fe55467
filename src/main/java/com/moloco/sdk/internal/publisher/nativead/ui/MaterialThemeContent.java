/*
 * Wraps the given composable lambda in a FillSizeContent, turns that into a composable lambda with
 * a fixed key, and hands it to MaterialThemeKt.a. The call chain is MaterialThemeContent, then
 * FillSizeContent, then the stored lambda.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaterialThemeContent implements Function2 {
    public final ComposableLambdaImpl content;

    public MaterialThemeContent(ComposableLambdaImpl composableLambdaImpl) {
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Uses the same early-return rule as FillSizeContent: flags whose low bits are 2, plus a
        // true composer.b(), mean nothing is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.b()) {
            composer.j();
        } else {
            // The first three arguments are null, and the trailing ints are fixed flags passed
            // through unchanged.
            MaterialThemeKt.a(null, null, null, (Function2) ComposableLambdaKt.b(composer, -964093233, new FillSizeContent(this.content)), composer, 3072, 7);
        }
        return Unit.INSTANCE;
    }
}
