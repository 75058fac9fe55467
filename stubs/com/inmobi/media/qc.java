// Stand-in for a class of the InMobi SDK (not served): only the static call a merged dispatcher makes; it does nothing.
package com.inmobi.media;

public class qc {
    public static void f() {}
}
