/*
 * Defers one of three static calls behind a Runnable, chosen by type code: code 0 expects the
 * target to be an ArrayList, code 1 a w1_2, and any other code a y5_2.
 */
package app.dispatch7;

import com.inmobi.media.s2_2;
import com.inmobi.media.w1_2;
import com.inmobi.media.y5_2;

import java.util.ArrayList;

public final class ListRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ListRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0:
                s2_2.a((ArrayList)this.target);
                break;
            case 1:
                w1_2.g((w1_2)this.target);
                break;
            default:
                y5_2.x((y5_2)this.target);
        }

    }
}
