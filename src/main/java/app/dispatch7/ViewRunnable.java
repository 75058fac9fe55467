/*
 * Defers one of seven single-target static calls behind a Runnable, picked by a type code given
 * after the target; run casts the target to the type the chosen call takes.
 */
package app.dispatch7;

import android.webkit.WebView;

import com.inmobi.media.C0_2;
import com.inmobi.media.M5_2;
import com.inmobi.media.P_2;
import com.inmobi.media.Y1_2;
import com.inmobi.media.b7_2;
import com.inmobi.media.c_2;
import com.inmobi.media.tc;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;

import kotlin.jvm.functions.Function0;

public final class ViewRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ViewRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes 0 to 5 map one each to C0_2.d, M5_2.a, P_2.a, Y1_2.a, b7_2.a and tc.c, with code 3
        // needing a WebView; any other value reaches the unified ID service.
        switch(this.type) {
            case 0:
                C0_2.d((C0_2)this.target);
                break;
            case 1:
                M5_2.a((M5_2)this.target);
                break;
            case 2:
                P_2.a((Function0)(c_2)this.target);
                break;
            case 3:
                Y1_2.a((WebView)this.target);
                break;
            case 4:
                b7_2.a((b7_2)this.target);
                break;
            case 5:
                tc.c((tc)this.target);
                break;
            default:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface)this.target);
        }

    }
}
