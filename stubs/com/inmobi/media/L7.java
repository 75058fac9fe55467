// Plain stand-in for an InMobi ad SDK internal class (not served): the members the app's merged
// classes call, doing nothing.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public class L7 {
    public static void b(WeakReference reference) {
    }

    public static Object a(Object... a) {
        return null;
    }
}
