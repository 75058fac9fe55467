/*
 * Posts one of three no-argument static calls as a Runnable, so only a type code is kept: 0 runs
 * P4_2.c, 1 runs k3_2.K, and anything else runs ud.b.
 */
package app.dispatch7;

import com.inmobi.media.P4_2;
import com.inmobi.media.k3_2;
import com.inmobi.media.ud;

public final class StaticRunnable implements Runnable {
    public final int type;

    public StaticRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0:
                P4_2.c();
                break;
            case 1:
                k3_2.K();
                break;
            default:
                ud.b();
        }

    }
}
