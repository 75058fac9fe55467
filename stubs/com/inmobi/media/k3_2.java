// Stand-in for a class of the InMobi SDK (not served): only the static call a merged dispatcher makes; it does nothing.
package com.inmobi.media;

public class k3_2 {
    public static void Q() {}
}
