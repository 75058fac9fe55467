/*
 * Bundles a type code with a target and an argument so one of six two-argument static calls runs
 * later, on whatever thread executes this Runnable.
 */
package app.dispatch7;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.B1_2;
import com.inmobi.media.Ba;
import com.inmobi.media.C0_2;
import com.inmobi.media.V9;
import com.inmobi.media.W9;
import com.inmobi.media.n1_2;
import com.inmobi.media.tc;
import com.inmobi.media.y7;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MultiRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public MultiRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        // Codes 3 and 4 both take a tc and differ only in argument type, so the wrong code fails
        // the cast; every code above 4 falls to y7.a, which takes the target uncast.
        switch(this.type) {
            case 0:
                B1_2.z((B1_2)target, (AdMetaInfo)argument);
                break;
            case 1:
                C0_2.c((C0_2)target, (Ba)argument);
                break;
            case 2:
                W9.a((Function1)target, (V9)argument);
                break;
            case 3:
                tc.a((tc)target, (n1_2)argument);
                break;
            case 4:
                tc.b((tc)target, (Map)argument);
                break;
            default:
                y7.a(target, (y7)argument);
        }

    }
}
