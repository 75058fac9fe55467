// Stand-in for BidMachine's logger (ad SDK, not served): writes the warning to the Android log.
package io.bidmachine.core;

import android.util.Log;

public final class Logger {
    public static void w(Throwable throwable) {
        Log.w("BidMachine", throwable);
    }
}
