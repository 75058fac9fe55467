/*
 * Defers handing a value, such as ad metadata, a request status or a string, to a target by
 * packing target, argument and type code into a Runnable.
 */
package app.dispatch7;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.W9;
import com.inmobi.media.ca;
import com.inmobi.media.d1_2;
import com.inmobi.media.k;
import com.inmobi.media.o1_2;
import com.inmobi.media.tc;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import kotlin.jvm.functions.Function1;

public final class ResultRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public ResultRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Code 4 and every higher value reach InMobiSdk.c with a listener and a string; the fields
        // are final, so an instance makes the same call each time it runs.
        switch(this.type) {
            case 0:
                W9.a((Function1)this.target, (ca)this.argument);
                break;
            case 1:
                d1_2.b((k)this.target, (String)this.argument);
                break;
            case 2:
                o1_2.a((o1_2)this.target, (AdMetaInfo)this.argument);
                break;
            case 3:
                tc.a((tc)this.target, (InMobiAdRequestStatus)this.argument);
                break;
            default:
                InMobiSdk.c((SdkInitializationListener)this.target, (String)this.argument);
        }

    }
}
