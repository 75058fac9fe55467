// Plain stand-in for an Ogury ad SDK internal class (not served): the members the app's merged
// classes call, doing nothing.
package com.ogury.ad.internal;

import com.ogury.core.internal.network.NetworkRequest;

public class x5_2 {
    public static Object a(x5_2 tracker, NetworkRequest request) {
        return null;
    }

    public static Object c(x5_2 tracker, NetworkRequest request) {
        return null;
    }
}
