/*
 * Holds a type code, target and argument so a call can be queued as a Runnable and made later by
 * whichever thread runs it.
 */
package app.dispatch7;

import android.content.Context;

import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.m6_2;
import com.inmobi.media.o1_2;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public ActionRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any code other than 0 reaches m6_2.a, and objects that do not match the casts throw
        // ClassCastException.
        switch(this.type) {
            case 0:
                o1_2.a((o1_2)this.target, (InMobiAudio)this.argument);
                break;
            default:
                m6_2.a((m6_2)this.target, (Context)this.argument);
        }

    }
}
