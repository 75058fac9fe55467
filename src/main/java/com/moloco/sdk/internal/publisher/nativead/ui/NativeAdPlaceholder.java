/*
 * Exposes the placeholder composable from NativeAdLambdas under a second name, set at class
 * initialization; NativeAdContent wraps it as the video player's placeholder slot.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class NativeAdPlaceholder {

    @NotNull
    public static final ComposableLambdaImpl placeholderImage;

    static {
        placeholderImage = NativeAdLambdas.placeholderContent;
    }
}
