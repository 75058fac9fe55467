// Plain stand-in for an InMobi ad SDK internal class (not served): the members the app's merged
// classes call, doing nothing.
package com.inmobi.media;

public class y5_2 {
    public static void x(y5_2 target) {
    }

    public static void z(y5_2 target) {
    }
}
