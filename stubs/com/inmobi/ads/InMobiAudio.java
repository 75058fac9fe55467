// Stand-in for InMobi's audio ad (not served); only its type is used.
package com.inmobi.ads;

public class InMobiAudio {
    public static Object a(Object... a) {
        return null;
    }
}
