/*
 * Keeps, for each instance, an io.ktor collection of InterstitialAd objects keyed by String. It
 * also offers a static helper that builds a Handler on the current thread's looper.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.internal.StabilityInferred;

import com.moloco.sdk.publisher.InterstitialAd;

import org.jetbrains.annotations.NotNull;

@StabilityInferred
public final class UnityInterstitialRegistry {

    /**
     * Created empty in the constructor; each registry instance has its own collection.
     */
    @NotNull
    public final io.ktor.util.collections.b_2<String, InterstitialAd> interstitialAds;

    /**
     * Creates a handler bound to the calling thread's looper.
     */
    public static Handler createHandler() {
        Looper looper = Looper.myLooper();
        // Looper.myLooper returns null on threads that never called Looper.prepare, such as plain
        // worker threads, so this fails fast instead of building a handler with no message queue.
        if (looper == null) {
            throw new IllegalStateException("Can't create handler inside thread " + Thread.currentThread() + " that has not called Looper.prepare()");
        }
        return new Handler(looper);
    }

    public UnityInterstitialRegistry() {
        this.interstitialAds = new io.ktor.util.collections.b_2<>();
    }
}
