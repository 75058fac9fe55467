/*
 * Stores a target and a type code so one of five static calls can be posted as a Runnable; run
 * casts the target to the type that call takes.
 */
package app.dispatch7;

import com.inmobi.media.C0_2;
import com.inmobi.media.L7;
import com.inmobi.media.d8;
import com.inmobi.media.s8;
import com.inmobi.media.v0_2;
import com.inmobi.media.y5_2;

import java.lang.ref.WeakReference;

public final class DelayedRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * Argument order is target then type, the reverse of the three-argument runnables in this
     * package.
     */
    public DelayedRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0:
                L7.b((WeakReference)this.target);
                break;
            case 1:
                d8.C((d8)this.target);
                break;
            case 2:
                s8.a((s8)this.target);
                break;
            case 3:
                v0_2.b((C0_2)this.target);
                break;
            default:
                y5_2.z((y5_2)this.target);
        }

    }
}
