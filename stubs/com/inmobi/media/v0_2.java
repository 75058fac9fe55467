// Plain stand-in for an InMobi ad SDK internal class (not served): the members the app's merged
// classes call, doing nothing.
package com.inmobi.media;

public class v0_2 {
    public static void b(C0_2 target) {
    }
}
