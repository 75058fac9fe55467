/*
 * Packs a target object and a long position into a Runnable, so the call can be run later, with
 * the type code choosing one of four receivers. Codes 0 to 2 pass the position to an ad object or
 * to an audio listener reached through the target. The string constructor fixes the code at 3,
 * which run() sends through the default branch to ActivityLifecycleTracker.d together with the
 * event name.
 */
package app.dispatch3;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import audio.PositionCallback;

import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.ogury.ad.internal.w9;

import v1.MediaUtil;

public final class DeferredCallback implements Runnable {
    public final int type;
    public final long position;
    public final Object target;

    // Selects the activity lifecycle branch of run()
    public DeferredCallback(long pos, String event) {
        // 3 matches no case label, so it falls to default; any other unlisted code built through
        // the general constructor lands there too and then needs a String target.
        this.type = 3;
        this.position = pos;
        this.target = event;
    }

    /**
     * The argument order differs from the string constructor: target, position, then type.
     */
    public DeferredCallback(Object target, long pos, int type) {
        this.type = type;
        this.target = target;
        this.position = pos;
    }

    @Override
    public final void run() {
        Object receiver = target;
        long pos = position;
        switch (type) {
            case 0: {
                w9 ad = (w9) receiver;
                w9.a(ad, pos);
                break;
            }
            case 1: {
                PositionCallback callback = (PositionCallback) receiver;
                // getClass() dereferences the receiver, so a null target throws
                // NullPointerException here rather than deeper in the field chain.
                callback.getClass();
                int sdkLevel = MediaUtil.SDK_LEVEL;
                // Every link of this field chain must be non-null when run() executes, or
                // NullPointerException is thrown.
                callback.owner.this$0.listener.onAudioPositionAdvancing(pos);
                break;
            }
            case 2: {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) receiver;
                dispatcher.getClass();
                int i = Util.SDK_INT;
                dispatcher.b.onAudioPositionAdvancing(pos);
                break;
            }
            default: {
                String event = (String) receiver;
                ActivityLifecycleTracker.d(pos, event);
                break;
            }
        }
    }
}
