/*
 * Wraps one of three single-target static calls in a Runnable, chosen by a type code given after
 * the target.
 */
package app.dispatch7;

import com.inmobi.media.M5_2;
import com.inmobi.media.d8;
import com.inmobi.media.tc;

public final class ReleaseRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ReleaseRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any code other than 0 or 1 reaches tc.b.
        switch(this.type) {
            case 0:
                M5_2.b((M5_2)this.target);
                break;
            case 1:
                d8.B((d8)this.target);
                break;
            default:
                tc.b((tc)this.target);
        }

    }
}
