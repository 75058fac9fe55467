/*
 * Wraps received dynamic link data, setting its e field to the current time when it is 0 and
 * building link parameters from it; a null input leaves both fields null.
 */
package dynamiclinks;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.DefaultClock;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

@Deprecated
public final class PendingDynamicLinkData {
    @Nullable
    public final DynamicLinkData b;
    @Nullable
    public final linkclient.DynamicLinkParams a;

    @VisibleForTesting
    @KeepForSdk
    public PendingDynamicLinkData(DynamicLinkData dynamicLinkData) {
        if (dynamicLinkData == null) {
            this.b = null;
            this.a = null;
            return;
        }
        // Only a 0 is replaced, with the current wall-clock time in milliseconds; any nonzero
        // value is kept as it is.
        if (dynamicLinkData.e == 0) {
            dynamicLinkData.e = DefaultClock.getInstance().currentTimeMillis();
        }
        this.b = dynamicLinkData;
        this.a = new linkclient.DynamicLinkParams(dynamicLinkData);
    }
}
