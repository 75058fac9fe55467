/*
 * Queues one of three calls as a Runnable from a type code, target and argument; code 0 passes the
 * argument to pc.a uncast, and code 1 passes it as a Yb to tc.a.
 */
package app.dispatch7;

import com.inmobi.media.Yb;
import com.inmobi.media.pc;
import com.inmobi.media.tc;

import platform.PlatformInfo;
import videoevents.VideoEventDispatcher;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch(this.type) {
            case 0:
                pc.a((pc)target, argument);
                break;
            case 1:
                tc.a((tc)target, (Yb)argument);
                break;
            default:
                // Any other code treats the target as a VideoEventDispatcher and passes the
                // argument string to onVideoDecoderReleased on the event listener reached through
                // the dispatcher's listener.
                VideoEventDispatcher dispatcher = (VideoEventDispatcher)target;
                int sdkLevel = PlatformInfo.sdkLevel;
                dispatcher.listener.this$0.eventListener.onVideoDecoderReleased((String)argument);
        }

    }
}
