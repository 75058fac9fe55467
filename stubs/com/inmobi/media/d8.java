// Plain stand-in for an InMobi ad SDK internal class (not served): the members the app's merged
// classes call, doing nothing.
package com.inmobi.media;

public class d8 {
    public static void B(d8 target) {
    }

    public static void C(d8 target) {
    }
}
