// Plain stand-in for an InMobi ad SDK internal class (not served): the members the app's merged
// classes call, doing nothing.
package com.inmobi.media;

public class s8 {
    public static void a(s8 target) {
    }
}
