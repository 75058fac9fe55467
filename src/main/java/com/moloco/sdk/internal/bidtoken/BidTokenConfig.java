/*
 * Exposes the SharedDispatcher singleton as a static constant, captured once when this class is
 * initialized, so every reader sees the same instance.
 */
package com.moloco.sdk.internal.bidtoken;

import app.dispatch5.DefaultDispatcher;
import dispatchers.SharedDispatcher;

import kotlinx.coroutines.Y_2;

import org.jetbrains.annotations.NotNull;

public final class BidTokenConfig {

    @NotNull
    public static final SharedDispatcher encoder;

    static {
        DefaultDispatcher MAIN = Y_2.a;
        encoder = SharedDispatcher.INSTANCE;
    }
}
