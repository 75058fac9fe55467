// Plain stand-in for an Ogury ad SDK internal class (not served): the members the app's merged
// classes call, doing nothing.
package com.ogury.ad.internal;

public class q0 {
    public static void a(q0 target) {
    }
}
